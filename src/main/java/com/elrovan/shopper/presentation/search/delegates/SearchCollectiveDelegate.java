/*
 * Builds collective rows for search results by inflating the search collective layout and wrapping
 * it in a CollectiveSearchViewHolder that calls back the given CollectiveSearchCallback.
 */
package com.elrovan.shopper.presentation.search.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.CollectiveCardFactory;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;
import com.elrovan.shopper.presentation.collective.search.CollectiveSearchCallback;
import com.elrovan.shopper.presentation.collective.search.CollectiveSearchViewHolder;

public final class SearchCollectiveDelegate
	extends CollectiveCardFactory {
	public SearchCollectiveDelegate(CollectiveSearchCallback listener) {
		super(listener);
	}

	@Override
	public final CollectiveCardBase createViewHolder(ViewGroup parent) {
		// Inflated with parent for its layout params but not attached, which leaves attaching to
		// the list.
		View itemView
			 = LayoutInflater.from(parent.getContext())
									.inflate(R.layout.list_item_search_collective, parent, false);
		// The cast relies on the constructor accepting only a CollectiveSearchCallback.
		return new CollectiveSearchViewHolder(itemView, (CollectiveSearchCallback)listener);
	}
}
