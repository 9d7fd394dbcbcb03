/*
 * Builds retail rows for purchase-intent lists, giving each DiscountRetailItemViewHolder the
 * listener, the container width and the current purchaseIntent string.
 */
package com.elrovan.shopper.presentation.purchaseintent.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.RetailCardFactory;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;
import com.elrovan.shopper.presentation.retail.discount.DiscountRetailItemListener;
import com.elrovan.shopper.presentation.retail.discount.DiscountRetailItemViewHolder;

public final class PurchaseIntentRetailDelegate extends RetailCardFactory {
	/**
	 * Read at each createViewHolder call, so holders made before a change keep the earlier value;
	 * it is null until assigned.
	 */
	public String purchaseIntent;

	public PurchaseIntentRetailDelegate(DiscountRetailItemListener listener) {
		super(listener);
	}

	@Override
	public final RetailCardBase createViewHolder(
		ViewGroup parent, int containerWidth) {
		View itemView = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.list_item_retail_purchase_intent, parent, false);
		// The cast relies on the constructor accepting only a DiscountRetailItemListener.
		return new DiscountRetailItemViewHolder(itemView, (DiscountRetailItemListener) listener, containerWidth, purchaseIntent);
	}
}
