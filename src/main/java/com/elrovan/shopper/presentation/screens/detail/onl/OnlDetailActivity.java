/*
 * Hosts the Onl detail flow in one container, starting from an OnlDetailFragment built from the
 * Onl passed in the launching Intent under ARG_ONL. The fragment's Listener calls swap in an
 * OnlInfoFragment for activities, service areas or offices, or a SocialProjectsFragment for social
 * projects. The three fragment fields are the shared state: onSaveInstanceState writes them under
 * fixed keys and onCreate reads the same keys back. Up navigation from either list screen runs
 * through showDetailFragment, and a back request from the detail screen closes the activity.
 */
package com.elrovan.shopper.presentation.screens.detail.onl;

import android.os.Bundle;
import android.support.v4.app.w;

import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.navigation.onl.OnlNavigator;
import com.elrovan.shopper.presentation.socialproject.list.SocialProjectItemContract;
import com.elrovan.shopper.presentation.screens.detail.common.DetailHost;
import com.elrovan.shopper.presentation.screens.detail.types.ServiceSections.ServiceSection;
import com.elrovan.shopper.presentation.screens.detail.onl.info.OnlInfoFragment;
import com.elrovan.shopper.presentation.screens.detail.onl.socialprojects.SocialProjectsFragment;
import com.elrovan.shopper.presentation.screens.detail.onl.socialprojects.SocialProjectsPresenter;

/**
 * Screen that shows an Onl detail
 */
public class OnlDetailActivity extends BaseActivity implements DetailHost,
                                                               OnlDetailFragment.Listener,
                                                               OnlInfoFragment.OnlInfoNavigationHost,
                                                               SocialProjectsFragment.SocialNavigationHost {

  /**
   * Set on first start or on restore; openPsList and showListFragment read its Onl, so they depend
   * on it being set.
   */
  private OnlDetailFragment detailFragment;
  private OnlInfoFragment listFragment;
  private SocialProjectsFragment socialProjectsFragment;

  @Override protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    setContentView(R.layout.activity_detail_container);
    Onl onl = null;
    // A missing Intent or extra leaves onl null, and that null still reaches
    // OnlDetailFragment.newInstance on a first start.
    if (getIntent() != null && getIntent().hasExtra(OnlDetailFragment.ARG_ONL)) {
      onl = getIntent().getParcelableExtra(OnlDetailFragment.ARG_ONL);
    }

    // On restore each field is filled only if its key was saved, so a fragment that was not saved
    // leaves its field null.
    if (savedState != null) {

      if (savedState.containsKey("detail_fragment")) {
        detailFragment = (OnlDetailFragment) d().a(savedState, "detail_fragment");
      }
      if (savedState.containsKey("list_fragment")) {
        listFragment = (OnlInfoFragment) d().a(savedState, "list_fragment");
      }
      if (savedState.containsKey("social_projects_fragment")) {
        socialProjectsFragment = (SocialProjectsFragment) d().a(savedState, "social_projects_fragment");
        // Restored fragment and its presenter get a fresh navigation listener bound to this activity
        SocialProjectItemContract listener = socialProjectsFragment.source =
            OnlNavigator.createSocialProjectListener(this);
        ((SocialProjectsPresenter) socialProjectsFragment.getPresenter()).source = listener;
      }
    } else { //Strat point
      showDetailFragment(onl); //Show basic info
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The detail fragment is saved whenever it exists, while the two list fragments are saved only
    // when their k() check also passes; these keys must match the ones onCreate reads.
    if (detailFragment != null) {
      d().a(outState, "detail_fragment", detailFragment);
    }
    if (listFragment != null && listFragment.k()) {
      d().a(outState, "list_fragment", listFragment);
    }
    if (socialProjectsFragment != null && socialProjectsFragment.k()) {
      d().a(outState, "social_projects_fragment", socialProjectsFragment);
    }
  }

  /************************************************************************************************
   * Detail list navigation
   ************************************************************************************************/

  @Override
  public final void openPsList() {
    // The social projects screen is built for the id of the Onl the detail fragment currently
    // reports, with a new OnlNavigator listener bound to this activity, and is put in with the
    // flag set to true.
    Onl onl = detailFragment.getOnl();
    socialProjectsFragment =
        SocialProjectsFragment.newInstance(OnlNavigator.createSocialProjectListener(this),
            onl.getId());
    replaceFragment(socialProjectsFragment, "onl_detail_pslist_fragment", true);
  }

  @Override public final void openActivities() {
    // Each list button maps to one ServiceSection, and all three share the same OnlInfoFragment
    // screen.
    showListFragment(ServiceSection.ACTIVITIES);
  }

  @Override public final void openServiceAreas() {
    showListFragment(ServiceSection.SERVICE_AREA);
  }

  @Override public final void openOffices() {
    showListFragment(ServiceSection.OFFICES);
  }

  /************************************************************************************************
   * Detail list navigation up
   ************************************************************************************************/

  @Override public final void onNavigateUpFromInfo() {
    // Null is enough here because showDetailFragment builds a new fragment only when
    // detailFragment is still null.
    showDetailFragment(null);
  }

  @Override public final boolean onNavigateUp() {
    // Same path as onNavigateUpFromInfo: one call handles both list screens.
    showDetailFragment(null);
    return true;
  }


  /************************************************************************************************
   * Detail navigation to Shopper
   ************************************************************************************************/

  @Override
  public final void showShopper(Shopper customer, CustomerBase reference) {
    // Passes the tapped shopper and its reference customer on to the profile edit screen.
    ProfileUtils.openProfileEdit(this, customer, reference);

  }


  /************************************************************************************************
   * Detail navigation down
   ************************************************************************************************/

  @Override
  public final void onBackRequested() {
    // Ends the whole activity instead of changing fragments.
    finish();
  }

  /************************************************************************************************
   * Fragment stack management
   ************************************************************************************************/

  /**
   * Shows the detail fragment
   *
   * @param onl If not null, then created a fragment to show one Onl
   */
  private void showDetailFragment(Onl onl) {
    // When d().d() is positive, only d().b() is called and nothing is created; when it is zero,
    // the existing detail fragment is reused, or built from onl if still null, and put in with the
    // flag false.
    if (d().d() > 0) {
      d().b();
    } else {
      if (detailFragment == null) {
        detailFragment = OnlDetailFragment.newInstance(onl);
      }
      replaceFragment(detailFragment, "onl_detail_fragment", false);
    }
  }

  private void showListFragment(ServiceSection section) {
    // A new OnlInfoFragment is built on every call, for the Onl held by the detail fragment and
    // the chosen section.
    listFragment = OnlInfoFragment.newInstance(detailFragment.getOnl(), section);
    replaceFragment(listFragment, "onl_detail_list_fragment", true);
  }

  private void replaceFragment(BaseFragment fragment, String tag, boolean addToBackstack) {
    w fragmentTransaction = d().a();
    // Puts the fragment under its tag into R.id.fragment_container; the extra a() step runs only
    // when addToBackstack is true, and always before the final b().
    fragmentTransaction.b(R.id.fragment_container, fragment, tag);
    if (addToBackstack) {
      fragmentTransaction.a();
    }
    fragmentTransaction.b();
  }
}
