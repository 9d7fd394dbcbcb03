/*
 * Builds retail rows for search results: each call inflates the retail search layout and passes
 * it, the RetailCardListener and containerWidth to a new RetailCardViewHolder.
 */
package com.elrovan.shopper.presentation.search.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.RetailCardFactory;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;
import com.elrovan.shopper.presentation.retailcard.RetailCardListener;
import com.elrovan.shopper.presentation.retailcard.RetailCardViewHolder;

public final class SearchRetailDelegate extends RetailCardFactory {
	public SearchRetailDelegate(RetailCardListener listener) {
		super(listener);
	}

	@Override
	public final RetailCardBase createViewHolder(ViewGroup parent, int containerWidth) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_retail_search, parent, false);
		// The cast relies on the constructor accepting only a RetailCardListener; containerWidth
		// goes through unchanged.
		return new RetailCardViewHolder(itemView, (RetailCardListener) listener, containerWidth);
	}
}
