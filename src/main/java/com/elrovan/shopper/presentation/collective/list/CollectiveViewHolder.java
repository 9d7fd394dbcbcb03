/*
 * Fills one collective card. initView looks up the card's text and image views, and bind writes a
 * collective's discount, name, logo, categories and location into them. bind relies on initView
 * having run first, because it uses the fields initView sets. A click anywhere on the card goes
 * through a CollectiveClickListener to the holder's listener.
 */
package com.elrovan.shopper.presentation.collective.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;

/**
 * Holds the views needed to show a Collective item, providing
 * methods to find the views as well as the logic needed to associate them with
 * corresponding information from a given item.
 */
public final class CollectiveViewHolder extends CollectiveCardBase {
    private View rootView;
    private TextView discountQtyView;
    private TextView discountReasonView;
    private TextView[] categoryViews;
    private TextView locationView;
    private ImageView logoView;

    /**
     * Number of category slots, read from the card_show_num_categories resource in initView and
     * passed on to bindActivities.
     */
    private int categoryCount;

    public CollectiveViewHolder(View view, CollectiveItemContract listener) {
        super(view, listener);
    }

    @Override
    public void initView(View view) {
        categoryCount = view.getContext().getResources().getInteger(R.integer.card_show_num_categories);
        rootView = view;
        discountQtyView = (TextView) view.findViewById(R.id.list_item_retail_contributor_collective_tv_discount_qty);
        discountReasonView = (TextView) view.findViewById(R.id.list_item_retail_contributor_collective_tv_discount_reason);
        locationView = (TextView) view.findViewById(R.id.list_item_retail_contributor_collective_tv_location);
        logoView = (ImageView) view.findViewById(R.id.list_item_retail_contributor_collective_iv_logo);
        // The array is one longer than the configured count, and the three category text views
        // fill indices 0 to 2.
        categoryViews = new TextView[categoryCount + 1];
        categoryViews[0] = (TextView) view.findViewById(R.id.list_item_retail_contributor_collective_activity_tv_1);
        categoryViews[1] = (TextView) view.findViewById(R.id.list_item_retail_contributor_collective_activity_tv_2);
        categoryViews[2] = (TextView) view.findViewById(R.id.list_item_retail_contributor_collective_activity_tv_3);
    }

    @Override
    public void bind(Context context, Collective collective) {
        if (discountQtyView == null) {
            new StringBuilder("Error:").append(getClass().getName()).append(" you must call findViews() first");
        }
        // Each bind sets a new listener, which replaces the earlier one, so a click reports the
        // collective from the latest bind.
        rootView.setOnClickListener(CollectiveClickListener.create(this, collective));
        float discount = collective.getDiscountCoalition();
        // The discount is formatted with AppUtils.formatNumber and then placed into the
        // discount_text string.
        discountQtyView.setText(context.getString(R.string.discount_text, AppUtils.formatNumber(discount)));
        discountReasonView.setText(context.getString(R.string.discount_reason, collective.getName()));
        ImageLoadHelper.loadImageWithFade(context, logoView, collective.getUrlImageIcon());

        // The category views and the configured count go to the base class's bindActivities.
        bindActivities(categoryViews, context, collective, categoryCount);

        String locationString = null;

        if (collective.getLocation() != null)
            locationString = collective.getLocation().getLocationLevel5And3Names();

        // A null location, or a null name string from it, hides the view with GONE so it takes no
        // space in the card.
        if (locationString != null) {
            locationView.setText(locationString);
            locationView.setVisibility(View.VISIBLE);
        } else
            locationView.setVisibility(View.GONE);
    }
}
