/*
 * Binds a Retail to a my-network retail row: its location names, name, first retail type and logo.
 * It sets two click listeners: the menu button reports onRetailClick and the row reports
 * onRetailMenuClicked. initView fills the view fields, so it must run before bind.
 */
package com.elrovan.shopper.presentation.retail.list2;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;

import java.util.List;

/**
 * Retail list item view holder
 *
 */
public final class RetailItemViewHolder extends RetailCardBase {

    private View itemView;

    public TextView nameView;
    public TextView locationView;
    public TextView retailTypeView;
    private ImageView logoView;
    public ImageView cardView;
    private ImageButton menuButton;

    /**
     * Creates a new item view holder instance using the given view and listener
     */
    public RetailItemViewHolder(View itemView, RetailItemListener listener, int avatarSize) {
        super(itemView, listener, avatarSize);
    }

    @Override
    public final void bind(Context context, Retail retail) {

        if (nameView == null) {
            new StringBuilder("Error:").append(getClass().getName()).append(" you must call findViews() first");
        }

        // serviceArea stays null when the retail has no location or when
        // getLocationLevel5And3Names returns null. Either case hides the location with INVISIBLE,
        // which keeps its space in the layout.
        String serviceArea = null;
        if ( retail.getLocation() != null ) {
            serviceArea = retail.getLocation().getLocationLevel5And3Names();
        }
        String text = serviceArea;
        if (serviceArea != null) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(text);
        }
        else {
            locationView.setVisibility(View.INVISIBLE);
        }

        nameView.setText(retail.getName());

        // Show the first retail type, hide the view when there is none
        List<RetailType> retailTypes = retail.getRetailTypeList();
        // A null or empty list hides the type view with GONE, so the row collapses around it.
        // Otherwise only the first entry's name is shown; for a list of types A and B, A's name
        // appears.
        if (retailTypes != null && retailTypes.size() != 0) {
            retailTypeView.setVisibility(View.VISIBLE);
            retailTypeView.setText(retail.getRetailTypeList().get(0).getName());
        }  else {
            retailTypeView.setVisibility(View.GONE);
        }

        // Both branches set logo visibility, so an icon from an earlier bind does not stay visible
        // for a retail without one.
        if (retail.hasIcon()) {
            logoView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImageWithFade(context, logoView, retail.getUrlImageIcon());
        } else {
            logoView.setVisibility(View.INVISIBLE);
        }

        // The menu button gets RetailItemClickListener, which calls onRetailClick. The row view
        // gets RetailItemMenuClickListener, which calls onRetailMenuClicked.
        menuButton.setOnClickListener(RetailItemClickListener.create(this, retail));
        itemView.setOnClickListener(RetailItemMenuClickListener.create(this, retail));

    }

    @Override
    public final void initView(View itemView) {

        // Stored so bind can attach the row click listener to the whole item view.
        this.itemView = itemView;

        nameView = (TextView) itemView.findViewById(R.id.customer_tv_name);
        locationView = (TextView) itemView.findViewById(R.id.list_item_retail_mynetwork_tv_location);
        retailTypeView = (TextView) itemView.findViewById(R.id.list_item_retail_mynetwork_tv_retailtype);
        logoView = (ImageView) itemView.findViewById(R.id.list_item_retail_mynetwork_iv_logo);
        cardView = (ImageView) itemView.findViewById(R.id.list_item_retail_mynetwork_iv_card);
        menuButton = (ImageButton) itemView.findViewById(R.id.list_item_retail_mynetwork_btn_menu);
    }
}
