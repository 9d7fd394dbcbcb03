/*
 * Binds one Collective to a search-result card. initView captures the child views. bind then fills
 * the name, icon, discount text and activity chips, and bindSelected shows either a linked badge
 * or a link button. Taps go to the listener passed at construction: a card tap calls
 * onCollectiveClick, and a link-button tap calls requestLink. bind and bindSelected read fields
 * that only initView assigns, so initView must run on the holder first. Click listeners are
 * replaced on every bind, so a recycled holder reports the collective it currently shows.
 */
package com.elrovan.shopper.presentation.collective.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardViewHolder;

import java.util.List;

public final class CollectiveSearchViewHolder extends CollectiveCardViewHolder {

    /** Views **/
    private TextView nameView;
    private TextView discountView;
    /**
     * Chip slots: indexes below the configured count hold activity names, and the last index holds
     * the "+N" overflow count.
     */
    private TextView[] activityViews;
    private ImageView iconView;
    private ImageView linkedView;
    private ImageButton linkButton;
    private View rootView;

    public CollectiveSearchViewHolder(View itemView, CollectiveSearchCallback listener) {
        super(itemView, listener);
    }

    @Override
    public final void bind(final Context context, final Collective collective) {
        if (nameView == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("Error:");
            builder.append(getClass().getName());
            builder.append(" you must call findViews() first");
        }

        // Replaced on each bind so the tap reports the collective bound now, not one from an
        // earlier bind of this recycled holder.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCollectiveClick(collective);
            }
        });
        nameView.setText(collective.getName());
        // INVISIBLE rather than GONE keeps the logo's space, so cards with and without icons share
        // the same layout.
        if (collective.hasIcon()) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImageWithFade(context, iconView, collective.getUrlImageIcon());
        } else
            iconView.setVisibility(View.INVISIBLE);

        //discounts
        if (collective.getDiscountLocation() != null) {
            // Combines the maximum discount, turned into a decimal string, with the level 5 and 3
            // names of the discount location. With no location, a fixed no-discount message is
            // shown instead.
            discountView.setText(context.getString(R.string.explore_search_card_discount_collective_where,
                    String.valueOf(collective.getMaxDiscountInLocation()),
                    collective.getDiscountLocation() != null ? collective.getDiscountLocation().getLocationLevel5And3Names() : ""));
        } else
            discountView.setText(context.getString(R.string.explore_search_card_discount_collective_where_no_discount));

        bindActivities(context, collective);
    }

    @Override
    public final void initView(View view) {
        rootView = view;
        iconView = (ImageView) view.findViewById(R.id.list_item_collective_search_iv_logo);
        linkedView = (ImageView) view.findViewById(R.id.list_item_collective_search_iv_linked);
        nameView = (TextView) view.findViewById(R.id.list_item_collective_search_tv_name);
        linkButton = (ImageButton) view.findViewById(R.id.list_item_collective_search_btn_link);
        discountView = (TextView) view.findViewById(R.id.list_item_collective_search_tv_discount);

        int numCategorias = view.getContext().getResources().getInteger(R.integer.card_show_num_categories);

        // One slot more than the configured count: indexes 0 to count-1 take names, and index
        // count takes the overflow text.
        activityViews = new TextView[numCategorias + 1];
        activityViews[0] = (TextView) view.findViewById(R.id.list_item_collective_activity_tv_1);
        activityViews[1] = (TextView) view.findViewById(R.id.list_item_collective_activity_tv_2);
        activityViews[2] = (TextView) view.findViewById(R.id.list_item_collective_activity_tv_3);
    }

    private void bindActivities(Context context, Collective collective) {

        List<Activity> activities = collective.getActivityLst();
        // A missing or empty list hides every slot and skips the rest of the method.
        if (activities == null || activities.size() == 0) {
            for (int i = 0; i < activityViews.length; i++)
                activityViews[i].setVisibility(View.INVISIBLE);
            return;
        }

        // The inflater is looked up but not used
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int numActividades = activities.size();
        int numCategoriasMostradas = context.getResources().getInteger(R.integer.card_show_num_categories);
        int j = 0;
        // Fills slots from index 0 and stops at the smaller of the list size and the configured
        // count; j ends equal to the number of slots filled.
        for (int i = 0; i < numActividades && i < numCategoriasMostradas; i++) {
            Activity categoria = activities.get(i);
            TextView categoriaTextView = activityViews[i];
            categoriaTextView.setVisibility(View.VISIBLE);
            categoriaTextView.setText(categoria.getName());
            j++;
        }
        // Worked case with count 2: five activities fill slots 0 and 1, mas is 3, and the last
        // slot shows the plus_num text for 3. One activity leaves j at 1 and mas at -1, so slots 1
        // onward are hidden.
        int mas = numActividades - numCategoriasMostradas;
        //We add the remaining activities as number
        int lastTvIndex = activityViews.length;
        if (mas > 0) {
            // The loop stops below the count, so it never writes index length-1, and the overflow
            // text cannot overwrite a name.
            TextView categoriaTextView = activityViews[lastTvIndex - 1];
            categoriaTextView.setText(context.getString(R.string.plus_num, mas));
            categoriaTextView.setVisibility(View.VISIBLE);
        } else {
            // When everything fits, including exactly count activities (mas 0), every slot past
            // the filled ones is hidden, the overflow slot among them.
            for (int i = j; i < lastTvIndex; i++)
                activityViews[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void bindSelected(final Collective collective, boolean needsLinkRequest) {

        //If the collective is already linked
        if (collective.isLinked()) {
            // Already linked: the badge shows, and the button is hidden but keeps its space.
            linkedView.setVisibility(View.VISIBLE);
            linkButton.setVisibility(View.INVISIBLE);
        } else {
            // Not linked: the button shows only when the caller asks for a link request; otherwise
            // it is removed from layout.
            linkButton.setVisibility(needsLinkRequest ? View.VISIBLE : View.GONE);

            //Sets on click to make a collective link request
            linkButton.setOnClickListener(new View.OnClickListener() {
                // The constructor takes a CollectiveSearchCallback, which is the type this cast
                // expects; the listener captures the collective bound now.
                @Override
                public void onClick(View v) {
                    ((CollectiveSearchCallback) listener).requestLink(collective);
                }
            });
            linkedView.setVisibility(View.INVISIBLE);
        }

    }
}
