/*
 * Shows the list of ONL preferences and connects it to a PreferencesOnlsPresenter. The starting
 * list comes from saved state first, and otherwise from the arguments set by newInstance. onCreate
 * builds the presenter from that list before calling super, and onCreateView binds the presenter's
 * adapter to a RecyclerView. When the attached context implements OnPreferencesChosenListener, it
 * is kept in the package-visible listener field that DoneClickListener calls.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences.onls;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.profile.preferences.PreferencesView;

import java.util.ArrayList;
import java.util.List;

public final class PreferencesOnlsFragment extends BaseFragment implements PreferencesView {
    /**
     * The same key is used for the arguments bundle and for saved instance state.
     */
    private static final String KEY_PREFERENCES = "key_preferences";
    private RecyclerView recyclerView;
    private List<CustomerActivityPreference> preferences;
    /**
     * Package-private so DoneClickListener can reach it. It stays null if the attached context
     * does not implement the interface.
     */
    OnPreferencesChosenListener listener;

    public interface OnPreferencesChosenListener {
        void onPreferencesChosen(List<CustomerActivityPreference> preferences);
    }

    @Override
    public final String getScreenName() {
        return "Profile / Preferences ONLs";
    }

    /**
     * The helper is set on this instance and not put in the arguments, so the host activity sets
     * it again after recreation.
     */
    public static PreferencesOnlsFragment newInstance(ToolbarHost helper, List<CustomerActivityPreference> preferences) {
        PreferencesOnlsFragment fragment = new PreferencesOnlsFragment();
        fragment.setHelper(helper);

        Bundle extras = new Bundle();
        // A null list is stored as a null entry, so containsKey is still true and onCreate reads
        // back null. The cast requires an ArrayList.
        extras.putParcelableArrayList(KEY_PREFERENCES, (ArrayList<CustomerActivityPreference>) preferences);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // preferences preference: 1.- savedInstanceState; 2.- getArguments()
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PREFERENCES)) {
            preferences = savedInstanceState.getParcelableArrayList(KEY_PREFERENCES);
        } else {
            if (getArguments() != null && getArguments().containsKey(KEY_PREFERENCES))
                preferences = getArguments().getParcelableArrayList(KEY_PREFERENCES);
        }

        // The presenter is created before super.onCreate, so it is in place before BaseFragment's
        // onCreate runs.
        initPresenter(new PreferencesOnlsPresenter(this, preferences));
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the field under the key onCreate checks first, so a recreated fragment uses this
        // value instead of its arguments.
        outState.putParcelableArrayList(KEY_PREFERENCES, (ArrayList<CustomerActivityPreference>) preferences);
    }

    @Override
    public final void n_() {
        super.n_();

        // Toolbar
        ToolbarHost helper = this.tracker;
        Toolbar toolbar = helper.getToolbar();

        // set action bar title
        helper.configureActionBar(i().getString(R.string.profile_preferences_onls), true);
        // The navigation button runs DoneClickListener, which reports the presenter's selection to
        // the listener.
        helper.setNavigationClickListener(toolbar, DoneClickListener.create(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreate has already run at this point, so the presenter built there is available.
        PreferencesOnlsPresenter presenter = (PreferencesOnlsPresenter) getPresenter();

        // Layout
        View view = inflater.inflate(R.layout.fragment_profile_preferences_onl, container, false);

        // layout
        recyclerView = (RecyclerView) view.findViewById(R.id.profile_preferences_lv_onls);
        // LinearLayoutManager with only a context lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(presenter.getAdapter());

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that don't implement the callback leave listener null.
        if (context instanceof OnPreferencesChosenListener) {
            listener = (OnPreferencesChosenListener) context;
        }
    }
}
