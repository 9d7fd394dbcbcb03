/*
 * Fragment showing the collectives preference list in a RecyclerView backed by the presenter's
 * adapter. newInstance puts the list into a Bundle under "key_preferences"; a(Bundle) reads it
 * back from its own bundle when that holds the key, else from the bundle returned by f(), and
 * builds a CollectivesPresenter over it. onCreateView casts getPresenter to CollectivesPresenter,
 * so it needs a(Bundle) to have run first. The toolbar navigation click and the host activity,
 * reached through OnCollectivesSelectedListener, together return the checked preferences.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences.collectives;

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

public final class CollectivesResultsFragment extends BaseFragment implements PreferencesView {

    /**
     * Null when neither bundle holds "key_preferences", or when the key maps to null; the
     * presenter then loads the list itself.
     */
    private List<CustomerActivityPreference> preferences;
    private RecyclerView recyclerView;

    /**
     * Set in onAttach only when the host context implements the interface, and read by
     * CollectivesClickListener.
     */
    OnCollectivesSelectedListener listener;

    @Override
    public final String getScreenName() {
        return "Profile / Preferences Collectives";
    }

    public static CollectivesResultsFragment newInstance(final ToolbarHost tracker, final List<CustomerActivityPreference> preferences) {

        final CollectivesResultsFragment fragment = new CollectivesResultsFragment();
        fragment.setTracker(tracker);

        final Bundle args = new Bundle();
        // The raw cast requires the caller to pass an ArrayList or null; any other List type fails
        // at this cast.
        args.putParcelableArrayList("key_preferences", (ArrayList) preferences);

        fragment.e(args);
        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        // A bundle passed in here that holds the key takes precedence over the one from f().
        if (savedInstanceState != null && savedInstanceState.containsKey("key_preferences")) {
            preferences = savedInstanceState.getParcelableArrayList("key_preferences");
        } else if (f() != null &&
                f().containsKey("key_preferences")) {
            preferences = f().getParcelableArrayList("key_preferences");
        }

        // The presenter is created before the superclass call and before onCreateView asks it for
        // the adapter.
        initPresenter(new CollectivesPresenter(this, preferences));

        super.a(savedInstanceState);
    }

    @Override
    public final void n_() {
        super.n_();

        // tracker is the ToolbarHost set by newInstance, or by the activity after recreation.
        final ToolbarHost toolbarHost = this.tracker;
        final Toolbar toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(i().getString(R.string.profile_preferences_colectives), true);
        // The navigation click ends selection through CollectivesClickListener rather than a plain
        // back step.
        toolbarHost.setNavigationClickListener(toolbar, CollectivesClickListener.create(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final CollectivesPresenter presenter = (CollectivesPresenter) getPresenter();
        final View view = inflater.inflate(R.layout.fragment_profile_preferences_colective, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.profile_preferences_lv_colectives);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // getAdapter may start the load request when the presenter has no list; rows then appear
        // as onGetPreferenceListResponse adds them.
        recyclerView.setAdapter(presenter.getAdapter());

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that don't implement the interface leave listener null.
        if (context instanceof OnCollectivesSelectedListener) {
            listener = (OnCollectivesSelectedListener) context;
        }
    }

    public interface OnCollectivesSelectedListener {
        void onPreferencesSelected(List<CustomerActivityPreference> preferences);
    }
}
