/*
 * Fills one retail card from a Retail. initView caches the card's child views once. bind writes
 * the name, distance, logo, discount, loyalty and category texts and sets fresh click listeners
 * that capture that Retail. bindSelected chooses between the linked icon and the link button. The
 * card click goes to onRetailClick, and the two buttons go to this package's RetailCardListener,
 * the listener type the constructor requires.
 */
package com.elrovan.shopper.presentation.retailcard;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;

public final class RetailCardViewHolder extends com.elrovan.shopper.presentation.cards.holder.RetailCardViewHolder {

    /**
     * Kept so bind can attach the whole-card click listener.
     */
    private View itemView;

    private ImageView logoView;
    private TextView nameView;
    private TextView distanceView;
    private Button indexButton;
    private ImageButton linkButton;
    private ImageView linkedIcon;
    private TextView discountSegmentView;
    private TextView loyaltyView;
    private LinearLayout categoriesLayout;

    /**
     * Handed to the inherited bindCategories on each bind.
     */
    private TextView[] categoryViews;

    public RetailCardViewHolder(View itemView, RetailCardListener listener, int position) {
        super(itemView, listener, position);
    }

    @Override
    public final void initView(View itemView) {
        this.itemView = itemView;

        nameView          = (TextView) itemView.findViewById(R.id.list_item_retail_search_tv_name);
        distanceView      = (TextView) itemView.findViewById(R.id.list_item_retail_search_tv_distance);
        indexButton       = (Button) itemView.findViewById(R.id.list_item_retail_search_btn_idx);
        linkButton        = (ImageButton) itemView.findViewById(R.id.list_item_retail_search_btn_link);
        linkedIcon        = (ImageView) itemView.findViewById(R.id.list_item_retail_search_iv_linked);
        categoriesLayout  = (LinearLayout) itemView.findViewById(R.id.list_item_retail_search_categories);
        discountSegmentView = (TextView) itemView.findViewById(R.id.list_item_retail_search_tv_discount_segment);
        loyaltyView       = (TextView) itemView.findViewById(R.id.list_item_retail_search_tv_discount_loyalty);
        logoView = (ImageView) itemView.findViewById(R.id.list_item_retail_search_iv_logo);

        int numRetailCategories = itemView.getContext().getResources().getInteger(R.integer.card_show_num_categories);
        categoryViews = new TextView[numRetailCategories + 1];

        // The layout's three category text views fill slots 0 to 2.
        categoryViews[0] = (TextView) itemView.findViewById(R.id.list_item_retail_category_tv_1);
        categoryViews[1] = (TextView) itemView.findViewById(R.id.list_item_retail_category_tv_2);
        categoryViews[2] = (TextView) itemView.findViewById(R.id.list_item_retail_category_tv_3);
    }

    @Override
    public final void bind(Context context, Retail retail) {
        if (nameView == null) {
            new StringBuilder("Error:").append(getClass().getName()).append(" you must call findViews() first");
        }

        // click on the card
        itemView.setOnClickListener(CardClickListener.create(this, retail));

        // text view values from Retail
        nameView.setText(retail.getName());
        // buildLocationText is inherited, and its result becomes the distance line.
        distanceView.setText(buildLocationText(context, retail));

        // click listener for index button
        indexButton.setOnClickListener(IndexClickListener.create(this, retail));

        // click listener for link button
        linkButton.setOnClickListener(LinkClickListener.create(this, retail));

        // logo
        if (retail.hasIcon()) {
            // Set to VISIBLE before loading the image. The else branch uses INVISIBLE, so the logo
            // keeps its space and the row does not shift between cards with and without an icon.
            logoView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImageWithFade(context, logoView, retail.getUrlImageIcon());
        } else {
            logoView.setVisibility(View.INVISIBLE);
        }

        // set discount values
        Discount discount = retail.getMaxDiscount();
        // When getMaxDiscount returns null, discountSegmentView and loyaltyView are cleared.
        if (discount != null) {
            // Example: discount 15 with no name gives the discount_segment text; with the name
            // Gold it gives the with_filter text that includes the name; 0 or below gives
            // no_discount.
            if (discount.getDiscount() > 0) {
                // Null and empty names are handled the same way.
                if (discount.getName() == null || discount.getName().length() <= 0) {
                    discountSegmentView.setText(context.getString(R.string.explore_search_card_discount_segment, discount.getDiscountFormatted()));
                } else {
                    discountSegmentView.setText(context.getString(R.string.explore_search_card_discount_segment_with_filter, discount.getDiscountFormatted(), discount.getName()));
                }
            } else {
                discountSegmentView.setText(context.getString(R.string.explore_search_card_discount_segment_no_discount));
            }

            // Four loyalty texts are possible. With other benefits, a loyalty quantity above 0 is
            // shown, otherwise only_benefits. Without other benefits, a quantity of exactly 0
            // gives no_discounts and any other value is shown.
            if (discount.isHasAnotherBenefits()) {
                if (retail.getMaxDiscountLoyaltyQty() > 0) {
                    loyaltyView.setText(context.getString(R.string.explore_search_card_discount_fidelization_with_benefits, retail.getMaxDiscountLoyaltyQtyFormatted()));
                } else {
                    loyaltyView.setText(context.getString(R.string.explore_search_card_discount_fidelization_only_benefits));
                }
            } else {
                if (retail.getMaxDiscountLoyaltyQty() == 0) {
                    loyaltyView.setText(context.getString(R.string.explore_search_card_discount_fidelization_no_discounts));
                } else {
                    loyaltyView.setText(context.getString(R.string.explore_search_card_discount_fidelization, retail.getMaxDiscountLoyaltyQtyFormatted()));
                }
            }
        } else {
            // Cleared rather than left alone, since texts from an earlier bind of this holder
            // would otherwise stay visible.
            discountSegmentView.setText("");
            loyaltyView.setText("");
        }

        // set category values
        bindCategories(categoryViews, context, retail);

    }

    @Override
    public final void bindSelected(Context context, Retail retail, boolean isSelected) {
        // A linked shopper sees the linked icon, and the link button is hidden but still takes
        // space; isSelected is not used in this case.
        if (retail.isShopperLinked()) {
            linkedIcon.setVisibility(View.VISIBLE);
            linkButton.setVisibility(View.INVISIBLE);
        } else {
            linkedIcon.setVisibility(View.INVISIBLE);
            // When not linked, the link button appears only on the selected card and is GONE
            // otherwise, so it takes no space.
            linkButton.setVisibility(isSelected? View.VISIBLE : View.GONE);
        }
    }

}
