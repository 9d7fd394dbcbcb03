/*
 * Hosts a collective's detail screen and swaps three fragments into R.id.fragment_container: the
 * detail fragment, a section list and a contributors list. The collective comes from the
 * "collective" intent extra and reaches only a newly built detail fragment. The list and
 * contributors fragments read it back through detailFragment.getCollective(), so detailFragment
 * must be set before either click arrives. Clicks reach this activity through the listener and
 * host interfaces, and up-navigation from either child screen goes through
 * showDetailFragment(null).
 */
package com.elrovan.shopper.presentation.screens.detail.collective;

import android.os.Bundle;
import android.support.v4.app.w;

import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigator;
import com.elrovan.shopper.presentation.screens.detail.common.DetailHost;
import com.elrovan.shopper.presentation.screens.detail.types.DetailSections;
import com.elrovan.shopper.presentation.screens.detail.collective.contributors.ContributorsFragment;
import com.elrovan.shopper.presentation.screens.detail.collective.lists.CollectiveListFragment;

/**
 * Activity para listado de detalle de comunidad.
 *
 */
public class CollectiveDetailActivity extends BaseActivity implements DetailHost, CollectiveDetailFragment.CollectiveDetailFragmentListener,
        ContributorsFragment.ContributorsHost, CollectiveListFragment.CollectiveListHost {
    /**
     * Built at most once by showDetailFragment, which creates it only while this is null, so
     * returning from a child screen shows the same instance again.
     */
    private CollectiveDetailFragment detailFragment;
    /**
     * Replaced on each section click; saved only when its k() check passes.
     */
    private CollectiveListFragment detailListFragment;
    private ContributorsFragment contributorsFragment;

    /**
     * On a fresh start only the detail fragment is shown. On recreation nothing is shown here;
     * each field is filled only if its key is in the saved bundle, so a field whose key was not
     * saved stays null. The collective stays null when the intent lacks the "collective" extra,
     * and that null then goes to CollectiveDetailFragment.newInstance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_container);
        Collective collective = null;
        if (getIntent() != null && getIntent().hasExtra("collective")) {
            collective = getIntent().getParcelableExtra("collective");
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("detail_fragment")) {
                detailFragment = (CollectiveDetailFragment) d().a(savedInstanceState, "detail_fragment");
            }
            if (savedInstanceState.containsKey("detail_list_fragment")) {
                detailListFragment = (CollectiveListFragment) d().a(savedInstanceState, "detail_list_fragment");
            }
            if (savedInstanceState.containsKey("detail_contributors_fragment")) {
                contributorsFragment = (ContributorsFragment) d().a(savedInstanceState, "detail_contributors_fragment");
                // The restored contributors fragment gets the retail identifier again, the same
                // value onContributorsClick passes to newInstance.
                contributorsFragment.setTracker(RetailNavigator.createRetailIdentifier(this));
            }
        } else {
            showDetailFragment(collective);
        }
    }

    /**
     * The detail fragment is saved whenever it exists, the other two only when their k() check
     * passes; the keys match the ones onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (detailFragment != null) {
            d().a(outState, "detail_fragment", detailFragment);
        }
        if (detailListFragment != null && detailListFragment.k()) {
            d().a(outState, "detail_list_fragment", detailListFragment);
        }
        if (contributorsFragment != null && contributorsFragment.k()) {
            d().a(outState, "detail_contributors_fragment", contributorsFragment);
        }
    }

    @Override
    public final void onActivitiesClick() {
        showSection(DetailSections.Section.ACTIVITIES);
    }

    @Override
    public final void onOfficesClick() {
        showSection(DetailSections.Section.OFFICES);
    }

    /**
     * Builds a new contributors fragment from the id of the collective held by detailFragment, so
     * both must already be set, and places it with the backstack flag on.
     */
    @Override
    public final void onContributorsClick() {
        Collective collective = detailFragment.getCollective();
        contributorsFragment = ContributorsFragment.newInstance(RetailNavigator.createRetailIdentifier(this),
                collective.getId());
        replaceFragment(contributorsFragment, "collective_detail_fragment", true);
    }

    @Override
    public final void onContributorsNavigateUp() {
        showDetailFragment(null);
    }

    /**
     * Passing null is enough because showDetailFragment reads its argument only when it must build
     * the detail fragment; returning true reports the event as handled.
     */
    @Override
    public final boolean onNavigateUp() {
        showDetailFragment(null);
        return true;
    }

    @Override
    public final void showShopper(Shopper shopper, CustomerBase customerBase) {
        ProfileUtils.openProfileEdit(this, shopper, customerBase);
    }

    /**
     * Closes the whole screen rather than stepping back through the fragments.
     */
    @Override
    public final void onBackRequested() {
        finish();
    }

    /**
     * When d().d() is above zero, d().b() is called and nothing is replaced. Otherwise the detail
     * fragment is created only if missing and placed with the backstack flag off.
     */
    private void showDetailFragment(Collective collective) {
        if (d().d() > 0) {
            d().b();
            return;
        }

        if (detailFragment == null) {
            detailFragment = CollectiveDetailFragment.newInstance(collective);
        }
        replaceFragment(detailFragment, "collective_detail_fragment", false);
    }

    /**
     * Each section click builds a new list fragment from the collective the detail fragment holds
     * at that moment.
     */
    private void showSection(DetailSections.Section section) {
        detailListFragment = CollectiveListFragment.newInstance(detailFragment.getCollective(), section);
        replaceFragment(detailListFragment, "collective_detail_fragment", true);
    }

    /**
     * transaction.a() runs only when backstack is true; transaction.b() runs in every case as the
     * last step.
     */
    private void replaceFragment(final BaseFragment baseFragment,final String tag,final boolean backstack) {
        final w transaction = d().a();
        transaction.b(R.id.fragment_container, baseFragment, tag);
        if (backstack) {
            transaction.a();
        }
        transaction.b();
    }
}
