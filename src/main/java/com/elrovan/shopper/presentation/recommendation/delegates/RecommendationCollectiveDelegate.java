/*
 * Builds collective cards for recommendation lists by inflating the recommendation collective
 * layout and wrapping it in a CollectiveCardHolder tied to the given CollectiveLinkListener.
 */
package com.elrovan.shopper.presentation.recommendation.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.CollectiveCardFactory;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;
import com.elrovan.shopper.presentation.collective.CollectiveCardHolder;
import com.elrovan.shopper.presentation.collective.CollectiveLinkListener;

public final class RecommendationCollectiveDelegate
	extends CollectiveCardFactory
{
	public RecommendationCollectiveDelegate(CollectiveLinkListener listener) {
		super(listener);
	}

	@Override
	public final CollectiveCardBase createViewHolder(ViewGroup parent) {
		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommendation_collective, parent, false);
		// The cast relies on the constructor accepting only a CollectiveLinkListener; attaching
		// the row to parent is left to the list.
		return new CollectiveCardHolder(itemView, (CollectiveLinkListener) listener);
	}
}
