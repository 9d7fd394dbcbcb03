/*
 * Shows one Onl item in a my-network row. initView looks up the name view, the logo view, two
 * service area text views and two activity text views, and records each container's child count.
 * bind then fills those views for an item and sets a row click listener that forwards that item.
 * bind reads fields that only initView assigns, so initView must run before any bind.
 */
package com.elrovan.shopper.presentation.mynetwork.online;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;

/**
 * My network ONL list item view holder
 *
 */
public final class OnlineItemViewHolder extends OnlCardBase {

    private View itemView;

    /**
     * Child counts of the activity and service area containers, taken once in initView and handed
     * to the inherited bindActivities and bindServiceArea helpers on every bind.
     */
    private int activityCount;
    private int serviceAreaCount;

    private TextView[] serviceAreaViews;
    private TextView[] activityViews;

    private ImageView logoView;
    private TextView  nameView;

    /**
     * Creates a new item view holder instance using the given view and listener
     */
    public OnlineItemViewHolder(View itemView, OnlineItemListener listener) {
        super(itemView, listener);
    }

    @Override
    public final void bind(Context context, Onl playedCampaign) {

        if (nameView == null) {
            new StringBuilder("Error:").append(getClass().getName()).append(" you must call findViews() first");
        }

        nameView.setText(playedCampaign.getName());

        // A new listener is set on each bind, so a click reports the item most recently bound
        // rather than an earlier one.
        itemView.setOnClickListener(OnlineItemClickListener.create(this, playedCampaign));

        // Both branches set visibility, so a logo left visible by an earlier bind is hidden again.
        // INVISIBLE keeps the logo's space in the layout.
        if (playedCampaign.hasIcon()) {
            logoView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImageWithFade(context, logoView, playedCampaign.getUrlImageIcon());
        } else {
            logoView.setVisibility(View.INVISIBLE);
        }

        bindServiceArea(serviceAreaViews, context, playedCampaign, serviceAreaCount);
        bindActivities(activityViews, context, playedCampaign, activityCount);
    }

    @Override
    public final void initView(View itemView) {

        this.itemView = itemView;

        ViewGroup serviceAreaCont = (ViewGroup) itemView.findViewById(R.id.list_item_mynetwork_service_area_container);
        serviceAreaCount = serviceAreaCont.getChildCount();
        ViewGroup activityCont = (ViewGroup) itemView.findViewById(R.id.list_item_mynetwork_activity_container);
        activityCount = activityCont.getChildCount();

        nameView = (TextView) itemView.findViewById(R.id.list_item_mynetwork_tv_name);
        logoView = (ImageView) itemView.findViewById(R.id.list_item_mynetwork_iv_logo);

        // Each array holds exactly two views, matching the two ids per group looked up below.
        serviceAreaViews = new TextView[2];
        activityViews = new TextView[2];

        serviceAreaViews[0] = (TextView) itemView.findViewById(R.id.list_item_mynetwork_service_area_tv_1);
        serviceAreaViews[1] = (TextView) itemView.findViewById(R.id.list_item_mynetwork_service_area_tv_2);
        activityViews[0] = (TextView) itemView.findViewById(R.id.list_item_mynetwork_activity_tv_1);
        activityViews[1] = (TextView) itemView.findViewById(R.id.list_item_mynetwork_activity_tv_2);
    }
}
