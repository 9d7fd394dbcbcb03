/*
 * Hosts the retail detail screen and the screens opened from it, placing each one into the single
 * fragment_container through commitFragment. The detail fragment is committed with addToStack
 * false. Products, discounts, loyalty, the two retail lists and collectives are committed with
 * addToStack true, each built from the Retail held by the detail fragment's presenter. The
 * fragments call back into this class through the listener interfaces it implements. Saved state
 * keeps one entry per open screen under the KEY_ constants, and restoring re-attaches newly
 * created navigator contracts to the list screens.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.w;

import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.collective.list.CollectiveItemContract;
import com.elrovan.shopper.presentation.retail.list.RetailItemContract;
import com.elrovan.shopper.presentation.collective.nav.CollectiveNavigator;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigator;
import com.elrovan.shopper.presentation.screens.detail.common.DetailHost;
import com.elrovan.shopper.presentation.screens.detail.retail.collectives.CollectivesPresenter;
import com.elrovan.shopper.presentation.screens.detail.retail.collectives.DiscountsCollectivesFragment;
import com.elrovan.shopper.presentation.screens.detail.retail.customers.CustomerListFragment;
import com.elrovan.shopper.presentation.screens.detail.retail.customers.CustomerListPresenter;
import com.elrovan.shopper.presentation.screens.detail.retail.discounts.DiscountsFragment;
import com.elrovan.shopper.presentation.screens.detail.retail.discounts.retails.RetailsFragment;
import com.elrovan.shopper.presentation.screens.detail.retail.loyalty.LoyaltyFragment;
import com.elrovan.shopper.presentation.screens.detail.retail.products.ProductListFragment;

import java.util.Locale;

public class RetailDetailActivity extends BaseActivity implements DetailHost, RetailDetailFragment.RetailDetailListener, DiscountsFragment.DiscountsListener, RetailsFragment.RetailsListener, DiscountsCollectivesFragment.DiscountsCollectivesListener, LoyaltyFragment.LoyaltyListener, CustomerListFragment.Listener, ProductListFragment.Listener {

	/**
	 * Tags given to commitFragment together with each fragment; TAG_DETAIL is the only one
	 * committed with addToStack false.
	 */
	private static final String	TAG_DETAIL					= "retail_detail_fragment";
	private static final String	TAG_PRODUCTS				= "retail_detail_list_fragment";
	private static final String	TAG_DISCOUNTS				= "retail_detail_discounts_fragment";
	private static final String	TAG_LOYALTY					= "retail_detail_loyalty_fragment";
	private static final String	TAG_RETAILS_FROM_LOYALTY	= "retail_detail_loyalty_fragment";
	private static final String	TAG_COLLECTIVES				= "retail_detail_collectives_fragment";
	private static final String	TAG_RETAILS_FROM_DISCOUNTS	= "retail_detail_from_retails_fragment";

	// Keys under which the fragments are kept in the saved instance state
	private static final String	KEY_DETAIL					= "detail_fragment";
	private static final String	KEY_PRODUCTS				= "list_fragment";
	private static final String	KEY_LOYALTY					= "loyalty_fragment";
	private static final String	KEY_RETAILS_FROM_LOYALTY	= "loyalty_retails_fragment";
	private static final String	KEY_DISCOUNTS				= "discounts_fragment";
	private static final String	KEY_COLLECTIVES				= "collectives_fragment";
	private static final String	KEY_RETAILS_FROM_DISCOUNTS	= "discounts_retials_fragment";


	/**
	 * Intent extra key for the parcelable Retail. onCreate leaves retail null when the extra is
	 * absent, and the value is used only on a fresh start, because a restored activity takes the
	 * saved-state branch.
	 */
	private static final String	RETAIL	= "retail";

	/**
	 * One field per screen. Each is reassigned every time its screen opens, so it refers to the
	 * most recently created instance, which is the one onSaveInstanceState considers.
	 */
	private RetailDetailFragment		detailFragment;
	private ProductListFragment			listFragment;
	private LoyaltyFragment				loyaltyFragment;
	private CustomerListFragment		loyaltyRetailsFragment;
	private DiscountsFragment			discountsFragment;
	private DiscountsCollectivesFragment collectivesFragment;
	private RetailsFragment				discountsRetailsFragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_container);

		Retail retail = null;
		if (getIntent() != null && getIntent().hasExtra(RETAIL)) {
			retail = getIntent().getParcelableExtra(RETAIL);
		}

		// With saved state present nothing new is committed: each field whose key is present is
		// refilled from the bundle, and the retail read from the Intent goes unused.
		if (null != savedInstanceState) {
			if (savedInstanceState.containsKey(KEY_DETAIL)) {
				detailFragment = (RetailDetailFragment) d().a(savedInstanceState, KEY_DETAIL);
			}
			if (savedInstanceState.containsKey(KEY_PRODUCTS)) {
				listFragment = (ProductListFragment) d().a(savedInstanceState, KEY_PRODUCTS);
			}
			if (savedInstanceState.containsKey(KEY_LOYALTY)) {
				loyaltyFragment = (LoyaltyFragment) d().a(savedInstanceState, KEY_LOYALTY);
			}
			if (savedInstanceState.containsKey(KEY_RETAILS_FROM_LOYALTY)) {
				loyaltyRetailsFragment = (CustomerListFragment) d().a(savedInstanceState, KEY_RETAILS_FROM_LOYALTY);
				// One contract object is assigned both to the fragment's presenter field and to
				// its presenter's retail field, so the two share it; it is the same kind of object
				// onDiscountsRequested passes to newInstance.
				RetailItemContract itemContract = RetailNavigator.createRetailIdentifier(this);
				loyaltyRetailsFragment.presenter = itemContract;
				((CustomerListPresenter) loyaltyRetailsFragment.getPresenter()).retail = itemContract;
			}
			if (savedInstanceState.containsKey(KEY_DISCOUNTS)) {
				discountsFragment = (DiscountsFragment) d().a(savedInstanceState, KEY_DISCOUNTS);
			}
			if (savedInstanceState.containsKey(KEY_COLLECTIVES)) {
				collectivesFragment = (DiscountsCollectivesFragment) d().a(savedInstanceState, KEY_COLLECTIVES);
				// As with the loyalty list, one CollectiveItemContract is shared by the fragment's
				// contract field and its presenter's contract field, matching what
				// onCollectivesClicked passes to newInstance.
				CollectiveItemContract itemContract = CollectiveNavigator.createCollectiveItemFactory(this);
				collectivesFragment.contract = itemContract;
				((CollectivesPresenter) collectivesFragment.getPresenter()).contract = itemContract;
			}
			if (savedInstanceState.containsKey(KEY_RETAILS_FROM_DISCOUNTS)) {
				discountsRetailsFragment = (RetailsFragment) d().a(savedInstanceState, KEY_RETAILS_FROM_DISCOUNTS);
				// The retails list opened from discounts gets its new RetailItemContract through
				// setTracker instead of through direct field writes.
				discountsRetailsFragment.setTracker(RetailNavigator.createRetailIdentifier(this));
			}
		} else {
			// First creation: showRetailDetail builds the detail fragment from the Intent's retail
			// only on its branch where d().d() is not positive.
			showRetailDetail(retail);
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Each non-null screen field is saved under its KEY_ constant. Products, both retail lists
		// and collectives also require k() to return true. Loyalty and discounts are saved without
		// that check, and an IllegalStateException from either is caught, so the fields after them
		// are still saved.
		if (null != detailFragment) {
			d().a(outState, KEY_DETAIL, detailFragment);
		}
		if (null != listFragment && listFragment.k()) {
			d().a(outState, KEY_PRODUCTS, listFragment);
		}
		try {
			if (null != loyaltyFragment) {
				d().a(outState, KEY_LOYALTY, loyaltyFragment);
			}
		} catch (IllegalStateException e) {
		}
		if (null != loyaltyRetailsFragment && loyaltyRetailsFragment.k()) {
			d().a(outState, KEY_RETAILS_FROM_LOYALTY, loyaltyRetailsFragment);
		}
		try {
			if (null != discountsFragment) {
				d().a(outState, KEY_DISCOUNTS, discountsFragment);
			}
		} catch (IllegalStateException e) {
		}
		if (null != collectivesFragment && collectivesFragment.k()) {
			d().a(outState, KEY_COLLECTIVES, collectivesFragment);
		}
		if (null != discountsRetailsFragment && discountsRetailsFragment.k()) {
			d().a(outState, KEY_RETAILS_FROM_DISCOUNTS, discountsRetailsFragment);
		}
	}


	@Override
	public final void openMap(Retail retail) {
		// Locale.ENGLISH keeps a dot as the decimal separator. For example, latitude 40.5,
		// longitude -3.25 and name Shop give geo:40.500000,-3.250000?q=40.500000,-3.250000(Shop),
		// because %f prints six decimals.
		String map = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)", retail.getLatitude(), retail.getLongitude(), retail.getLatitude(), retail.getLongitude(), retail.getName());
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(map)));
	}


	@Override
	public final void showShopper(Shopper shopper, CustomerBase customer) {
		ProfileUtils.openProfileEdit(this, shopper, customer);
	}


	/**
	 * When d().d() is positive this reaches showRetailDetail(null), whose identical test takes the
	 * d().b() branch, so back never builds a new detail fragment; at zero the activity finishes.
	 */
	@Override
	public final void onBackRequested() {
		// The detail screen and the loyalty screen both report back here.
		if (d().d() > 0) showDetailHomeThird(); else finish();
	}


	@Override
	public final void showProducts() {
		// Requires detailFragment to be set, either by showRetailDetail or by restore; the product
		// families are read at click time.
		listFragment = ProductListFragment.newInstance(detailFragment.getRetail().getProductFamilyList());
		commitFragment(listFragment, TAG_PRODUCTS, true);
	}


	@Override
	public final void showDiscounts(Retail retail) {
		// The Retail comes from DiscountsClickListener, so id, name and segmentation discounts all
		// come from the presenter's current customer.
		discountsFragment = DiscountsFragment.newInstance(retail.getId(), retail.getName(), retail.getSegmentationDiscounts());
		commitFragment(discountsFragment, TAG_DISCOUNTS, true);
	}


	@Override
	public final void showLoyalty() {
		// The listener call carries no retail, so it is read from the detail fragment; its loyalty
		// services and loyalty discounts go into the new screen.
		Retail retail = detailFragment.getRetail();
		loyaltyFragment = LoyaltyFragment.newInstance(retail.getId(), retail.getLoyaltyServices(), retail.getLoyaltyDiscounts());
		commitFragment(loyaltyFragment, TAG_LOYALTY, true);
	}


	@Override
	public final boolean onNavigateUp() {
		// Returning true reports that up navigation was handled. When d().d() is zero, this builds
		// a detail fragment whose arguments hold a null Retail.
		showRetailDetail(null);
		return true;
	}


	@Override
	public final void onRetryRequested() {
		// Takes the same path as up navigation.
		showRetailDetail(null);
	}


	@Override
	public final void onDiscountsRequested() {
		// Opens the CustomerListFragment kept in loyaltyRetailsFragment, under
		// TAG_RETAILS_FROM_LOYALTY, for the current retail's id; onCreate recreates the same
		// contract type when restoring.
		Retail retail = detailFragment.getRetail();
		RetailItemContract itemContract = RetailNavigator.createRetailIdentifier(this);
		loyaltyRetailsFragment = CustomerListFragment.newInstance(itemContract, retail.getId());
		commitFragment(loyaltyRetailsFragment, TAG_RETAILS_FROM_LOYALTY, true);
	}


	@Override
	public final void onCollectivesClicked() {
		Retail retail = detailFragment.getRetail();
		// A new collective contract is created on every click; only the retail's id is passed
		// along with it.
		collectivesFragment = DiscountsCollectivesFragment.newInstance(CollectiveNavigator.createCollectiveItemFactory(this), retail.getId());
		commitFragment(collectivesFragment, TAG_COLLECTIVES, true);
	}


	@Override
	public final void onAnotherRetailsClicked() {
		Retail retail = detailFragment.getRetail();
		RetailItemContract itemContract = RetailNavigator.createRetailIdentifier(this);
		// Mirrors onDiscountsRequested, but the result goes into RetailsFragment and
		// discountsRetailsFragment under their own tag.
		discountsRetailsFragment = RetailsFragment.newInstance(itemContract, retail.getId());
		commitFragment(discountsRetailsFragment, TAG_RETAILS_FROM_DISCOUNTS, true);
	}


	/**
	 * Each of these four public methods only delegates to showRetailDetail(null); onBackRequested
	 * uses this one.
	 */
	public final void showDetailHomeThird() {
		showRetailDetail(null);
	}


	public final void showDetailHomeFourth() {
		showRetailDetail(null);
	}


	public final void showDetailHomeFifth() {
		showRetailDetail(null);
	}


	public final void showDetailHomeSixth() {
		showRetailDetail(null);
	}


	// Goes back one step if there is a back stack, otherwise shows the detail screen
	private void showRetailDetail(Retail retail) {
		// retail is used only in the else branch; every caller except onCreate passes null.
		if (d().d() > 0) {
			d().b();
		} else {
			detailFragment = RetailDetailFragment.newInstance(retail);
			commitFragment(detailFragment, TAG_DETAIL, false);
		}
	}


	private void commitFragment(BaseFragment fragment, String tag, boolean addToStack) {
		// Every screen goes into R.id.fragment_container under its tag. transaction.a() runs only
		// when addToStack is true, which holds for every caller except showRetailDetail, and it
		// runs before the final transaction.b().
		w transaction = d().a();
		transaction.b(R.id.fragment_container, fragment, tag);
		if (addToStack) {
			transaction.a();
		}
		transaction.b();
	}
}
