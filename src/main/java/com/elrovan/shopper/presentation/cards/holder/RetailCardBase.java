/*
 * Base RecyclerView view holder for retail cards. It stores the RetailCardListener and a maxCount
 * limit for subclasses and calls initView during construction. Its static helpers build the
 * location line, which adds a formatted distance when one is known. They also fill a row of
 * TextViews with category names, sizing the visible number from an integer resource and turning
 * the last view into an overflow counter when categories remain.
 */
package com.elrovan.shopper.presentation.cards.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.listener.retail.RetailCardListener;

import java.util.List;
import java.util.Locale;

/**
 * A presentation of a {@link Retail} in a card view.
 */
public abstract class RetailCardBase extends RecyclerView.ViewHolder {

    public RetailCardListener listener;

    protected int maxCount;


    public RetailCardBase(
            final View itemView,
            final RetailCardListener listener,
            final int maxCount
    ) {

        super(itemView);

        this.listener = listener;
        this.maxCount = maxCount;

        // Runs before the subclass constructor body, so listener and maxCount are already set here
        // but subclass fields are not yet initialised.
        initView(itemView);
    }

    public static String buildLocationText(final Context context, final Retail retail) {

        String locationText;
        // A distance of 0 or less counts as unknown, so only the level-5 location name is shown,
        // or an empty string when location is null. Otherwise 3.456 km becomes "3.46", using the
        // default locale's decimal separator, and is combined with the name through
        // location_distance_km.
        if (retail.getDistanceInKm() > 0) {
            final String distanceKm = String.format(
                    Locale.getDefault(),
                    "%.2f",
                    retail.getDistanceInKm()
            );
            locationText = context.getString(
                    R.string.location_distance_km,
                    retail.getLocation() != null ? retail.getLocation().getLocationLevel5Name() : "",
                    distanceKm
            );
        } else {
            locationText = retail.getLocation() != null ? retail.getLocation().getLocationLevel5Name() : "";
        }
        return locationText;
    }

    public static void bindCategories(
            final TextView[] tvCategories,
            final Context context,
            final Retail retail
    ) {

        // The limit is card_show_num_categories plus one; with the resource at 3, up to 4 names
        // are shown and 6 categories leave 2 for the counter in the last view.
        final int maxCategoryCount = context.getResources().getInteger(R.integer.card_show_num_categories) + 1;
        if (retail.getRetailTypeList() == null
                || retail.getRetailTypeList().size() == 0) {
            for (int i = 0; i < tvCategories.length; i++) {
                tvCategories[i].setVisibility(View.INVISIBLE);
            }
        } else {
            final List<RetailType> categories = retail.getRetailTypeList();
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final int particularItemCount = categories.size();
            int i;
            // set text of the shown items
            for (i = 0; i < particularItemCount && i < maxCategoryCount; i++) {
                final RetailType category = categories.get(i);
                final TextView inflatedLabel = tvCategories[i];
                inflatedLabel.setVisibility(View.VISIBLE);
                inflatedLabel.setText(category.getName());
            }
            // compute the number of items not shown
            final int remainingCategoryCount = particularItemCount - maxCategoryCount;
            final int totalCategoryCount = tvCategories.length;

            // if there are more categories than can be shown, the last view shows the remaining count
            if (remainingCategoryCount > 0) {
                final TextView tvRemainingCounter = tvCategories[totalCategoryCount - 1];
                tvRemainingCounter.setText(
                        context.getString(
                                R.string.plus_num,
                                remainingCategoryCount
                        )
                );
                tvRemainingCounter.setVisibility(View.VISIBLE);
            } else {
                for (; i < totalCategoryCount; i++) {
                    tvCategories[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    // ********************************************************************
    // Overridable methods
    // ********************************************************************


    public abstract void bind(Context context, Retail retail);

    public abstract void initView(View itemView);


}
