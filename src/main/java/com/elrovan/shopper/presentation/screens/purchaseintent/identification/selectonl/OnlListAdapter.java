/*
 * Lists Onl entries by name in a RecyclerView, each row with a check image, and reports a tapped
 * row to an ItemSelectionListener. The adapter holds the caller's list by reference, not a copy.
 * Rows the presenter appends to that list appear after it calls notifyDataSetChanged.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.selectonl;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;

import java.util.List;

public final class OnlListAdapter extends RecyclerView.Adapter {
    private final List<Onl> onls;
    ItemSelectionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View selectOnlItem = LayoutInflater
                                    .from(parent.getContext())
                                    .inflate(R.layout.list_item_multiselect, parent, false);

        return new ViewHolder(selectOnlItem);
    }

    public OnlListAdapter(List<Onl> onls, ItemSelectionListener listener) {
        this.onls = onls;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Onl onl = this.onls.get(position);

        // Binding clears the check first, because a recycled holder may still be marked from the
        // row it showed before.
        vh.checkImage.setSelected(false);
        vh.labelText.setText(onl.getName());

        // A tap marks only this row and passes the holder's index to the listener. Marks on other
        // rows are left as they are.
        vh.itemView.setOnClickListener(v -> {
            vh.checkImage.setSelected(true);

            listener.onItemSelected(vh.d());
        });
    }

    @Override
    public int getItemCount() {
        return this.onls.size();
    }

    /**
     * Looks up the row's label and check views once per inflated row, so binding does not search
     * for them again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelText;
        public final ImageView checkImage;

        public ViewHolder(View itemView) {
            super(itemView);

            this.labelText = itemView.findViewById(R.id.list_item_multiselect_tv);
            this.checkImage = itemView.findViewById(R.id.list_item_multiselect_iv);
        }
    }

    public interface ItemSelectionListener {
        void onItemSelected(int position);
    }
}
