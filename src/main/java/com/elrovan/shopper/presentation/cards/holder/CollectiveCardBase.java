/*
 * Base RecyclerView view holder for collective cards. It stores the CollectiveCardListener, lets
 * the subclass find its views through initView during construction, and leaves data binding to
 * bind. The static bindActivities fills a fixed row of TextViews with a collective's activity
 * names and can be shared by any holder with such a row.
 */
package com.elrovan.shopper.presentation.cards.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.listener.collective.CollectiveCardListener;

import java.util.List;

/**
 * A presentation of a {@link Collective} in a card view.
 */
public abstract class CollectiveCardBase extends RecyclerView.ViewHolder {

    public CollectiveCardListener listener;


    public CollectiveCardBase(
            final View itemView,
            final CollectiveCardListener listener
    ) {

        super(itemView);

        this.listener = listener;

        // initView runs inside this constructor, before the subclass constructor body and its
        // field initializers, so a subclass field with an explicit initializer overwrites whatever
        // initView assigned to it.
        initView(itemView);
    }

    public static void bindActivities(
            final TextView[] tvActivities,
            final Context context,
            final Collective collective,
            final int maxActivityCount
    ) {

        // With no activities every view is hidden. Example with 5 views and maxActivityCount 4: 6
        // activities fill views 0 to 3 and put the plus_num text for 2 in view 4, while 3
        // activities fill views 0 to 2 and hide views 3 and 4.
        if (collective.getActivityLst() == null || collective.getActivityLst().size() == 0) {
            for (int i = 0; i < tvActivities.length; i++) {
                tvActivities[i].setVisibility(View.INVISIBLE);
            }
        } else {
            final List<Activity> activities = collective.getActivityLst();
            final int particularItemCount = activities.size();
            int i;
            // set text of the shown items
            for (i = 0; i < particularItemCount && i < maxActivityCount; i++) {
                final Activity activity = activities.get(i);
                final TextView tvActivity = tvActivities[i];
                tvActivity.setVisibility(View.VISIBLE);
                tvActivity.setText(activity.getName());
            }
            // compute the number of items not shown
            final int remainingActivityCount = particularItemCount - maxActivityCount;
            final int totalActivityCount = tvActivities.length;

            // if there are more activities than can be shown, the last view shows the remaining count
            if (remainingActivityCount > 0) {
                final TextView tvRemainingCounter = tvActivities[totalActivityCount - 1];
                tvRemainingCounter.setText(
                        context.getString(
                                R.string.plus_num,
                                remainingActivityCount
                        )
                );
                tvRemainingCounter.setVisibility(View.VISIBLE);
            } else {
                for (; i < totalActivityCount; i++) {
                    tvActivities[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    // ********************************************************************
    // Overridable methods
    // ********************************************************************


    public abstract void bind(Context context, Collective collective);

    public abstract void initView(View itemView);
}
