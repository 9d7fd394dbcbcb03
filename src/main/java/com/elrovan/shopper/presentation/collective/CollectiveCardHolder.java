/*
 * Binds a Collective to a recommendation card. initView looks up the card's child views once and
 * keeps them in fields. bind then fills in the name, location, logo, categories and discount from
 * a Collective, hiding each view whose data is missing, and makes a click on the whole card call
 * onCollectiveClick. bindSelected enables or disables the link button and sends its clicks to the
 * CollectiveLinkListener's onLinkClicked. initView must have run before bind or bindSelected,
 * because both use the fields it sets.
 */
package com.elrovan.shopper.presentation.collective;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardViewHolder;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;

import java.util.Locale;

public final class CollectiveCardHolder extends CollectiveCardViewHolder implements ViewProvider {

    private View itemView;
    private TextView nameView;
    /**
     * Sized as the card_show_num_categories resource plus one; initView fills slots 0 to 2 from
     * the layout, and bind passes the array to bindActivities.
     */
    private TextView[] categoryViews;
    private TextView distanceView;
    private TextView discountView;
    private ImageView logoView;
    private ImageView linkIconView;
    private Button linkButton;

    public CollectiveCardHolder(View itemView, CollectiveLinkListener listener) {
        super(itemView, listener);
    }

    @Override
    public final void initView(View itemView) {
        this.itemView = itemView;
        this.nameView = (TextView) itemView.findViewById(R.id.list_item_collective_recommendation_tv_name);
        this.distanceView = (TextView) itemView.findViewById(R.id.list_item_collective_recommendation_tv_distance);
        this.linkButton = (Button) itemView.findViewById(R.id.list_item_recommendation_btn_link);
        this.discountView = (TextView) itemView.findViewById(R.id.list_item_collective_recommendation_tv_discount);
        this.logoView = (ImageView) itemView.findViewById(R.id.list_item_collective_recommendation_iv_logo);

        this.linkIconView = (ImageView) itemView.findViewById(R.id.list_item_recommendation_btn_link_icon);

        // Read from resources, so the slot count follows the app's configuration; bind reads the
        // same resource again as the limit for bindActivities.
        int maxCategories = itemView.getContext().getResources().getInteger(R.integer.card_show_num_categories);

        this.categoryViews = new TextView[maxCategories + 1];
        this.categoryViews[0] = (TextView) itemView.findViewById(R.id.list_item_collective_recommendation_activity_tv_1);
        this.categoryViews[1] = (TextView) itemView.findViewById(R.id.list_item_collective_recommendation_activity_tv_2);
        this.categoryViews[2] = (TextView) itemView.findViewById(R.id.list_item_collective_recommendation_activity_tv_3);
    }

    @Override
    public final View getView() {
        // Returns the link icon rather than the whole card, so a consumer of this ViewProvider
        // gets only that icon.
        return linkIconView;
    }

    @Override
    public final void bind(Context context, final Collective collective) {
        if (nameView == null) {
            // El mensaje de error se construye pero no se usa.
            StringBuilder sb = new StringBuilder();
            sb.append("Error:").append(this.getClass().getName());
            sb.append(" you must call findViews() first");
        }

        // The lambda captures the collective of this bind, and each new bind replaces the handler,
        // so a click reports the entity shown at that moment.
        itemView.setOnClickListener(view -> listener.onCollectiveClick(collective));

        nameView.setText(collective.getName());

        // With no location, the distance line is set to GONE and takes no layout space; otherwise
        // it shows the level 5 and 3 location names.
        Location location = collective.getLocation();
        if (location != null) {
            distanceView.setVisibility(View.VISIBLE);
            distanceView.setText(location.getLocationLevel5And3Names());
        } else {
            distanceView.setVisibility(View.GONE);
        }

        // The logo is loaded through ImageLoadHelper with a fade only when the collective has an
        // icon; otherwise it is hidden, so an image from an earlier bind does not stay visible.
        if (collective.hasIcon()) {
            logoView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImageWithFade(context, logoView, collective.getUrlImageIcon());
        } else {
            logoView.setVisibility(View.GONE);
        }

        // The limit passed here comes from the same resource that sized categoryViews in initView.
        bindActivities(categoryViews, context, collective, context.getResources().getInteger(R.integer.card_show_num_categories));

        float discount = collective.getMaxDiscountInLocation();

        // Only a strictly positive discount is shown; zero or a negative value hides the line.
        if (discount > 0) {
            discountView.setVisibility(View.VISIBLE);
            // Two decimals in the default locale: for example, 12.5 becomes 12.50, or 12,50 where
            // a comma is the decimal separator.
            String formattedDiscount = String.format(Locale.getDefault(), "%.2f", discount);
            Location loc = collective.getLocation();
            // The string takes the location names and the formatted discount; the location is read
            // again here, and a missing one is shown as a dash.
            discountView.setText(context.getString(R.string.collective_reccomendation_discount, loc != null ? loc.getLocationLevel5And3Names() : "-", formattedDiscount));
        } else {
            discountView.setVisibility(View.GONE);
        }
    }

    /**
     * Habilita o deshabilita el botón de link y le asigna su correspondiente listener.
     *
     * @param entity {@link Collective}
     */
    @Override
    public final void bindSelected(final Collective entity, boolean isLinked) {

        // isLinked only sets whether the button can be pressed; the click handler below is
        // attached in either case.
        linkButton.setEnabled(isLinked);
        // The cast depends on the listener being the CollectiveLinkListener given to the
        // constructor.
        linkButton.setOnClickListener(view -> ((CollectiveLinkListener) listener).onLinkClicked(entity));
    }
}
