/*
 * Binds a Retail to a discount list row. It shows the largest discount and whose discount it is,
 * the name, location text, category labels, and the social and linked markers. It also wires three
 * click listeners for the row, the index button and the link button, and each forwards the retail
 * to the holder's listener. initView must run before bind because bind reads the view fields it
 * fills. bindSelected adjusts only the linked marker, the link button and the logo for a selection
 * state.
 */
package com.elrovan.shopper.presentation.retail.discount;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.helpers.NetworkUtils;
import com.elrovan.shopper.presentation.cards.holder.RetailCardViewHolder;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;

/**
 * Discount retail list item view holder
 *
 */
public final class DiscountRetailItemViewHolder extends RetailCardViewHolder
        implements ViewProvider {

    /**
     * Public, and returned by getView as the view this holder provides.
     */
    public Button indexButton;
    private ImageButton linkButton;
    private TextView discountView;
    private TextView discountReasonView;
    private TextView nameView;
    private ImageView logoView;
    private TextView[] categoryViews;
    private LinearLayout categoriesLayout;
    private TextView distanceView;
    private ImageView socialsView;
    private ImageView linkedView;
    private View itemView;

    /**
     * Read by DiscountItemIndexClickListener when the index button is clicked, so that click sees
     * the value current at that moment.
     */
    String linkedShopperId;

    public DiscountRetailItemViewHolder(View itemView, DiscountRetailItemListener listener, int avatarSize, String linkedShopperId) {
        super(itemView, listener, avatarSize);
        this.linkedShopperId = linkedShopperId;
    }

    @Override
    public final void bind(Context context, Retail retail) {

        if (nameView == null) {
            new StringBuilder("Error:").append(getClass().getName()).append(" you must call findViews() first");
        }

        // Display the maximum discount of this retail
        if (retail.getMaxDiscount() != null) {
            final Discount maxDiscount = retail.getMaxDiscount();

            // The formatted number fills the discount_text string resource's format argument.
            final String value = AppUtils.formatNumber(maxDiscount.getDiscount());
            discountView.setText(context.getString(R.string.discount_text, value));

            String discountName;
            // A positive link selects the linked customer's name as the reason; zero or a negative
            // value uses the discount's own name. For example, link 3 shows getLinkedCustomerName
            // and link 0 shows getName.
            if (maxDiscount.getLink() > 0){
                discountName = maxDiscount.getLinkedCustomerName();
            }
            else{
                discountName = maxDiscount.getName();
            }
            final String text = context.getString(R.string.discount_reason, discountName);
            discountReasonView.setText(text);
        } else {
            // Both texts are cleared so a discount from a previously bound retail does not remain
            // on screen.
            discountView.setText(null);
            discountReasonView.setText(null);
        }

        // New listeners are created on every bind so each click reports the retail bound here.
        itemView.setOnClickListener(DiscountItemClickListener.create(this, retail));

        final String locationText = buildLocationText(context, retail);
        distanceView.setText(locationText);
        nameView.setText(retail.getName());

        indexButton.setOnClickListener(DiscountItemIndexClickListener.create(this, retail));
        linkButton.setOnClickListener(DiscountItemLinkClickListener.create(this, retail));


        if (retail.hasSocialCredit()) {
            socialsView.setVisibility(View.VISIBLE);
        } else {
            socialsView.setVisibility(View.INVISIBLE);
        }

        bindCategories(categoryViews, context, retail);

        if (retail.isShopperLinked()) {
            linkedView.setVisibility(View.VISIBLE);
        } else {
            linkedView.setVisibility(View.INVISIBLE);
        }

        // The link button shows only when the device is connected and the shopper is not linked.
        // Connected and unlinked gives VISIBLE; offline, or already linked, gives INVISIBLE.
        linkButton.setVisibility(!NetworkUtils.isConnected(context)
                || retail.isShopperLinked() ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public final void initView(View itemView) {

        this.itemView = itemView;

        discountView = (TextView) itemView.findViewById(R.id.list_item_retail_pi_tv_discount);
        discountReasonView = (TextView) itemView.findViewById(R.id.list_item_retail_pi_tv_discount_reason);
        nameView = (TextView) itemView.findViewById(R.id.list_item_retail_pi_tv_name);
        distanceView = (TextView) itemView.findViewById(R.id.list_item_retail_pi_tv_distance);

        socialsView = (ImageView) itemView.findViewById(R.id.list_item_retail_pi_iv_socials);
        indexButton = (Button) itemView.findViewById(R.id.list_item_retail_pi_btn_idx);
        linkButton = (ImageButton) itemView.findViewById(R.id.list_item_retail_pi_btn_link);
        categoriesLayout = (LinearLayout) itemView.findViewById(R.id.list_item_retail_pi_categories);
        linkedView = (ImageView) itemView.findViewById(R.id.list_item_retail_pi_iv_linked);
        // bind never touches logoView; only bindSelected shows it or loads its image.
        logoView = (ImageView) itemView.findViewById(R.id.list_item_retail_pi_iv_logo);

        // The array length is the card_show_num_categories integer resource plus one. Indexes 0 to
        // 2 are filled below, and bind passes the array to the inherited bindCategories.
        int maxCount = itemView.getContext().getResources().getInteger(R.integer.card_show_num_categories);
        categoryViews = new TextView[maxCount + 1];
        categoryViews[0] = (TextView) itemView.findViewById(R.id.list_item_retail_category_tv_1);
        categoryViews[1] = (TextView) itemView.findViewById(R.id.list_item_retail_category_tv_2);
        categoryViews[2] = (TextView) itemView.findViewById(R.id.list_item_retail_category_tv_3);
    }

    @Override
    public final View getView() {
        // The index button is the view exposed through the ViewProvider contract.
        return indexButton;
    }

    @Override
    public final void bindSelected(Context context, Retail item, boolean selected) {
        // When the shopper is linked, the linked marker shows, the link button is hidden, and the
        // logo is loaded from the icon URL if there is one. bindSelected does not check network
        // state.
        if (item.isShopperLinked()) {
            linkedView.setVisibility(View.VISIBLE);
            linkButton.setVisibility(View.INVISIBLE);
            if(item.hasIcon()) {
                logoView.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImageWithFade(context, logoView, item.getUrlImageIcon());
            }
            else{
                logoView.setVisibility(View.INVISIBLE);
            }
        } else {
            linkedView.setVisibility(View.INVISIBLE);
            // When the shopper is not linked, GONE removes the link button from the layout while
            // unselected. bind, by contrast, uses INVISIBLE.
            linkButton.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
