/*
 * Fills one retail card. initView finds the card's text and image views, and bind writes a
 * retail's discount, reason text, logo, type labels and location into them. bind needs initView to
 * have run first, because it uses the views that initView stores. The isContributor flag given at
 * construction picks which reason string bind shows. Card clicks go through RetailClickListener to
 * the holder's listener.
 */
package com.elrovan.shopper.presentation.retail.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;

/**
 * Holds the views needed to show a Retail item, providing
 * methods to find the views as well as the logic needed to associate them with
 * corresponding information from a given item.
 */
public final class RetailViewHolder extends RetailCardBase {
    private View rootView;
    private TextView discountQtyView;
    private TextView discountReasonView;
    private TextView[] typeViews;
    private TextView locationView;
    private ImageView logoView;

    /**
     * Fixed for the holder's life. true selects discount_reason_contributors and false selects
     * discount_reason.
     */
    private boolean isContributor;

    public RetailViewHolder(View view, RetailItemContract listener, int cardShowingCount, boolean isContributor) {
        // cardShowingCount goes straight to RetailCardBase, and this class never reads it.
        super(view, listener, cardShowingCount);
        this.isContributor = isContributor;
    }

    @Override
    public void initView(View view) {
        rootView = view;
        discountQtyView = (TextView) view.findViewById(R.id.list_item_retail_contributor_retail_tv_qty);
        discountReasonView = (TextView) view.findViewById(R.id.list_item_retail_contributor_retail_tv_reason);
        locationView = (TextView) view.findViewById(R.id.list_item_retail_contributor_retail_tv_location);
        logoView = (ImageView) view.findViewById(R.id.list_item_retail_contributor_retail_iv_logo);
        // The length is the card_show_num_categories resource plus one, and the three type text
        // views fill indices 0 to 2.
        typeViews = new TextView[view.getContext().getResources().getInteger(R.integer.card_show_num_categories) + 1];
        typeViews[0] = (TextView) view.findViewById(R.id.list_item_retail_contributor_retail_tv_type1);
        typeViews[1] = (TextView) view.findViewById(R.id.list_item_retail_contributor_retail_tv_type2);
        typeViews[2] = (TextView) view.findViewById(R.id.list_item_retail_contributor_retail_tv_type3);
    }

    @Override
    public void bind(Context context, Retail retail) {
        if (discountQtyView == null) {
            new StringBuilder("Error:").append(getClass().getName()).append(" you must call findViews() first");
        }
        // A new listener on each bind replaces the old one, so a click reports the retail from the
        // latest bind.
        rootView.setOnClickListener(RetailClickListener.create(this, retail));
        float discount = retail.getDiscountCoalition();
        discountQtyView.setText(context.getString(R.string.discount_text, AppUtils.formatNumber(discount)));
        if (isContributor) {
            discountReasonView.setText(context.getString(R.string.discount_reason_contributors, retail.getName()));
        } else {
            discountReasonView.setText(context.getString(R.string.discount_reason, retail.getName()));
        }
        ImageLoadHelper.loadImageWithFade(context, logoView, retail.getUrlImageIcon());

        // Unlike the collective holder, no count is passed here, only the views, context and
        // retail.
        bindCategories(typeViews, context, retail);

        String locationString = null;

        if (retail.getLocation() != null)
            locationString = retail.getLocation().getLocationLevel5And3Names();

        // A null location, or a null name string from it, sets the view to GONE so it leaves no
        // gap.
        if (locationString != null) {
            locationView.setText(locationString);
            locationView.setVisibility(View.VISIBLE);
        } else
            locationView.setVisibility(View.GONE);
    }
}
