/*
 * Shows one retail. The view built in a(LayoutInflater, ...) wires each button to a click listener
 * in this package, which either calls linkCustomer or removeLink on this fragment or forwards to
 * the host through listener. The RetailDetailPresenter created in a(Bundle) from the argument
 * Retail holds the customer that getRetail, updateMap and the listeners read, and it fills the
 * view through showCustomer, showCustomerDetails, setInNetwork and the loading methods. The map
 * object arrives through a(googleMap). updateMap runs both from that callback and from
 * showCustomerDetails, and it draws on the map only once map is set.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.screens.detail.common.DetailFragment;
import com.elrovan.shopper.presentation.shared.views.contactdata.ContactDataView;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class RetailDetailFragment extends DetailFragment implements AppBarLayout.b_2, RetailDetailView, com.google.android.gms.maps.e_2 {

	@Override
	public final String getScreenName() {
		return "Retail Detail";
	}

	/**
	 * Argument key written by newInstance and read in a(Bundle); it has the same text as the
	 * activity's extra key but is a separate constant.
	 */
	private static final String	RETAIL	= "retail";

	private ImageView			logoImage;
	private ImageView			linkedImage;
	private Toolbar				toolbar;
	private TextView			toolbarTitle;
	private TextView			expandedTitle;
	private ViewGroup			descriptionContainer;
	private ViewGroup			transitionsContainer;
	private TextView			descriptionText;
	private ViewStub			infoViewStub;
	private View				loadingView;
	private Button				linkButton;
	private Button				removeLinkButton;
	private ContactDataView			contactView;
	private TwoLinesButtonView	discountsButton;
	private TwoLinesButtonView	loyaltyButton;
	private TwoLinesButtonView	addressButton;
	private CollapsingToolbarLayout collapsingToolbar;
	private TextView			discountText;
	/**
	 * Package-private so the click listeners in this package can reach the host. It is set in
	 * a(Context) only when the context implements RetailDetailListener; otherwise it stays null.
	 */
	RetailDetailListener	listener;
	private AppBarLayout		appBar;

	/**
	 * Stays null until a(googleMap) stores it; updateMap checks it before any marker or camera
	 * work.
	 */
	private com.google.android.gms.maps.c_2 map;

	private final RetailDetailFragment self = this;


	/**
	 * The Retail is put in a Bundle under RETAIL, passed to e(args), and read back in a(Bundle); a
	 * null retail is stored as is.
	 */
	public static RetailDetailFragment newInstance(Retail retail) {
		RetailDetailFragment fragment = new RetailDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable(RETAIL, retail);
		fragment.e(args);
		return fragment;
	}


	@Override
	public final void a(Bundle savedInstanceState) {
		// retail stays null when f() returns null or holds nothing under RETAIL, and the presenter
		// is then built with null.
		Retail retail = null;
		if (f() != null && f().getParcelable(RETAIL) != null) {
			retail = f().getParcelable(RETAIL);
		}
		// The presenter exists before super.a runs and is built from this retail, which later
		// methods read back as its customer.
		initPresenter(new RetailDetailPresenter(this, retail));
		super.a(savedInstanceState);
		a_(retail.isShopperLinked());
	}


	@Override
	public final void a(Context context) {
		super.a(context);
		// RetailDetailActivity implements this interface, so in that host listener is set here.
		if (context instanceof RetailDetailListener) {
			this.listener = (RetailDetailListener) context;
		} else {
			new StringBuilder("Error: ").append(getClass().getName()).append(" - Activity not implements ").append(RetailDetailListener.class.getName());
		}
	}


	@Override
	public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The info section comes from inflating infoViewStub below, so contactView and the
		// remove-link, discounts, products, loyalty and address buttons exist only after this
		// method has run.
		View rootView = inflater.inflate(R.layout.fragment_detail_retail, container, false);

		logoImage = (ImageView) rootView.findViewById(R.id.detail_iv_logo);
		linkedImage = (ImageView) rootView.findViewById(R.id.detail_iv_linked);
		toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
		// Takes the toolbar's first child as its title, so the layout must keep a TextView at
		// index 0 or this cast fails.
		toolbarTitle = (TextView) toolbar.getChildAt(0);
		expandedTitle = (TextView) rootView.findViewById(R.id.detail_tv_expanded_multiline_title);

		descriptionContainer = (ViewGroup) rootView.findViewById(R.id.retail_detail_description_container);
		transitionsContainer = (ViewGroup) rootView.findViewById(R.id.retail_detail_transitions_container);
		descriptionText = (TextView) rootView.findViewById(R.id.retail_detail_tv_description);
		discountText = (TextView) rootView.findViewById(R.id.retail_detail_tv_discount);
		infoViewStub = (ViewStub) rootView.findViewById(R.id.retail_detail_viewstub_info);
		loadingView = rootView.findViewById(R.id.loading_view);
		collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.detail_collapsing_toolbar);

		appBar = (AppBarLayout) rootView.findViewById(R.id.detail_app_bar);

		// A new map object is created on every view creation and placed into
		// retail_detail_map_container; map stays null until a(googleMap) receives it.
		com.google.android.gms.maps.g mapFragment = com.google.android.gms.maps.g.w();
		mapFragment.a(this);
		j().a().b(R.id.retail_detail_map_container, mapFragment).b();

		linkButton = (Button) rootView.findViewById(R.id.retail_detail_btn_link);
		linkButton.setOnClickListener(LinkClickListener.create(this));

		// After this inflate, visibility changes made on infoViewStub in hideContactDetails and
		// showLoading apply to the inflated info view, as Android's ViewStub does once inflated.
		View infoView = infoViewStub.inflate();
		contactView = (ContactDataView) infoView.findViewById(R.id.retail_detail_v_contact);

		removeLinkButton = (Button) infoView.findViewById(R.id.retail_detail_btn_remove_link);
		removeLinkButton.setOnClickListener(RemoveLinkClickListener.create(this));

		discountsButton = (TwoLinesButtonView) infoView.findViewById(R.id.retail_detail_btn_discounts);
		discountsButton.setOnClickListener(DiscountsClickListener.create(this));

		((TwoLinesButtonView) infoView.findViewById(R.id.retail_detail_btn_products)).setOnClickListener(ProductsClickListener.create(this));

		loyaltyButton = (TwoLinesButtonView) infoView.findViewById(R.id.retail_detail_btn_loyalty);
		loyaltyButton.setOnClickListener(LoyaltyClickListener.create(this));

		addressButton = (TwoLinesButtonView) infoView.findViewById(R.id.retail_detail_btn_address);
		addressButton.setOnClickListener(AddressClickListener.create(this));

		return rootView;
	}


	@Override
	public final void a(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.menu_detail, menu);
		super.a(menu, menuInflater);
	}


	@Override
	public final void setConnected(Context context, boolean connected) {
		super.setConnected(context, connected);
		// Both buttons exist only after a(LayoutInflater, ...) has run; connected false disables
		// both linking and unlinking.
		linkButton.setEnabled(connected);
		removeLinkButton.setEnabled(connected);
	}


	@Override
	public final void showCustomerDetails(CustomerBase customer) {
		Retail retail = (Retail) customer;
		// A null customer leaves the view untouched. The discount text and both discount buttons
		// appear only when getMaxDiscount returns a discount whose name is non-null; for example,
		// a retail with no max discount hides all three.
		if (retail != null) {
			Discount maxDiscount = retail.getMaxDiscount();
			if (null != maxDiscount && maxDiscount.getName() != null) {
				discountText.setVisibility(View.VISIBLE);
				// The string resource receives the formatted discount as text plus the discount
				// name; each button subtitle receives the matching formatted maximum quantity.
				discountText.setText(i().getString(R.string.discount_text_and_reason, String.valueOf(maxDiscount.getDiscountFormatted()), maxDiscount.getName() != null ? maxDiscount.getName() : ""));
				loyaltyButton.setVisibility(View.VISIBLE);
				loyaltyButton.setSubtitle(a(R.string.retail_detail_discount_max, retail.getMaxDiscountLoyaltyQtyFormatted()));
				discountsButton.setVisibility(View.VISIBLE);
				discountsButton.setSubtitle(a(R.string.retail_detail_discount_max, retail.getMaxDiscountSegmentationQtyFormatted()));
			} else {
				// Discounts
				discountsButton.setVisibility(View.GONE);
				loyaltyButton.setVisibility(View.GONE);
				discountText.setVisibility(View.GONE);
			}

			// The link state and the map are refreshed each time details arrive, not only the
			// first time.
			setInNetwork(retail.isShopperLinked());
			updateMap(retail);
			descriptionText.setText(retail.getLongDescription());

			Contact contact = retail.getContact();
			// A null contact leaves whatever contactView was already showing.
			if (contact != null) {
				contactView.setContact(contact);
			}
		}
	}


	@Override
	public final void hideContactDetails() {
		// INVISIBLE keeps the info view's space in the layout, unlike GONE.
		infoViewStub.setVisibility(View.INVISIBLE);
	}


	@Override
	public final void hideLoading() {
		removeFromParent(loadingView);
	}


	@Override
	public final void showLoading() {
		// Both transitions begin before the info view becomes visible; like hideLoading, this also
		// removes loadingView.
		beginAnimatedTransition(transitionsContainer);
		beginFadeTransition(descriptionContainer);
		infoViewStub.setVisibility(View.VISIBLE);
		removeFromParent(loadingView);
	}


	@Override
	public final void setInNetwork(boolean inNetwork) {
		// The shared helper receives the remove-link button, the link button and the linked badge,
		// in that order.
		DetailFragment.updateActionButtons(inNetwork, removeLinkButton, linkButton, linkedImage);
	}


	@Override
	public final void showShopper(Shopper shopper, CustomerBase customer) {
		super.showShopperCustomer(shopper, customer);
	}


	@Override
	public final void showCustomer(CustomerBase customer) {
		Retail retail = (Retail) customer;

		setupToolbar(toolbar);

		String name = retail.getName();
		String urlImage = retail.getUrlImageLarge();
		collapsingToolbar.setTitle(name);

		// A non-empty image URL loads the logo and binds the expanded title. A null or zero-length
		// URL skips the logo and puts the name into toolbarTitle instead.
		if (urlImage != null && urlImage.length() > 0) {
			ImageLoadHelper.loadImageImmediate(g(), logoImage, retail.getUrlImageLarge());
			RetailDetailFragment fragment = self;
			// The callback acts only for offsets above 1: offset 1 does nothing, while offset 2
			// passes this fragment to appBar.a.
			bindTitle(expandedTitle, collapsingToolbar, name, offset -> {
				if (offset > 1) {
					fragment.appBar.a(fragment);
				}
			});

			logoImage.setVisibility(View.VISIBLE);
		} else {
			configureAppBar(appBar, toolbar, toolbarTitle);
			setTitleText(collapsingToolbar, toolbarTitle, name);
		}
	}


	private void updateMap(Retail retail) {
		// The address subtitle is set even when the map is not ready; marker and camera work waits
		// until map is set.
		addressButton.setSubtitle(retail.getCompleteAddress());
		if (map != null) {
			// Marker icon
			com.google.android.gms.maps.model.a_2 icon = com.google.android.gms.maps.model.b_2.a();

			// Add a marker with icon
			MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(retail.getLatitude(), retail.getLongitude())).icon(icon);
			// The marker uses the argument's coordinates, while the camera below targets the
			// presenter's customer.
			map.a(markerOptions);

			// Update camera position
			Retail newRetail = (Retail) ((RetailDetailPresenter) getPresenter()).customer;
			map.a(com.google.android.gms.maps.b_2.a(new LatLng(newRetail.getLatitude(), newRetail.getLongitude()), 18.0F));
		}
	}


	@Override
	public final void a(com.google.android.gms.maps.c_2 googleMap) {
		// Stores the map, then draws the retail if the presenter already holds one; otherwise
		// showCustomerDetails draws it later through updateMap.
		this.map = googleMap;
		if (map != null) {
			googleMap.c().a(true);
		}

		Retail retail = (Retail) ((RetailDetailPresenter) getPresenter()).customer;
		if (retail != null) {
			updateMap(retail);
		}
	}


	@Override
	public final void updateTitle(int scale) {
		updateTitleForOffset(scale, expandedTitle, collapsingToolbar, false);
	}

	/**
	 * Casts the presenter's current customer. The activity calls this when opening products,
	 * loyalty, collectives and both retail lists.
	 */
	public final Retail getRetail() {
		return (Retail) ((RetailDetailPresenter) getPresenter()).customer;
	}

	/**
	 * Implemented by RetailDetailActivity. openMap and showDiscounts receive the presenter's
	 * customer, while showProducts and showLoyalty leave the activity to fetch it through
	 * getRetail.
	 */
	public interface RetailDetailListener {

		void openMap(Retail retail);


		void showProducts();


		void showDiscounts(Retail retail);


		void showLoyalty();
	}
}
