/*
 * Draws the theme's list divider after each child of a RecyclerView and sets a rect to the space
 * the divider needs. The drawable comes from android.R.attr.listDivider once, in the constructor.
 * The orientation field chooses between lines under each child and lines to the right of each
 * child.
 */
package com.elrovan.shopper.presentation.shared.views.decorations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerItemDecoration extends android.support.v7.widget.RecyclerView.g {
    private static final int ATTRS[] = {
            android.R.attr.listDivider
    };

    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = styledAttributes.getDrawable(0);
        // The TypedArray goes back to the system pool after the drawable is read, so it must not
        // be used again.
        styledAttributes.recycle();
        this.orientation = 1;
    }

    @Override
    public final void a(Canvas canvas, RecyclerView parent) {
        int left;
        int right;
        int childCount;
        // Each line spans the parent's width inside its padding, from the child's bottom plus its
        // bottom margin, down by the drawable's intrinsic height; for example, width 1080 with 16
        // px side padding gives x from 16 to 1064.
        if (orientation == 1) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            childCount = parent.getChildCount();
            for (int current = 0; current < childCount; current++) {
                View child = parent.getChildAt(current);
                RecyclerView.h recyclerViewLayoutParams = (RecyclerView.h) child.getLayoutParams();
                int top = recyclerViewLayoutParams.bottomMargin + child.getBottom();
                int bottom = this.divider.getIntrinsicHeight() + top;

                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        } else {
            // In this branch left and right hold vertical bounds, from the top padding down to the
            // height minus the bottom padding.
            left = parent.getPaddingTop();
            right = parent.getHeight() - parent.getPaddingBottom();
            childCount = parent.getChildCount();
            for (int current = 0; current < childCount; current++) {
                View child = parent.getChildAt(current);
                RecyclerView.h recyclerViewLayoutParams = (RecyclerView.h) child.getLayoutParams();
                int windowLeftOffset = recyclerViewLayoutParams.rightMargin + child.getRight();
                int windowRightOffset = this.divider.getIntrinsicHeight() + windowLeftOffset;

                this.divider.setBounds(windowLeftOffset, left, windowRightOffset, right);
                this.divider.draw(canvas);
            }
        }
    }

    @Override
    public final void a(Rect rect) {
        // Orientation 1 reserves the intrinsic height below the item, and any other value reserves
        // the intrinsic width to its right.
        if (this.orientation == 1) {
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }
}
