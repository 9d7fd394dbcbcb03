/*
 * Binds a Retail to a recommendation card. initView keeps the card's child views in fields. bind
 * fills in the name, location, logo and categories, plus a loyalty-discount line chosen from the
 * retail's discount amount and loyalty-services flag. A click on the card calls onRetailClick,
 * while bindSelected wires the link button to RetailLinkListener.onLinkClicked and enables it
 * according to isLinked. The retailId given to the constructor is only handed to the superclass in
 * this class. bind and bindSelected depend on fields set by initView.
 */
package com.elrovan.shopper.presentation.retail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.RetailCardViewHolder;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;

import java.util.Locale;

public final class RetailCardHolder extends RetailCardViewHolder implements ViewProvider {

    private View itemView;
    private TextView nameView;
    private TextView[] categoryViews;
    private TextView distanceView;
    private TextView loyaltyDiscountView;
    private ImageView logoView;
    private ImageView linkIconView;
    private Button linkButton;

    public RetailCardHolder(View itemView, RetailLinkListener listener, int retailId) {
        super(itemView, listener, retailId);
    }

    @Override
    public final void initView(View itemView) {
        this.itemView = itemView;
        this.nameView = (TextView) itemView.findViewById(R.id.list_item_retail_recommendation_tv_name);
        this.distanceView = (TextView) itemView.findViewById(R.id.list_item_retail_recommendation_tv_distance);
        this.linkButton = (Button) itemView.findViewById(R.id.list_item_recommendation_btn_link);
        this.loyaltyDiscountView = (TextView) itemView.findViewById(R.id.list_item_retail_recommendation_tv_discount_loyalty);
        this.logoView = (ImageView) itemView.findViewById(R.id.list_item_retail_recommendation_iv_logo);

        int maxCategories = itemView.getContext().getResources().getInteger(R.integer.card_show_num_categories);
        // Sized as card_show_num_categories plus one; the next lines fill slots 0 to 2 from the
        // layout.
        this.categoryViews = new TextView[maxCategories + 1];
        this.categoryViews[0] = (TextView) itemView.findViewById(R.id.list_item_retail_recommendation_category_tv_1);
        this.categoryViews[1] = (TextView) itemView.findViewById(R.id.list_item_retail_recommendation_category_tv_2);
        this.categoryViews[2] = (TextView) itemView.findViewById(R.id.list_item_retail_recommendation_category_tv_3);

        this.linkIconView = (ImageView) itemView.findViewById(R.id.list_item_recommendation_btn_link_icon);
    }

    @Override
    public final View getView() {
        // Returns the link icon as this holder's ViewProvider view.
        return linkIconView;
    }

    @Override
    public final void bind(Context context, final Retail entity) {

        if (nameView == null) {
            // El mensaje de error se construye pero no se usa.
            StringBuilder sb = new StringBuilder();
            sb.append("Error:").append(this.getClass().getName());
            sb.append(" you must call findViews() first");
        }

        // Captures the entity of this bind, so a card click reports the retail that is currently
        // shown.
        itemView.setOnClickListener(view -> listener.onRetailClick(entity));

        nameView.setText(entity.getName());

        // A missing location sets the distance line to GONE; otherwise it shows the level 5 and 3
        // location names.
        Location location = entity.getLocation();
        if (location != null) {
            distanceView.setVisibility(View.VISIBLE);
            distanceView.setText(location.getLocationLevel5And3Names());
        } else {
            distanceView.setVisibility(View.GONE);
        }

        // The logo is loaded with a fade only when the retail has an icon; otherwise it is hidden
        // so no earlier image stays.
        if (entity.hasIcon()) {
            logoView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImageWithFade(context, logoView, entity.getUrlImageIcon());
        } else {
            logoView.setVisibility(View.GONE);
        }

        // No limit argument is passed here, unlike the card_show_num_categories value that
        // initView used to size the array.
        bindCategories(categoryViews, context, entity);

        // Two inputs pick one of four texts: a positive discount with loyalty services uses the
        // with_benefits string, and a positive discount without them uses the plain fidelization
        // string. With no positive discount, loyalty services give only_benefits, and no services
        // give without_fidelization. For example, 7.5 with services shows 7.50 in the
        // with_benefits text.
        if (entity.getMaxDiscountLoyaltyQty() > 0) {
            // Two decimals in the default locale, so a comma may appear as the separator, as in
            // 7,50.
            String discount = String.format(Locale.getDefault(), "%.2f", entity.getMaxDiscountLoyaltyQty());
            if (entity.isHasLoyaltyServices()) {
                loyaltyDiscountView.setText(context.getString(R.string.explore_reccomendation_card_discount_fidelization_with_benefits, discount));
            } else {
                loyaltyDiscountView.setText(context.getString(R.string.explore_reccomendation_card_discount_fidelization, discount));
            }
        } else {
            // This class never changes the visibility of this line, so every retail card shows one
            // of the four texts.
            if (entity.isHasLoyaltyServices()) {
                loyaltyDiscountView.setText(R.string.explore_reccomendation_card_discount_fidelization_only_benefits);
            } else {
                loyaltyDiscountView.setText(R.string.explore_reccomendation_card_discount_without_fidelization);
            }
        }
    }

    /**
     * Asigna al botón de link su correspondiente listener y lo habilita o deshabilita.
     *
     * @param entity {@link Retail}
     */
    @Override
    public final void bindSelected(Context context, final Retail entity, boolean isLinked) {

        // The cast depends on the listener being the RetailLinkListener passed to the constructor;
        // the handler is attached even when the button is then disabled.
        linkButton.setOnClickListener(view -> ((RetailLinkListener) listener).onLinkClicked(entity));
        linkButton.setEnabled(isLinked);
    }

}
