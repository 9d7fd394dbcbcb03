/*
 * Recommendations view that can also build a showcase from a ViewProvider and return it for the
 * caller to keep.
 */
package com.elrovan.shopper.presentation.screens.explore.recommendations;

import com.d.a.a.k;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;

public interface ShowcaseRecommendationsView extends RecommendationsView {
	
	public k createShowcase(ViewProvider viewProvider);

}
