/*
 * Lets the shopper change their residence by picking a suggestion from an autocomplete field and
 * saving it through the shared profile edit presenter. The chosen Location is kept in the location
 * field. It survives recreation through the "location" bundle key and otherwise falls back to the
 * shopper's current residence. Picking a suggestion, or pressing the editor action, stores that
 * suggestion and rewrites the field text. Submitting then checks the typed text against the stored
 * suggestion before the presenter uploads the profile.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovan.common.utils.Validators;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;

public class LocationFragment extends BaseProfileEditFragment implements LocationView {
    /**
     * Holds the selected suggestion, or the restored or current residence; it is set to null on
     * submit when the field text is too short to match a suggestion.
     */
    private Location location;

    private TextView titleView;
    private AutoCompleteView autoCompleteView;

    public static LocationFragment newInstance(int fragmentId, Shopper shopper) {
        final LocationFragment fragment = new LocationFragment();
        final Bundle arguments = newArguments(shopper, fragmentId);
        fragment.e(arguments);
        fragment.shopper = shopper;
        return fragment;
    }

    @Override
    public final String getScreenName() {
        return "Profile / Edit / Location";
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Restores only when nothing is held yet, so a location already set on this instance is
        // not overwritten by the bundle.
        if (location == null && savedInstanceState != null && savedInstanceState.containsKey("location")) {
            location = savedInstanceState.getParcelable("location");
        }

        View fragmentView = inflater.inflate(R.layout.fragment_profile_edit_location, container, false);

        autoCompleteView = (AutoCompleteView) fragmentView.findViewById(R.id.profile_edit_et_location);
        autoCompleteView.setOnItemSelectedListener(selected -> selectLocation((Location) selected));
        autoCompleteView.setOnEditorActionListener(this);

        titleView = (TextView) fragmentView.findViewById(R.id.profile_edit_tv_title_location);

        return fragmentView;
    }

    @Override
    public final void n_() {
        super.n_();

        // Fills in only when nothing was restored or selected, so a held selection wins over the
        // stored residence.
        if (location == null) {
            location = ((ProfileEditPresenter) getPresenter()).shopper.getResidence();
        }
    }

    @Override
    public final void d(Bundle outState) {
        super.d(outState);
        // Uses the same key that a() reads back; location may be null here.
        outState.putParcelable("location", location);
    }

    @Override
    public final AutoCompleteView[] getAutoCompleteViews() {
        return new AutoCompleteView[]{autoCompleteView};
    }

    @Override
    public final void onFieldAction(View view) {
        Validators.hideKeyboard(g(), view);

        // The editor action takes the first listed suggestion, if the adapter has any, and then
        // submits the same way a click does.
        if (autoCompleteView.getAdapter() != null && autoCompleteView.getAdapter().getCount() > 0) {
            selectLocation((Location) autoCompleteView.getAdapter().getItem(0));
        }

        onViewClicked(view);
    }

    @Override
    public final void onViewClicked(View view) {
        Validators.hideKeyboard(h(), view != null ? view : q());

        String searchResult = "";

        if (autoCompleteView.getText() != null) {
            searchResult = autoCompleteView.getText().toString();
        }

        // Text too short to come from a suggestion: forget the selected location
        if (searchResult.length() <= autoCompleteView.getThreshold()) {
            // With a threshold of 2, typing "ab" (length 2) clears the selection, and the submit
            // ends in the empty or invalid branch below.
            location = null;
        }

        // A location must be non-null and report itself valid before anything is sent.
        if (location != null && location.isValid()) {

            ProfileEditPresenter presenter = (ProfileEditPresenter) getPresenter();
            presenter.state = ProfileEditPresenter.EditState.CHANGING_LOCATION;

            // Only save when the typed text still matches the selected location
            if (location.getLocationLevel5Name() != null
                    && location.getLocationLevel5Name().toLowerCase().contains(searchResult.toLowerCase())) {
                // selectLocation overwrote the level 5 name with the suggestion text. For a
                // selection "Springfield, IL", typing "springfield" passes the case-insensitive
                // contains check, while editing the text to "Shelbyville" falls through to the
                // error dialog.
                presenter.showProgress();
                presenter.shopper.setResidence(location);
                presenter.uploadProfile(presenter.shopper);
            } else {
                showError(g(), b(R.string.warning), b(R.string.error_not_valid_location));
            }

        } else {
            // An empty field gets a toast; any other text without a valid selection gets the
            // invalid location dialog.
            if (searchResult.length() == 0) {
                Toasts.showToast(g(), b(R.string.error_empty_location), Toast.LENGTH_LONG);
            } else {
                showError(g(), b(R.string.warning), b(R.string.error_not_valid_location));
            }
        }
    }

    @Override
    public final void onProfileSaved() {
        callbacks.onReset();
    }

    @Override
    public final void showError(String message) {
        // Errors from the presenter replace the title text instead of showing a toast or dialog.
        titleView.setText(message);
    }

    private void selectLocation(Location loc) {
        Validators.hideKeyboard(h(), q());

        // The level 5 name is replaced with the plain suggestion text, so the contains check in
        // onViewClicked compares against what the field displays.
        String store = loc.getSuggestionTextWithoutFormat();
        location = loc;
        location.setLocationLevel5Name(store);

        autoCompleteView.setText(location.getSuggestionTextWithoutFormat());
    }
}
