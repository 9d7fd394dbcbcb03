/*
 * Builds my-network collective rows: createViewHolder inflates the collective item layout and
 * wraps it in a MyNetworkCollectiveViewHolder tied to the contract given at construction.
 */
package com.elrovan.shopper.presentation.mynetwork.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.CollectiveCardFactory;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;
import com.elrovan.shopper.presentation.mynetwork.collective.CollectiveItemContract;
import com.elrovan.shopper.presentation.mynetwork.collective.MyNetworkCollectiveViewHolder;

public final class MyNetworkCollectiveDelegate extends CollectiveCardFactory {
	public MyNetworkCollectiveDelegate(CollectiveItemContract contract) {
		super(contract);
	}

	@Override
	public final CollectiveCardBase createViewHolder(ViewGroup parent) {
		// Passing parent with attachToRoot false gives the row its layout params and leaves
		// attaching it to the list.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_network_collective, parent, false);
		// The cast relies on the constructor accepting only a CollectiveItemContract.
		return new MyNetworkCollectiveViewHolder(itemView, (CollectiveItemContract) listener);
	}
}
