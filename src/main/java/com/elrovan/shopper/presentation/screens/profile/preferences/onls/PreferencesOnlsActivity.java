/*
 * Hosts the ONL preferences fragment and hands the chosen preferences back to whoever started it.
 * On first creation it reads the "preferences" extra, builds the fragment and adds it under a tag.
 * After recreation it takes the fragment back from the saved bundle and gives it a new toolbar
 * host. The fragment's done button and the back key both end in onPreferencesChosen, which sets
 * RESULT_OK with the list and finishes.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences.onls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PreferencesOnlsActivity extends BaseActivity implements PreferencesOnlsFragment.OnPreferencesChosenListener {
    private PreferencesOnlsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // Layout
        if (savedInstanceState == null) {
            // Stays null when the intent has no "preferences" extra. The null then passes through
            // the fragment arguments to the presenter.
            ArrayList<CustomerActivityPreference> preferences = null;
            if (getIntent() != null && getIntent().hasExtra("preferences")) {
                preferences = getIntent().getParcelableArrayListExtra("preferences");
            }

            fragment = PreferencesOnlsFragment.newInstance(ToolbarHostFactory.createFromActivity(this), preferences);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.b(R.id.fragment_container, fragment, "search_collective_results_fragment");
            fragmentTransaction.b();
        } else {
            // restore fragment
            fragment = (PreferencesOnlsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
            // A toolbar host built from this activity instance replaces the one made for the
            // activity that was destroyed.
            fragment.setHelper(ToolbarHostFactory.createFromActivity(this));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The "fragment" key written below is the one onCreate reads back when savedInstanceState
        // is non-null.
        super.onSaveInstanceState(outState);

        // save fragment
        getSupportFragmentManager().putFragment(outState, "fragment", fragment);
    }

    @Override
    public final void onPreferencesChosen(List<CustomerActivityPreference> preferences) {
        Intent intent = new Intent();
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        intent.putParcelableArrayListExtra("preferences", (ArrayList<CustomerActivityPreference>) preferences);

        // The done button and back both come through here, so on these paths the caller gets
        // RESULT_OK carrying the current selection.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finds the fragment by the tag it was added under rather than through the field. It
        // forwards the selection instead of calling super, so back also returns a result.
        PreferencesOnlsFragment frag = (PreferencesOnlsFragment) getSupportFragmentManager().findFragmentByTag("search_collective_results_fragment");
        onPreferencesChosen(((PreferencesOnlsPresenter) frag.getPresenter()).getSelectedPreferences());
    }
}
