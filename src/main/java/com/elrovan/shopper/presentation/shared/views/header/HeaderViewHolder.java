/*
 * Holds the label of a simple header row, so that a list adapter can set its text without looking
 * the view up again.
 */
package com.elrovan.shopper.presentation.shared.views.header;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrovan.shopper.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        label = (TextView) itemView.findViewById(R.id.list_item_header_simple_tv);
    }
}
