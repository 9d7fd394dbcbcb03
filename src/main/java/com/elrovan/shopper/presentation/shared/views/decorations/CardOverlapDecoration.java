/*
 * Gives every list item a fixed top offset, read from a dp integer resource and converted to
 * pixels.
 */
package com.elrovan.shopper.presentation.shared.views.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrovan.common.utils.DisplayUtils;
import com.elrovan.shopper.R;

public final class CardOverlapDecoration extends RecyclerView.g {

    private int overlap;

    public CardOverlapDecoration(Context context) {
        final int overlapDp = context.getResources().getInteger(R.integer.card_overlap_level_dp);
        // The conversion happens once here, so a does no resource lookup on each call.
        overlap = DisplayUtils.dpToPixels(context, overlapDp);
    }

    @Override
    public final void a(Rect rect, View radius) {
        // Only the top side gets the offset; left, right and bottom stay 0.
        rect.set(0, overlap, 0, 0);
    }
}
