/*
 * Hosts the social-project detail screen and the info list opened from it, both in one fragment
 * container. On a fresh start, onCreate shows a SocialProjectDetailFragment built from the
 * social_project intent extra. After recreation it fills its fragment fields from the entries that
 * onSaveInstanceState wrote under detail_fragment and list_fragment. showOnlineList replaces the
 * detail with an OnlInfoFragment on the back stack, opened at the service-area section, and
 * navigating up from it goes back through showDetail.
 */
package com.elrovan.shopper.presentation.screens.detail.socialproject;

import android.os.Bundle;
import android.support.v4.app.w;

import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.detail.common.DetailHost;
import com.elrovan.shopper.presentation.screens.detail.onl.info.OnlInfoFragment;
import com.elrovan.shopper.presentation.screens.detail.types.ServiceSections;

public class SocialProjectDetailActivity extends BaseActivity
        implements DetailHost, OnlInfoFragment.OnlInfoNavigationHost,
		SocialProjectDetailFragment.Listener {

	private SocialProjectDetailFragment detailFragment;
	private OnlInfoFragment listFragment;

	// region LIFECYCLE

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_detail_container);

		// Stays null when there is no intent or no social_project extra.
		SocialProject onl = null;
		if (getIntent() != null && getIntent().hasExtra("social_project")) {
			onl = (SocialProject) getIntent().getParcelableExtra("social_project");
		}

		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("detail_fragment")) {
				detailFragment = (SocialProjectDetailFragment) d()
                        .a(savedInstanceState, "detail_fragment");
			}
			if (savedInstanceState.containsKey("list_fragment")) {
				listFragment = (OnlInfoFragment) d()
                        .a(savedInstanceState, "list_fragment");
			}
		} else {
			// Runs only on a fresh start; on recreation the restored fields are used instead.
			showDetail(onl);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (detailFragment != null) {
			d().a(outState, "detail_fragment", detailFragment);
		}
		// The list fragment is written only when listFragment.k() is true; the detail fragment is
		// written whenever it is set.
		if (listFragment != null && listFragment.k()) {
			d().a(outState, "list_fragment", listFragment);
		}
	}

	// endregion

	//region DETAIL METHODS
	private void showDetail(SocialProject project) {

		// When d().d() is positive, this path calls d().b() and never reads project. Otherwise an
		// existing detailFragment is reused, so project is read only when none exists yet.
		if (d().d() > 0) {
			d().b();
		} else {
            if (detailFragment == null) {
                detailFragment = SocialProjectDetailFragment.newInstance(project);
            }
            showFragment(detailFragment, "onl_detail_fragment", false);
		}
	}

	//endregion

	//region LIST METHODS

	@Override
	public final void showOnlineList() {
        ServiceSections.ServiceSection initial = ServiceSections.ServiceSection.SERVICE_AREA;
		// Requires detailFragment and its presenter's customer, which is cast to SocialProject.
		listFragment = OnlInfoFragment.newInstance(
				(SocialProject) ((SocialProjectDetailPresenter) detailFragment.getPresenter()).customer,
                initial);
		showFragment(listFragment, "onl_detail_list_fragment", true);
	}

	@Override
	public final void onNavigateUpFromInfo() {
		// Passing null is harmless while d().d() is positive; with no detailFragment it would
		// build a fragment with no project.
		showDetail((SocialProject) null);
	}

	//endregion

	//region OTHER NAVIGATION EVENTS

	@Override
	public final void showShopper(Shopper shopper, CustomerBase customer) {
		ProfileUtils.openProfileEdit(this, shopper, customer);
	}

	@Override
	public final void onBackRequested() {
		finish();
	}

	//endregion

	private void showFragment(BaseFragment fragment,
                              String tag, boolean addToBackStack) {
		w transaction = d()
				.a();

		transaction.b(R.id.fragment_container, fragment, tag);

		// The detail is shown with false and the list with true, so this extra call runs only for
		// the list.
		if (addToBackStack) {
			transaction.a();
		}
		transaction.b();
	}
}
