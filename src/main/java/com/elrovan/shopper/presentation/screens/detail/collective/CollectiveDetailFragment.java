/*
 * Shows one collective: a collapsing toolbar with its name and an optional logo, plus description,
 * contact, type, address, offices, activities and contributors rows that come from a view stub.
 * The collective arrives in the "collective" argument and is handed to a
 * CollectiveDetailPresenter; getCollective later reads the presenter's customer field for the host
 * activity. Header data arrives through showCustomer and body data through showCustomerDetails.
 * The offices, activities and contributors rows only forward clicks to the activity listener. The
 * link and remove-link buttons call DetailFragment methods, and their enabled state follows
 * connectivity.
 */
package com.elrovan.shopper.presentation.screens.detail.collective;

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
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.collectives.CollectiveType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.screens.detail.common.DetailFragment;
import com.elrovan.shopper.presentation.shared.views.contactdata.ContactDataView;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

/**
 * Fragment para el detalle de una comunidad.
 *
 */
public final class CollectiveDetailFragment extends DetailFragment implements AppBarLayout.b_2, CollectiveDetailView {

    private View loadingView;
    private ViewGroup descriptionContainer;
    private ViewGroup transitionsContainer;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;
    private TextView toolbarTitle;
    private TextView expandedTitle;
    /**
     * Android's ViewStub passes later setVisibility calls to the view it inflated, which is how
     * showLoading and hideContactDetails show or hide the info block after inflation.
     */
    private ViewStub collectiveInfoStub;
    private Toolbar toolbar;
    private Button linkButton;
    private Button removeLinkButton;
    /**
     * Package-visible; set only when the attached context implements the listener, and read by the
     * three row click handlers.
     */
    CollectiveDetailFragmentListener listener;
    private ImageView logoView;
    private ImageView linkedIcon;
    private TextView descriptionView;
    private TwoLinesButtonView typeButton;
    private TwoLinesButtonView addressButton;
    private TwoLinesButtonView officesButton;
    private ContactDataView contactView;

    @Override
    public String getScreenName() {
        return "Collective Detail";
    }

    /**
     * The collective may be null; it is stored under the "collective" key that a(Bundle) reads
     * back.
     */
    public static CollectiveDetailFragment newInstance(Collective collective) {
        CollectiveDetailFragment fragment = new CollectiveDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("collective", collective);
        fragment.e(args);
        return fragment;
    }

    /**
     * The collective is read back from f() under the same key, or left null, and the presenter is
     * set up before super.a(state) runs.
     */
    @Override
    public void a(Bundle state) {
        Collective collective = null;
        if (f() != null && f().getParcelable("collective") != null) {
            collective = f().getParcelable("collective");
        }
        initPresenter(new CollectiveDetailPresenter(this, collective));
        super.a(state);
    }

    /**
     * The listener is taken only when the context implements CollectiveDetailFragmentListener;
     * otherwise the field keeps whatever value it had.
     */
    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof CollectiveDetailFragmentListener) {
            listener = (CollectiveDetailFragmentListener) context;
        } else {
            String msg = "Error: " + getClass().getName() + " - Activity not implements "
                    + CollectiveDetailFragmentListener.class.getName();
        }
    }

    /**
     * Implemented by CollectiveDetailActivity, which turns each click into a fragment swap.
     */
    public interface CollectiveDetailFragmentListener {
        void onActivitiesClick();

        void onOfficesClick();

        void onContributorsClick();
    }

    /**
     * Inflates fragment_detail_collective and wires the header and link button. It then inflates
     * the info stub right away, so every row inside it, including removeLinkButton, can be found
     * and wired before the view is returned.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_detail_collective, container, false);
        logoView = (ImageView) view.findViewById(R.id.detail_iv_logo);
        linkedIcon = (ImageView) view.findViewById(R.id.detail_iv_linked);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The toolbar's first child is used as its title view, so the layout must keep a TextView
        // at index 0.
        toolbarTitle = (TextView) (toolbar.getChildAt(0));
        expandedTitle = (TextView) view.findViewById(R.id.detail_tv_expanded_multiline_title);
        descriptionView = (TextView) view.findViewById(R.id.collective_detail_tv_description);
        descriptionContainer = (ViewGroup) view.findViewById(R.id.collective_detail_description_container);
        transitionsContainer = (ViewGroup) view.findViewById(R.id.collective_detail_transitions_container);
        collectiveInfoStub = (ViewStub) view.findViewById(R.id.collective_detail_viewstub_info);
        loadingView = view.findViewById(R.id.loading_view);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.detail_collapsing_toolbar);
        appBar = (AppBarLayout) view.findViewById(R.id.detail_app_bar);
        linkButton = (Button) view.findViewById(R.id.collective_detail_btn_link);
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CollectiveDetailFragment.super calls the DetailFragment method directly, even
                // from inside the anonymous listener.
                CollectiveDetailFragment.super.linkCustomer();
            }
        });

        View stubView = collectiveInfoStub.inflate();

        removeLinkButton = (Button) stubView.findViewById(R.id.collective_detail_btn_remove_link);
        removeLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectiveDetailFragment.super.removeLink();
            }
        });

        contactView = (ContactDataView) stubView.findViewById(R.id.collective_detail_v_contact);
        TwoLinesButtonView contributorsButton = (TwoLinesButtonView) stubView.findViewById(R.id.collective_detail_btn_contributors);
        contributorsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContributorsClick();
            }
        });
        typeButton = (TwoLinesButtonView) stubView.findViewById(R.id.collective_detail_btn_type);
        // The type and address rows only display a subtitle, so they are disabled and get no click
        // listeners.
        typeButton.setEnabled(false);
        officesButton = (TwoLinesButtonView) stubView.findViewById(R.id.collective_detail_btn_offices);
        officesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOfficesClick();
            }
        });
        TwoLinesButtonView activityButton = (TwoLinesButtonView) stubView.findViewById(R.id.collective_detail_btn_activity);
        activityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActivitiesClick();
            }
        });
        addressButton = (TwoLinesButtonView) stubView.findViewById(R.id.collective_detail_btn_address);
        addressButton.setEnabled(false);

        return view;
    }

    /**
     * Both link buttons follow connectivity; removeLinkButton is set only once the view has been
     * built, so this has to run after that.
     */
    @Override
    public void setConnected(Context context, boolean isConnected) {
        super.setConnected(context, isConnected);
        linkButton.setEnabled(isConnected);
        removeLinkButton.setEnabled(isConnected);
    }

    /**
     * A null collective leaves every view untouched. Rows hide when their data is missing: type
     * needs both a type and a name, address needs a location, and offices needs a non-empty list.
     * For example, an empty office list gives hasOffices false, so the row becomes GONE. A null
     * contact leaves contactView with whatever it showed before.
     */
    @Override
    public void showCustomerDetails(CustomerBase customerBase) {
        Collective collective = (Collective) customerBase;
        if (collective != null) {
            descriptionView.setText(collective.getLongDescription());
            Contact contact = collective.getContact();
            if (contact != null) {
                contactView.setContact(contact);
            }
            CollectiveType type = collective.getType();
            if (type != null && type.getName() != null) {
                typeButton.setVisibility(View.VISIBLE);
                typeButton.setSubtitle(type.getName());
            } else {
                typeButton.setVisibility(View.GONE);
            }
            Location location = collective.getLocation();
            if (location != null) {
                addressButton.setVisibility(View.VISIBLE);
                addressButton.setSubtitle(location.getCompleteAddress());
            } else {
                addressButton.setVisibility(View.GONE);
            }
            boolean hasOffices = collective.getOfficeList() != null && collective.getOfficeList().size() > 0;
            officesButton.setVisibility(hasOffices ? View.VISIBLE : View.GONE);
            // The link buttons and the linked icon are refreshed from isLinked on every details
            // update.
            setInNetwork(collective.isLinked());
        }
    }

    @Override
    public void hideContactDetails() {
        // INVISIBLE keeps the info block's space in the layout, where GONE would collapse it.
        collectiveInfoStub.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        removeFromParent(loadingView);
    }

    /**
     * Both this method and hideLoading remove loadingView; only this one starts the transitions
     * and reveals the info block.
     */
    @Override
    public void showLoading() {
        beginAnimatedTransition(transitionsContainer);
        beginFadeTransition(descriptionContainer);
        collectiveInfoStub.setVisibility(View.VISIBLE);
        removeFromParent(loadingView);
    }

    @Override
    public void setInNetwork(boolean isInNetwork) {
        updateActionButtons(isInNetwork, removeLinkButton, linkButton, linkedIcon);
    }

    @Override
    public void showShopper(Shopper shopper, CustomerBase customerBase) {
        super.showShopperCustomer(shopper, customerBase);
    }

    /**
     * The cast and getName() require a non-null collective. With a non-empty logo URL, the logo is
     * loaded and shown, and the fragment is passed to appBar.a only when bindTitle reports
     * lineCount above 1: a name wrapping to two lines qualifies, a one-line name does not. With no
     * logo, or an empty URL, the app bar is configured for the plain toolbar title instead.
     */
    @Override
    public void showCustomer(CustomerBase customerBase) {
        Collective collective = (Collective) customerBase;
        setupToolbar(toolbar);
        String title = collective.getName();
        String logoUrl = collective.getUrlImageLarge();
        collapsingToolbar.setTitle(title);
        if (logoUrl != null && logoUrl.length() > 0) {
            ImageLoadHelper.loadImageImmediate(g(), logoView, collective.getUrlImageLarge());
            final CollectiveDetailFragment fragment = this;
            // Listens to the app bar offset only when the title spans more than one line
            bindTitle(expandedTitle, collapsingToolbar, title, lineCount -> {
                if (lineCount > 1) {
                    fragment.appBar.a(fragment);
                }
            });
            logoView.setVisibility(View.VISIBLE);
        } else {
            configureAppBar(appBar, toolbar, toolbarTitle);
            setTitleText(collapsingToolbar, toolbarTitle, title);
        }
    }

    @Override
    public void setScrollState(int state) {
        updateTitleForOffset(state, expandedTitle, collapsingToolbar, false);
    }

    /**
     * Depends on the presenter created in a(Bundle); the host activity calls this before opening a
     * section or contributors screen.
     */
    public Collective getCollective() {
        return (Collective) ((CollectiveDetailPresenter) getPresenter()).customer;
    }
}
