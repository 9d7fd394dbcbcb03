/*
 * Activity hosting CollectivesResultsFragment that hands the chosen collectives back to its caller
 * as a result. On first creation it takes an optional "preferences" list from the launching Intent
 * and builds the fragment with the tag "search_collective_results_fragment"; on recreation it
 * looks the fragment up through d() with the saved state and the key "fragment" that
 * onSaveInstanceState also uses, then gives it a new toolbar host. Both the toolbar navigation
 * click and the back button end in onPreferencesSelected, which returns the checked items with
 * RESULT_OK and finishes.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences.collectives;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PreferencesCollectivesActivity extends BaseActivity implements CollectivesResultsFragment.OnCollectivesSelectedListener {

    private CollectivesResultsFragment resultsFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        if (savedInstanceState == null) {

            // Stays null when the Intent has no "preferences" extra, which leads the presenter to
            // load the list itself.
            List<CustomerActivityPreference> preferences = null;
            if (getIntent() != null &&
                    getIntent().hasExtra("preferences")) {
                preferences = getIntent().getParcelableArrayListExtra("preferences");
            }

            resultsFragment = CollectivesResultsFragment.newInstance(ToolbarHostFactory.createFromActivity(this), preferences);
            final FragmentTransaction transaction = d().a();
            transaction.b(R.id.fragment_container, resultsFragment, "search_collective_results_fragment");
            transaction.b();
        } else {
            resultsFragment = (CollectivesResultsFragment) d().a(savedInstanceState, "fragment");
			// The fragment receives a ToolbarHost built for this activity instance, as newInstance
			// does on first creation.
			resultsFragment.setTracker(ToolbarHostFactory.createFromActivity(this));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "fragment", the same key onCreate reads back after recreation.
        d().a(outState, "fragment", resultsFragment);
    }

	@Override
    public final void onPreferencesSelected(List<CustomerActivityPreference> preferences) {
        final Intent i = new Intent();
        // The raw cast needs an ArrayList; both callers pass the result of getSelectedPreferences,
        // which always builds one.
        i.putParcelableArrayListExtra("preferences", (ArrayList) preferences);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is turned into a normal result: the fragment found by the tag given in onCreate
        // supplies its presenter's checked items, so leaving by back also returns RESULT_OK.
        final CollectivesResultsFragment fragment = (CollectivesResultsFragment) d().a("search_collective_results_fragment");
        final CollectivesPresenter presenter = (CollectivesPresenter) fragment.getPresenter();
        onPreferencesSelected(presenter.getSelectedPreferences());
    }
}
