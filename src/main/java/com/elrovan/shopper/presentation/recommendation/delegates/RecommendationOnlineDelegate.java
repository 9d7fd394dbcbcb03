/*
 * Builds online cards for recommendation lists, each an OnlCardHolder over the recommendation
 * online layout that reports to the given OnlLinkListener.
 */
package com.elrovan.shopper.presentation.recommendation.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.OnlCardFactory;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;
import com.elrovan.shopper.presentation.onl.OnlCardHolder;
import com.elrovan.shopper.presentation.onl.OnlLinkListener;

public final class RecommendationOnlineDelegate
	extends OnlCardFactory
{
	public RecommendationOnlineDelegate(OnlLinkListener listener) {
		super(listener);
	}

	@Override
	public final OnlCardBase createViewHolder(ViewGroup parent) {
		// Inflated with parent for its layout params, but not attached.
		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommendation_onl, parent, false);
		// The cast relies on the constructor accepting only an OnlLinkListener.
		return new OnlCardHolder(itemView, (OnlLinkListener) listener);
	}
}
