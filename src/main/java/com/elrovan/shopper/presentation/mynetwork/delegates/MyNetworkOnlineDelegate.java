/*
 * Builds my-network online rows by inflating the online item layout and wrapping it in an
 * OnlineItemViewHolder that reports to the listener given at construction.
 */
package com.elrovan.shopper.presentation.mynetwork.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.OnlCardFactory;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;
import com.elrovan.shopper.presentation.mynetwork.online.OnlineItemListener;
import com.elrovan.shopper.presentation.mynetwork.online.OnlineItemViewHolder;

public final class MyNetworkOnlineDelegate extends OnlCardFactory {
	/**
	 * Taking only an OnlineItemListener here is what lets createViewHolder cast the inherited
	 * listener back to it.
	 */
	public MyNetworkOnlineDelegate(OnlineItemListener listener) {
		super(listener);
	}

	@Override
	public final OnlCardBase createViewHolder(ViewGroup parent) {
		// The row is inflated against parent for its layout params but not attached; the list
		// attaches it when it is shown.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_network_onl, parent, false);
		return new OnlineItemViewHolder(itemView, (OnlineItemListener) listener);
	}
}
