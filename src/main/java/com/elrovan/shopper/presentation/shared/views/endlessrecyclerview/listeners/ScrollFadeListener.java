package com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Fades the target view out as the list scrolls over the view's height.
 */
public final class ScrollFadeListener extends RecyclerView.OnScrollListener {
	/**
	 * Fades the target view as the list scrolls: fully visible at the top, gone once the scroll
	 * reaches the view's height.
	 */
	private final View targetView;
	int viewHeight;
	/**
	 * scrolledDistance adds up every dy, so it tracks the offset from where listening began. Alpha
	 * starts at 1.
	 */
	private float alpha = 1, scrolledDistance = 0;

	public ScrollFadeListener(final View view) {
		this.targetView = view;
		viewHeight = targetView.getHeight();
		if(viewHeight == 0)
			// height is not known before layout, read it once it is
			view.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						viewHeight = view.getHeight();
						// A layout pass can still report 0, so the listener stays attached until a
						// real height arrives.
						if(viewHeight > 0) {
							view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					}
				}
			);
	}

	@Override
	public void onScrolled(RecyclerView rv, int dx, int dy) {
		super.onScrolled(rv, dx, dy);

		scrolledDistance += dy;

		// While the height is unknown, alpha keeps its last value. Example: height 200, scrolled
		// 50 gives (200 - 50) / 200 = 0.75.
		if(viewHeight > 0)
			alpha = (viewHeight - scrolledDistance) / viewHeight;

		// Overscroll or scrolling past the view pushes the ratio outside 0..1.
		if(alpha < 0)
			alpha = 0;
		if(alpha > 1)
			alpha = 1;

		//stays hidden when scrolling up while still past the view's height
		if(dy < 0 && scrolledDistance > viewHeight)
			alpha = 0;

		targetView.setAlpha(alpha);
	}
}
