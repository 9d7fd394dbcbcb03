/*
 * Builds retail cards for recommendation lists: each call inflates the recommendation retail
 * layout and passes it, the RetailLinkListener and containerWidth to a new RetailCardHolder.
 */
package com.elrovan.shopper.presentation.recommendation.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.RetailCardFactory;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;
import com.elrovan.shopper.presentation.retail.RetailCardHolder;
import com.elrovan.shopper.presentation.retail.RetailLinkListener;

public final class RecommendationRetailDelegate
	extends RetailCardFactory
{
	public RecommendationRetailDelegate(RetailLinkListener listener) {
		super(listener);
	}

	@Override
	public final RetailCardBase createViewHolder(ViewGroup parent, int containerWidth) {
		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommendation_retail, parent, false);
		// The cast relies on the constructor accepting only a RetailLinkListener; containerWidth
		// goes through unchanged.
		return new RetailCardHolder(itemView, (RetailLinkListener) listener, containerWidth);
	}
}
