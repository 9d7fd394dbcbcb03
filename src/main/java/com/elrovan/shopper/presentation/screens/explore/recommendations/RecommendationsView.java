/*
 * View contract a recommendations presenter drives: the page limit, the refreshing flag and a list
 * redraw after its data changes.
 */
package com.elrovan.shopper.presentation.screens.explore.recommendations;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface RecommendationsView extends BaseView {

	public void setPage(int maxPages);
	public void setRefreshing(boolean elegible);
	public void notifyDataChanged();
	
}
