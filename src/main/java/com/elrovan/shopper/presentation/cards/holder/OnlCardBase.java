/*
 * Base RecyclerView view holder for Onl cards. It keeps the OnlCardListener in a protected field
 * exposed through getListener and calls the subclass's initView during construction. Two static
 * helpers fill fixed rows of TextViews: bindActivities with the Onl's activity names and
 * bindServiceArea with the location text of each service-area entry. Both hide every view when the
 * list is null or empty and show entries up to a maximum. They then either use the last view as an
 * overflow counter or hide the unused views.
 */
package com.elrovan.shopper.presentation.cards.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.listener.onl.OnlCardListener;

import java.util.List;

/**
 * A presentation of a {@link Onl} in a card view.
 */
public abstract class OnlCardBase extends RecyclerView.ViewHolder {

    protected OnlCardListener listener;


    public OnlCardBase(
            final View itemView,
            final OnlCardListener listener
    ) {

        super(itemView);

        this.listener = listener;

        // Subclass views are looked up here, before the subclass constructor body runs, so
        // subclass field initializers would overwrite anything initView stored.
        initView(itemView);
    }

    public static void bindActivities(
            final TextView[] tvActivities,
            final Context context,
            final Onl onl,
            final int maxActivityCount
    ) {

        // Example with 4 views and maxActivityCount 3: 5 activities fill views 0 to 2 and view 3
        // gets the plus_num text for 2, while 2 activities fill views 0 and 1 and hide views 2 and
        // 3.
        if (onl.getActivities() == null || onl.getActivities().size() == 0) {
            for (int i = 0; i < tvActivities.length; i++) {
                tvActivities[i].setVisibility(View.INVISIBLE);
            }
        } else {
            final List<Activity> activities = onl.getActivities();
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

    public static void bindServiceArea(
            final TextView[] tvServiceAreas,
            final Context context,
            final Onl onl,
            final int maxServiceAreaCount
    ) {

        // Service areas follow the same pattern; for example, 2 areas with maxServiceAreaCount 2
        // and 3 views fill views 0 and 1, leave nothing remaining and hide view 2.
        if (onl.getServiceArea() == null || onl.getServiceArea().size() == 0) {
            for (int i = 0; i < tvServiceAreas.length; i++) {
                tvServiceAreas[i].setVisibility(View.INVISIBLE);
            }
        } else {
            final List<Location> serviceArea = onl.getServiceArea();
            final int particularItemCount = serviceArea.size();
            int i;
            // set text of the shown items
            for (i = 0; i < particularItemCount && i < maxServiceAreaCount; i++) {
                final Location location = serviceArea.get(i);
                final TextView tvServiceArea = tvServiceAreas[i];
                tvServiceArea.setVisibility(View.VISIBLE);
                // Each entry shows the text its Location builds from its location levels.
                tvServiceArea.setText(location.getLocationLevelsString());
            }
            // compute the number of items not shown
            final int remainingServiceAreaCount = particularItemCount - maxServiceAreaCount;
            final int totalServiceAreaCount = tvServiceAreas.length;

            // if there are more service areas than can be shown, the last view shows the remaining count
            if (remainingServiceAreaCount > 0) {
                // The counter always takes the last array slot, whatever maxServiceAreaCount is.
                final TextView tvRemainingCounter = tvServiceAreas[totalServiceAreaCount - 1];
                tvRemainingCounter.setText(
                        context.getString(
                                R.string.plus_num,
                                remainingServiceAreaCount
                        )
                );
                tvRemainingCounter.setVisibility(View.VISIBLE);
            } else {
                for (; i < totalServiceAreaCount; i++) {
                    tvServiceAreas[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    // ********************************************************************
    // Overridable methods
    // ********************************************************************


    public abstract void bind(Context context, Onl onl);

    public abstract void initView(View itemView);


    // ********************************************************************
    // Public methods
    // ********************************************************************


    public final OnlCardListener getListener() {

        // Final, so subclasses cannot change how the stored listener is exposed;
        // SocialProjectCardViewHolder adds a typed accessor on top of the same field.
        return listener;
    }
}
