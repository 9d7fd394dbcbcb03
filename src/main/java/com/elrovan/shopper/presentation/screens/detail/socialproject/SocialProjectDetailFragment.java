/*
 * Shows one social project: a collapsing app bar with logo and title, a description, contact data,
 * activity and service-area buttons, and link and remove-link actions. newInstance stores the
 * project in the arguments under socialproject, and a(Bundle) reads it back and builds a
 * SocialProjectDetailPresenter before super.a. The view-creating a(...) looks up every widget and
 * inflates the info stub at once, so the DetailView callbacks that fill or toggle those widgets
 * find them in place. Button clicks go out through small listener classes to linkCustomer,
 * removeLink and openOnlineList, and the list request goes on to the host's Listener.
 */
package com.elrovan.shopper.presentation.screens.detail.socialproject;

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
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.screens.detail.common.DetailFragment;
import com.elrovan.shopper.presentation.screens.detail.common.DetailView;
import com.elrovan.shopper.presentation.shared.views.contactdata.ContactDataView;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

import java.util.List;

public final class SocialProjectDetailFragment extends DetailFragment
        implements AppBarLayout.b_2, DetailView {

	/**
	 * Set in a(Context) only when the host implements Listener; openOnlineList depends on it.
	 */
	private Listener listener;

	private ViewGroup transitionsContainer;
	private ImageView logoImage;
	private ImageView linkedImage;
	private TextView onlineNameText;
	private TextView descriptionText;
	private Button linkButton;
	private Button removeLinkButton;

	private CollapsingToolbarLayout collapsingToolbar;

	private ContactDataView contactView;
	private ViewStub infoStub;
	private View loadingView;
	private TwoLinesButtonView serviceAreasButton;
	private TwoLinesButtonView activitiesButton;
	private ViewGroup descriptionContainer;
	private AppBarLayout appBar;
	private Toolbar toolbar;
	private TextView expandedTitle;
	private TextView toolbarTitle;

	public static SocialProjectDetailFragment newInstance(SocialProject newSoppro) {
		SocialProjectDetailFragment fragment = new SocialProjectDetailFragment();
		Bundle arguments = new Bundle();
        arguments.putParcelable("socialproject", newSoppro);
        fragment.e(arguments);
		return fragment;
	}

	@Override public final String getScreenName() {
		return "SocialProject Detail";
	}

	@Override public final void a(final Bundle savedInstanceState) {
        SocialProject socialProject = null;
        Bundle arguments = f();
        if (arguments != null) {
            // Stays null when f() returns null, so the presenter then starts with no project.
            socialProject = (SocialProject) arguments.getParcelable("socialproject");
        }
        initPresenter(new SocialProjectDetailPresenter(this, socialProject));
		super.a(savedInstanceState);
	}

	@Override public final void a(Context context) {
		super.a(context);

		if (context instanceof Listener) {
			listener = (Listener) context;
		} else {
			new StringBuilder()
                    .append("Error: ")
                    .append(getClass().getName())
					.append(" - Activity not implements ").append(Listener.class.getName());
		}
	}

	@Override public final View a(final LayoutInflater inflater,
                                  final ViewGroup container,
								  Bundle savedInstanceState) {

		//region SETUP LAYOUT
		View view = inflater.inflate(R.layout.fragment_detail_socialproject,
                container, false);

		logoImage = (ImageView) view.findViewById(R.id.detail_iv_logo);
		linkedImage = (ImageView) view.findViewById(R.id.detail_iv_linked);
		onlineNameText = (TextView) view.findViewById(R.id.ps_detail_tv_onl_name);
		descriptionText = (TextView) view.findViewById(R.id.ps_detail_tv_description);

		descriptionContainer = (ViewGroup) view
				.findViewById(R.id.socialproject_detail_description_container);
		transitionsContainer = (ViewGroup) view
				.findViewById(R.id.socialproject_detail_transitions_container);
		infoStub = (ViewStub) view
				.findViewById(R.id.socialproject_detail_viewstub_info);
		loadingView = view.findViewById(R.id.loading_view);

		// Compact toolbar
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The title TextView is taken as the toolbar's first child, so the layout has to keep it
        // at index 0.
        toolbarTitle = (TextView) toolbar.getChildAt(0);

		//Bigger appbar
		expandedTitle = (TextView) view
                .findViewById(R.id.detail_tv_expanded_multiline_title);
        collapsingToolbar = (CollapsingToolbarLayout) view
				.findViewById(R.id.detail_collapsing_toolbar);
        appBar = (AppBarLayout) view.findViewById(R.id.detail_app_bar);
		//endregion

		//region ACTION BUTTONS
        final View infoView = infoStub.inflate();

        contactView = (ContactDataView) infoView
                .findViewById(R.id.ps_detail_v_contact);

        // linkButton comes from the main layout; the other buttons come from the inflated info
        // view.
        linkButton = (Button) view
					.findViewById(R.id.ps_detail_btn_link);
        linkButton.setOnClickListener(LinkClickListener.create(this));
		removeLinkButton = (Button) infoView
					.findViewById(R.id.ps_detail_btn_remove_link);
        removeLinkButton.setOnClickListener(RemoveLinkClickListener.create(this));
        serviceAreasButton = (TwoLinesButtonView) infoView
                .findViewById(R.id.ps_detail_btn_service_areas);
        serviceAreasButton.setOnClickListener(ServiceAreasClickListener.create(this));
        // activitiesButton gets no click listener, and showCustomerDetails keeps it disabled.
        activitiesButton = (TwoLinesButtonView) infoView
                .findViewById(R.id.ps_detail_btn_activities);
		//endregion

		return view;
	}

    @Override public final void setConnected(Context appContext, boolean isConnected) {
        super.setConnected(appContext, isConnected);
        // Uses both buttons, so this must run after view creation.
        linkButton.setEnabled(isConnected);
        removeLinkButton.setEnabled(isConnected);
    }

    @Override public final void showCustomerDetails(CustomerBase customerBase) {
        SocialProject socialProject = (SocialProject) customerBase;
        // A null customer leaves every view unchanged. The cast above fails for a CustomerBase
        // that is not a SocialProject.
        if (socialProject != null) {
            descriptionText.setText(socialProject
                    .getLongDescription());
            Contact socialProjectContact = socialProject.getContact();
            if (socialProjectContact != null) {
                contactView.setContact(socialProjectContact);
            }
            String activityName = null;
            // Only the first activity's name is shown. For example, activities Tutoring and Meals
            // give the subtitle Tutoring, while an empty or null list hides the button.
            if (socialProject.getActivities() != null
                    && socialProject.getActivities().size() > 0) {
                activityName = socialProject.getActivities().get(0).getName();
            }
            activitiesButton.setEnabled(false);
            if (activityName != null) {
                activitiesButton.setVisibility(View.VISIBLE);
                activitiesButton.setSubtitle(activityName);
            } else {
                activitiesButton.setVisibility(View.GONE);
            }
            List<Location> socialProjectAreas = socialProject
                    .getServiceArea();
            // With no areas or a null list, the button is hidden. Exactly one area shows its
            // location levels as the subtitle with the button disabled. Two or more areas show a
            // fixed subtitle, enable the button and swap its listener for
            // MultipleServiceAreasClickListener.
            if (socialProjectAreas != null && socialProjectAreas.size() > 0) {
                serviceAreasButton.setVisibility(View.VISIBLE);
                if (socialProjectAreas.size() == 1) {
                    serviceAreasButton.setEnabled(false);
                    serviceAreasButton.setSubtitle(socialProjectAreas
                            .get(0).getLocationLevelsString());
                } else {
                    serviceAreasButton.setEnabled(true);
                    serviceAreasButton
                            .setSubtitle(b(
                                    R.string.onl_services_area_subtitle));
                    serviceAreasButton
                            .setOnClickListener(MultipleServiceAreasClickListener.create
                                    (this));
                }
            } else {
                serviceAreasButton
                        .setVisibility(View.GONE);
            }
            // The link state comes from isImLinked and goes through the same setInNetwork path
            // that outside callers use.
            setInNetwork(socialProject.isImLinked());
        }
    }

    @Override public final void hideContactDetails() {
        // INVISIBLE keeps the info view's space in the layout, unlike GONE.
        infoStub.setVisibility(View.INVISIBLE);
    }

    @Override public final void hideLoading() {
        removeFromParent(loadingView);
    }

    @Override public final void showLoading() {
        // Transitions are started on both containers before the info view is shown and loadingView
        // is removed, the same removal that hideLoading does.
        beginAnimatedTransition(transitionsContainer);
        beginAnimatedTransition(descriptionContainer);
        infoStub.setVisibility(View.VISIBLE);
        removeFromParent(loadingView);
    }

    @Override public final void setInNetwork(boolean isInNetwork) {
        // removeLinkButton, linkButton and linkedImage are passed in that order.
        updateActionButtons(isInNetwork,
                removeLinkButton, linkButton, linkedImage);
    }

    @Override public final void showShopper(Shopper shopper, CustomerBase customer) {
        super.showShopperCustomer(shopper, customer);
    }

    @Override public final void showCustomer(CustomerBase customer) {
        // Unlike showCustomerDetails, there is no null check here, so customer must be a non-null
        // SocialProject.
        SocialProject socialProject = (SocialProject) customer;
        // region CUSTOMER
        setupToolbar(toolbar);
        String name = socialProject.getName();
        String largeImageUrl = socialProject.getUrlImageLarge();
        collapsingToolbar.setTitle(name);
        // A non-empty large image URL selects the expanded header, with the logo loaded and the
        // title bound to the collapsing toolbar. A null or empty URL configures the compact app
        // bar with a plain title instead.
        if (largeImageUrl != null && largeImageUrl.length() > 0) {
            ImageLoadHelper.loadImageImmediate(g(), logoImage,
                    socialProject.getUrlImageLarge());
            final SocialProjectDetailFragment fragment = this;
            bindTitle(expandedTitle, collapsingToolbar, name,
				offset -> {
                    // appBar.a is called with this fragment, which implements AppBarLayout.b_2,
                    // only for offsets above 1; for example, offset 1 does nothing and offset 2
                    // makes the call.
                    if (offset > 1) {
                        fragment.appBar.a(fragment);
                    }
            });
            logoImage.setVisibility(View.VISIBLE);
        } else {
            configureAppBar(appBar, toolbar, toolbarTitle);
            setTitleText(collapsingToolbar, toolbarTitle, name);
        }
        //endregion
    }

    final void openOnlineList() {
        // Requires a host that implements Listener, otherwise listener is null here.
        listener.showOnlineList();
    }

    @Override
	public final void setScrollOffset(int offset) {
		// Scroll offsets go to updateTitleForOffset together with the expanded and collapsing
		// titles and the flag false.
		updateTitleForOffset(offset, expandedTitle, collapsingToolbar, false);
	}

	/**
	 * Implemented by SocialProjectDetailActivity, whose showOnlineList opens the service-area
	 * list.
	 */
	public interface Listener {
        void showOnlineList();
	}
}
