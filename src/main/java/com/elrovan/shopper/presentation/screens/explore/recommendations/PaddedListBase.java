/*
 * Sets a RecyclerView's top padding to a header view's height so the list starts below the header,
 * and only then makes the list visible. Subclasses call applyTopPadding once both views are
 * inflated.
 */
package com.elrovan.shopper.presentation.screens.explore.recommendations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elrovan.shopper.presentation.base2.BaseFragment;

public abstract class PaddedListBase extends BaseFragment {
	
	// Pads the list by the header's height, waiting for the header's first layout when it has not been measured yet.
	public final void applyTopPadding(final View topView, final RecyclerView recyclerView) {
		if (topView.getHeight() == 0) {
			topView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							final int height = topView.getHeight();
							if (height > 0) {
								applyPadding(height, recyclerView);
								// The listener is removed only after a non-zero height, so layout
								// passes that still measure 0 keep it waiting and the padding is
								// applied once.
								topView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							}
						}
					});
		} else {
			applyPadding(topView.getHeight(), recyclerView);
		}
	}
	
	private static void applyPadding(int height, RecyclerView recyclerView) {
		// Only the top padding changes: a 168px header gives a top padding of 168, and left, right
		// and bottom stay as they were.
		recyclerView.setPadding(recyclerView.getPaddingLeft(),
				height,
				recyclerView.getPaddingRight(),
				recyclerView.getPaddingBottom());
		recyclerView.a(0);
		recyclerView.setVisibility(View.VISIBLE);
	}

}
