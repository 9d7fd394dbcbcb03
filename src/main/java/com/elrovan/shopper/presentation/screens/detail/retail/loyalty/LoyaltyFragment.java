/*
 * Shows a retail's loyalty details: a list of services, a list of discounts, and a button that
 * asks the host activity to open the discounts screen. The retail id and both lists arrive in the
 * arguments bundle and are handed to a LoyaltyPresenter in onCreate. The presenter's onStart then
 * calls renderServices and renderDiscounts, which rebuild the two containers from the presenter's
 * lists. Each discount row gets an info button whose click DiscountInfoClickListener turns into an
 * explanation shown by the presenter. Back and discount requests reach the host activity through
 * the LoyaltyListener set in onAttach.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.loyalty;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.LoyaltyDiscount;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyFragment
        extends BaseFragment
        implements LoyaltyView {
    /**
     * Set only when the host implements LoyaltyListener. The back and discounts click listeners
     * read it at click time.
     */
    LoyaltyListener listener;
    private TwoLinesButtonView discountsButton;
    /**
     * Both containers are filled only by the render methods and exist only after onCreateView has
     * run.
     */
    private ViewGroup discountsContainer;
    private ViewGroup servicesContainer;

    @Override
    public final String getScreenName() {
        return "Retail Detail / Loyalty";
    }

    public static LoyaltyFragment newInstance(long retailId,
            List<Benefit> services,
            List<LoyaltyDiscount> discounts) {
        Bundle args = new Bundle();
        args.putLong("key_bundle_id", retailId);
        // The casts need ArrayList instances or null. A null list is stored as null and later
        // rendered as the empty placeholder row.
        args.putParcelableArrayList("key_bundle_services", (ArrayList) services);
        args.putParcelableArrayList("key_bundle_discounts", (ArrayList) discounts);
        LoyaltyFragment fragment = new LoyaltyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        List<Benefit> services = null;
        List<LoyaltyDiscount> discounts = null;
        long retailId = 0;

        Bundle args = this.getArguments();
        // Without arguments the presenter gets id 0 and null lists, which the render methods show
        // as placeholders.
        if (args != null) {
            retailId = getArguments().getLong("key_bundle_id");
            services = getArguments().getParcelableArrayList("key_bundle_services");
            discounts = getArguments().getParcelableArrayList("key_bundle_discounts");
        }

        // The presenter is set before super.onCreate is called.
        this.initPresenter(new LoyaltyPresenter(this, retailId, services, discounts));
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_retail_loyalty, container, false);
        discountsButton =
                (TwoLinesButtonView) view.findViewById(
                        R.id.retail_detail_loyalty_btn_discounts);
        // Clicks go through DiscountsClickListener to the host's onDiscountsRequested.
        discountsButton.setOnClickListener(DiscountsClickListener.create(this));
        discountsContainer = (ViewGroup) view.findViewById(
                R.id.retail_detail_loyalty_incentives_item_container);
        servicesContainer = (ViewGroup) view.findViewById(
                R.id.retail_detail_loyalty_services_item_container);
        Toolbar toolbar = (Toolbar) view.findViewById(
                R.id.toolbar);
        final ToolbarHost toolbarHost =
                ToolbarHostFactory.createFromToolbar(toolbar, (f_2) this.getActivity());
        Toolbar hostToolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(getString(
                R.string.retail_loyalty),
                true);
        // The navigation icon click asks the host to go back through BackClickListener.
        toolbarHost.setNavigationClickListener(hostToolbar,
                BackClickListener.create(this));
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoyaltyListener) {
            this.listener = (LoyaltyListener) context;
        } else {
            new StringBuilder("Error: ").append(this.getClass().getName())
                    .append(" - Activity not implements ")
                    .append(LoyaltyListener.class.getName());
        }
    }

    /**
     * Rebuilds the discounts container from the presenter's list on each call. The container is
     * cleared first, so the render on every presenter onStart redraws instead of duplicating rows.
     */
    @Override
    public final void renderDiscounts() {
        LoyaltyPresenter presenter = (LoyaltyPresenter) this.getPresenter();
        Context context = this.getContext();
        ViewGroup container = this.discountsContainer;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;
        // A null or empty list gets a single placeholder row instead. For example, two discounts
        // produce two rows, and none produces one grey placeholder row.
        if (presenter.discounts != null && presenter.discounts.size() > 0) {
            for (LoyaltyDiscount discount : presenter.discounts) {
                view =
                        layoutInflater.inflate(R.layout.layout_detail_discount_loyalty, container,
                                false);

                ((TextView) view.findViewById(R.id.detail_discounts_item_tv_qty))
                        .setText(context.getResources()
                                .getString(R.string.discount_text,
                                        discount.getDiscountFormattedWithoutDecimals()));
                ((TextView) view.findViewById(R.id.detail_discounts_item_tv_reason))
                        .setText(discount.getName());
                // Each info button gets a listener bound to its own discount, so a click explains
                // that row's discount.
                container.addView(view);

                ((ImageButton) view.findViewById(R.id.discount_item_btn_info)).setOnClickListener(
                        DiscountInfoClickListener.create(presenter, discount));
            }
        } else {
            // The placeholder uses the segmentation layout, hides its amount field and shows the
            // no-discounts text in grey.
            view =
                    layoutInflater.inflate(R.layout.layout_detail_discount_segmentation, container,
                            false);
            ((TextView) view.findViewById(R.id.detail_discounts_item_tv_qty))
                    .setVisibility(View.GONE);
            TextView tvReason = (TextView) view.findViewById(R.id.detail_discounts_item_tv_reason);
            tvReason.setText(
                    context.getString(
                            R.string.placeholder_retail_detail_loyalty_no_discounts));

            // Context.getColor exists from API 23 (M); older versions read the color through
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvReason.setTextColor(
                        context.getColor(R.color.grey_light));
            } else {
                tvReason.setTextColor(
                        context.getResources().getColor(R.color.grey_light));
            }
            container.addView(view);
        }
    }

    /**
     * Same clear-and-rebuild pattern as renderDiscounts, applied to the services container.
     */
    @Override
    public final void renderServices() {
        LoyaltyPresenter presenter = (LoyaltyPresenter) this.getPresenter();
        Context context = this.getContext();
        ViewGroup container = this.servicesContainer;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;
        if (presenter.services != null && presenter.services.size() > 0) {
            for (Benefit service : presenter.services) {
                // Each service becomes one row, with its name as title and its description parsed
                // as HTML for the subtitle, so markup is rendered rather than shown as text.
                view =
                        layoutInflater.inflate(R.layout.layout_detail_loyalty_service,
                                container,
                                false);

                ((TextView) view.findViewById(R.id.detail_loyalty_service_item_tv_title))
                        .setText(service.getName());
                ((TextView) view.findViewById(R.id.detail_loyalty_service_item_tv_subtitle))
                        .setText(Html.fromHtml(service.getDescription()));
                container.addView(view);
            }
        } else {
            // With no services, the same service layout is reused as a placeholder: grey title
            // text and a hidden subtitle.
            view = layoutInflater.inflate(R.layout.layout_detail_loyalty_service, container, false);
            TextView title = (TextView) view.findViewById(R.id.detail_loyalty_service_item_tv_title);
            title.setText(
                    context.getString(R.string.placeholder_retail_detail_loyalty_no_services));
            // Same API 23 split as in renderDiscounts for reading the color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                title.setTextColor(
                        context.getColor(R.color.grey_light));
            } else {
                title.setTextColor(
                        context.getResources().getColor(R.color.grey_light));
            }

            ((TextView) view.findViewById(R.id.detail_loyalty_service_item_tv_subtitle))
                    .setVisibility(View.GONE);
            container.addView(view);
        }
    }

    /**
     * Implemented by the host activity to handle the discounts button and the toolbar navigation.
     */
    public interface LoyaltyListener {

        void onDiscountsRequested();

        void onBackRequested();
    }


}
