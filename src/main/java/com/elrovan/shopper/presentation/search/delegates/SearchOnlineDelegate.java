/*
 * Builds online rows for search results as OnlSearchViewHolder instances over the online search
 * layout, reporting to the given OnlSearchCallback.
 */
package com.elrovan.shopper.presentation.search.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.OnlCardFactory;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;
import com.elrovan.shopper.presentation.onl.search.OnlSearchCallback;
import com.elrovan.shopper.presentation.onl.search.OnlSearchViewHolder;

public final class SearchOnlineDelegate extends OnlCardFactory {
	public SearchOnlineDelegate(OnlSearchCallback listener) {
		super(listener);
	}

	@Override
	public final OnlCardBase createViewHolder(ViewGroup parent) {
		View itemView
			 = LayoutInflater.from(parent.getContext())
									.inflate(R.layout.list_item_onl_search, parent, false);
		// The cast relies on the constructor accepting only an OnlSearchCallback; the row is not
		// attached to parent here.
		return new OnlSearchViewHolder(itemView, (OnlSearchCallback)listener);
	}
}
