/*
 * Builds my-network retail rows: each call inflates the retail item layout and passes it, the
 * RetailItemListener from construction and the caller's containerWidth to a new
 * RetailItemViewHolder.
 */
package com.elrovan.shopper.presentation.mynetwork.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.RetailCardFactory;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;
import com.elrovan.shopper.presentation.retail.list2.RetailItemListener;
import com.elrovan.shopper.presentation.retail.list2.RetailItemViewHolder;

public final class MyNetworkRetailDelegate extends RetailCardFactory {
	public MyNetworkRetailDelegate(RetailItemListener listener) {
		super(listener);
	}

	@Override
	public final RetailCardBase createViewHolder(ViewGroup parent, int containerWidth) {
		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_network_retail, parent, false);
		// containerWidth goes through unchanged, and the cast relies on the constructor accepting
		// only a RetailItemListener.
		return new RetailItemViewHolder(itemView, (RetailItemListener) listener, containerWidth);
	}
}
