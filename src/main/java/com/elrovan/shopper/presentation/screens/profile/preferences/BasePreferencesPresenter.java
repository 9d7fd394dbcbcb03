/*
 * Shared presenter logic for a checkable list of customer activity preferences: it owns the
 * preference list and a PreferenceAdapter built lazily over that same list, and turns each row
 * toggle into a select or deselect use case that a subclass supplies. When no list was handed in,
 * the first getAdapter call runs the subclass's load command and starts from an empty list, which
 * addPreferences later fills in place. Select and deselect outcomes come back through
 * onItemSelectedResponse, which hides the loading indicator shown when the toggle started.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences;

import android.content.Context;

import com.elrovan.presenters.UseCase;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.base2.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePreferencesPresenter extends BasePresenter
        implements PreferenceAdapter.OnPreferenceSelectedListener {

    /**
     * May be null until getAdapter or addPreferences sets it; the adapter holds this same list
     * object, so items appended here are the items it shows.
     */
    private List<CustomerActivityPreference> preferences;
    private PreferenceAdapter adapter;

    public BasePreferencesPresenter(BaseView view, List<CustomerActivityPreference> preferences) {
        super(view);
        this.preferences = preferences;
    }

    @Override
    public void onError(final AppError error) {
        super.onError(error);
    }

    /**
     * Receives the outcome of a select or deselect use case; false shows a generic server error
     * built from the inherited context.
     */
    public void onItemSelectedResponse(Boolean result){
        hideLoading();
        if (!result){
            showError(context.getString(R.string.error),context.getString(R.string.error_server));
        }
    }

    @Override
    public final void attach(final Context context) {
        super.attach(context);
    }

    public final PreferenceAdapter getAdapter(){
        if (adapter == null) {
            // With no list supplied, the load command is fired and an empty list is used, so the
            // adapter can exist at once and be filled later by addPreferences.
            if (preferences == null) {
                createLoadCommand().execute();
                preferences = new ArrayList<>();
            }
            adapter = new PreferenceAdapter(preferences, this);
        }
        return adapter;
    }

    @Override
    public final void onPreferenceSelected(final CustomerActivityPreference preference, final boolean isChecked) {
        showLoading();
        // isChecked is the state the row is switching to, so true runs the subclass's select
        // command and false its deselect command.
        final UseCase command =
                isChecked ?
                        createSelectCommand(preference) :
                        createDeselectCommand(preference);
        command.execute();
    }

    /**
     * Filters on each item's isSelected flag, which PreferenceClickListener updates on every
     * toggle; for example three items with only the second checked give a one-element list.
     */
    public final List<CustomerActivityPreference> getSelectedPreferences() {
        final List<CustomerActivityPreference> selectedPreferences = new ArrayList<>();
        for (final CustomerActivityPreference preference : preferences) {
            if (preference.isSelected()) {
                selectedPreferences.add(preference);
            }
        }
        return selectedPreferences;
    }

    public final void addPreferences(List<CustomerActivityPreference> itemPreferences) {
        // An existing list, including the empty one getAdapter creates, is extended in place so
        // the adapter sees the new rows; otherwise the incoming list becomes the backing list and
        // the adapter is built over it.
        if (preferences != null) {
            preferences.addAll(itemPreferences);
        } else {
            preferences = itemPreferences;
            getAdapter();
        }
        adapter.d();
    }

    public abstract UseCase createLoadCommand();

    public abstract UseCase createSelectCommand(CustomerActivityPreference preference);

    public abstract UseCase createDeselectCommand(CustomerActivityPreference preference);
}
