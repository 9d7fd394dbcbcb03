/*
 * Shows one Onl's detail: a collapsing app bar with logo and title, a description, contact data,
 * link and remove-link buttons, and buttons leading to activities, service areas, offices, social
 * projects and the address. newInstance stores the Onl in the arguments, and a(Bundle) reads it
 * back to build an OnlDetailPresenter. The OnlDetailView methods, such as showCustomer and
 * showCustomerDetails, fill the views from a CustomerBase that must be an Onl. Clicks go through
 * small listener classes, either to the hosting activity through the listener field or to
 * linkCustomer and removeLink, and getOnl gives the activity the presenter's current customer.
 */
package com.elrovan.shopper.presentation.screens.detail.onl;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.screens.detail.common.DetailFragment;
import com.elrovan.shopper.presentation.shared.views.contactdata.ContactDataView;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

/**
 * Onl Detail Screen
 */
public final class OnlDetailFragment extends DetailFragment implements AppBarLayout.b_2, OnlDetailView {

  /**
   * Key shared by newInstance, a(Bundle) and the Intent extra read by OnlDetailActivity.
   */
  static final String ARG_ONL = "onl";

  private ViewStub infoViewStub;
  private ViewGroup descriptionContainer;
  private ViewGroup transitionsContainer;
  private View loadingView;

  private CollapsingToolbarLayout collapsingToolbar;
  private AppBarLayout appBar;
  private TextView titleView;
  private Toolbar toolbar;

  private ImageView logoView;
  private ImageView linkedView;
  private TextView descriptionView;
  private Button linkButton;
  private Button removeLinkButton;
  private ContactDataView contactView;
  private TwoLinesButtonView activitiesButton;
  private TwoLinesButtonView servicesButton;
  private TwoLinesButtonView officesButton;
  private TwoLinesButtonView addressButton;
  private TwoLinesButtonView psButton;
  private TextView expandedTitleView;

  /**
   * Implemented by the hosting activity; each method is reached from one button's click listener.
   */
  public interface Listener {
    void openPsList();

    void openActivities();

    void openServiceAreas();

    void openOffices();
  }

  @Override public final String getScreenName() {
    return "ONL Detail";
  }

  /**
   * The Onl is put in a Bundle under ARG_ONL and handed to e(args), and a null Onl is accepted.
   */
  public static OnlDetailFragment newInstance(Onl onl) {
    OnlDetailFragment fragment = new OnlDetailFragment();
    Bundle args = new Bundle();
    args.putParcelable(OnlDetailFragment.ARG_ONL, onl);
    fragment.e(args);
    return fragment;
  }

  /**
   * Package-private so the click listeners can read it; set only in a(Context), and left null when
   * the context does not implement Listener.
   */
  OnlDetailFragment.Listener listener;

  @Override public final void a(Bundle savedInstanceState) {
    Onl onl = null;
    // Missing arguments or a missing ARG_ONL entry leave onl null, and the presenter is still
    // built with it.
    if (f() != null) {
      if (f().getParcelable(ARG_ONL) != null) {
        onl = f().getParcelable(ARG_ONL);
      }
    }
    OnlDetailPresenter presenter = new OnlDetailPresenter(this, onl);
    // The presenter is set up before super.a(savedInstanceState) runs.
    initPresenter(presenter);
    super.a(savedInstanceState);
  }

  @Override public final void a(Context context) {
    super.a(context);
    if (context instanceof Listener) {
      listener = (Listener) context;
    } else {
      new StringBuilder("Error: ").append(getClass().getName())
          .append(" - Activity not implements ")
          .append(Listener.class.getName());
    }
  }

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    View view = inflater.inflate(R.layout.fragment_detail_onl, container, false);
    logoView = (ImageView) view.findViewById(R.id.detail_iv_logo);
    linkedView = (ImageView) view.findViewById(R.id.detail_iv_linked);

    descriptionView = (TextView) view.findViewById(R.id.onl_detail_tv_description);
    linkButton = (Button) view.findViewById(R.id.onl_detail_btn_link);
    linkButton.setOnClickListener(LinkClickListener.create(this));
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    // The title view is taken as the toolbar's first child, so the layout must keep a TextView at
    // that position.
    titleView = (TextView) toolbar.getChildAt(0);
    expandedTitleView = (TextView) view.findViewById(R.id.detail_tv_expanded_multiline_title);
    collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.detail_collapsing_toolbar);
    appBar = (AppBarLayout) view.findViewById(R.id.detail_app_bar);
    descriptionContainer = (ViewGroup) view.findViewById(R.id.onl_detail_description_container);
    transitionsContainer = (ViewGroup) view.findViewById(R.id.onl_detail_transitions_container);
    infoViewStub = (ViewStub) view.findViewById(R.id.onl_detail_viewstub_info);

    loadingView = view.findViewById(R.id.loading_view);

    // The info stub is inflated at once, so the contact view, the remove-link button and the list
    // buttons can be looked up and wired here; later visibility calls on the stub then apply to
    // this inflated layout.
    View infoLayout = infoViewStub.inflate();
    contactView = (ContactDataView) infoLayout.findViewById(R.id.onl_detail_v_contact);

    removeLinkButton = (Button) infoLayout.findViewById(R.id.onl_detail_btn_remove_link);
    removeLinkButton.setOnClickListener(RemoveLinkClickListener.create(this));

    officesButton = (TwoLinesButtonView) infoLayout.findViewById(R.id.onl_detail_btn_offices);
    officesButton.setOnClickListener(OfficesClickListener.create(this));
    activitiesButton = (TwoLinesButtonView) infoLayout.findViewById(R.id.onl_detail_btn_activities);
    activitiesButton.setOnClickListener(ActivitiesClickListener.create(this));
    servicesButton =
        (TwoLinesButtonView) infoLayout.findViewById(R.id.onl_detail_btn_service_areas);
    servicesButton.setOnClickListener(ServiceAreasClickListener.create(this));

    psButton = (TwoLinesButtonView) infoLayout.findViewById(R.id.onl_detail_btn_ps);
    psButton.setOnClickListener(PsClickListener.create(this));

    addressButton = (TwoLinesButtonView) infoLayout.findViewById(R.id.onl_detail_btn_address);
    // The address button is disabled and gets no click listener, so it only shows the address
    // text.
    addressButton.setEnabled(false);
    return view;
  }

  @Override public final void setConnected(Context context, boolean value) {
    super.setConnected(context, value);
    // Both link buttons follow the connection state: enabled when value is true, disabled when
    // false.
    linkButton.setEnabled(value);
    removeLinkButton.setEnabled(value);
  }

  @Override public final void setInNetwork(boolean inNetwork) {
    // DetailFragment.updateActionButtons decides from inNetwork how the two buttons and the linked
    // badge are shown.
    DetailFragment.updateActionButtons(inNetwork, removeLinkButton, linkButton, linkedView);
  }

  @Override public final void showShopper(Shopper customer, CustomerBase reference) {
    super.showShopperCustomer(customer, reference);
  }

  /************************************************************************************************
   * OnlDetailView implements
   ************************************************************************************************/

  @Override public final void showCustomer(CustomerBase customer) {
    // Any CustomerBase that is not an Onl fails this cast.
    Onl onl = (Onl) customer;
    setupToolbar(toolbar);
    String title = onl.getName();
    String image = onl.getUrlImageLarge();
    collapsingToolbar.setTitle(title);
    // A URL of length 1 or more selects the logo layout; a null or empty URL falls back to the
    // plain app bar with only the title text.
    if (image != null && image.length() > 0) {
      //Onl logo
      ImageLoadHelper.loadImageImmediate(g(), logoView, onl.getUrlImageLarge());
      bindTitle(expandedTitleView, collapsingToolbar, title, lines -> {
        // Only a title that takes two or more lines passes this fragment to appBar.a; a one-line
        // title does not.
        if (lines > 1) {
          appBar.a(OnlDetailFragment.this);
        }
      });
      logoView.setVisibility(View.VISIBLE);
    } else {
      configureAppBar(appBar, toolbar, titleView);
      setTitleText(collapsingToolbar, titleView, title);
    }
  }

  @Override public final void showCustomerDetails(CustomerBase customer) {
    Onl onl = (Onl) customer;
    // A null customer leaves every view untouched.
    if (onl != null) {
      descriptionView.setText(onl.getLongDescription());
      Contact contact = onl.getContact();
      if (contact != null) {
        contactView.setContact(contact);
      }
      int n = onl.getSocialProjectNum();
      // For example n = 3 shows the Ps button with the social_projects_num text formatted with 3,
      // while n = 0 or less hides it.
      if (n > 0) {
        psButton.setVisibility(View.VISIBLE);
        psButton.setSubtitle(a(R.string.social_projects_num, new Object[]{Integer.valueOf(n)}));
      } else {
        psButton.setVisibility(View.GONE);
      }
      // The offices button shows only for a non-null, non-empty offices list.
      if (onl.getOffices() != null && onl.getOffices().size() > 0) {
        officesButton.setVisibility(View.VISIBLE);
      } else {
        officesButton.setVisibility(View.GONE);
      }
      Location address = onl.getLocation();
      if (address != null) {
        addressButton.setVisibility(View.VISIBLE);
        addressButton.setSubtitle(address.getCompleteAddress());
      } else {
        addressButton.setVisibility(View.GONE);
      }
      // The link buttons are refreshed last, from the Onl's isImLinked flag.
      setInNetwork(onl.isImLinked());
    }
  }

  @Override public final void hideContactDetails() {
    // INVISIBLE hides the inflated info layout but keeps its space in the layout.
    infoViewStub.setVisibility(View.INVISIBLE);
  }

  @Override public final void showLoading() {
    beginAnimatedTransition(transitionsContainer);
    beginFadeTransition(descriptionContainer);
    infoViewStub.setVisibility(View.VISIBLE);
    removeFromParent(loadingView);
  }

  @Override public final void hideLoading() {
    removeFromParent(loadingView);
  }

  @Override public final void onAppBarOffsetChanged(int offset) {
    // The offset goes to updateTitleForOffset together with the expanded title and the collapsing
    // toolbar, with a false flag.
    updateTitleForOffset(offset, expandedTitleView, collapsingToolbar, false);
  }

  /************************************************************************************************
   * Getters
   ************************************************************************************************/

  public final Onl getOnl() {
    // Returns the presenter's current customer field cast to Onl; the activity reads it for ids
    // and list screens, so it needs the presenter created in a(Bundle).
    return (Onl) ((OnlDetailPresenter) getPresenter()).customer;
  }
}
