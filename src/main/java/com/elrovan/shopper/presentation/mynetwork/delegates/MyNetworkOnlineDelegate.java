package com.elrovan.shopper.presentation.mynetwork.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.base.adapter.delegate.BaseOnlineDelegate;
import com.elrovan.shopper.presentation.cards.base.holder.OnlineCardBase;
import com.elrovan.shopper.presentation.cards.mynetwork.online.OnlineItemContract;
import com.elrovan.shopper.presentation.mynetwork.online.OnlineItemViewHolder;

public final class MyNetworkOnlineDelegate extends BaseOnlineDelegate {
	/**
	 * Taking only an OnlineItemContract here is what lets createViewHolder cast the inherited
	 * listener back to it.
	 */
	public MyNetworkOnlineDelegate(OnlineItemContract listener) {
		super(listener);
	}

	@Override
	public final OnlineCardBase createViewHolder(ViewGroup parent) {
		// The parent supplies layout params; the view itself is not added to it.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_network_onl, parent, false);
		return new OnlineItemViewHolder(itemView, (OnlineItemContract) listener);
	}
}
