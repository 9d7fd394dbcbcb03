/*
 * Binds a flat list of SearchFilterItem rows, optionally mixed with header rows, to a RecyclerView
 * for multi-select. Each item row shows its name and a check icon whose state is read from the
 * shared selectedItems list at bind time. Clicks go to the FilterView listener as positions; the
 * listener changes the selection and asks for a refresh. Header rows are the positions listed in
 * headerPositions, and each header's text is taken from headers at the index where that position
 * sits in headerPositions.
 */
package com.elrovan.shopper.presentation.screens.explore.search.filter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.List;

public final class FilterItemsAdapter extends RecyclerView.Adapter {

    /**
     * The row count comes from this list, so header positions fall inside the same index range as
     * the items.
     */
    public List<SearchFilterItem> items;
    /**
     * Created only by the four-argument constructor; with the three-argument one it stays null and
     * every row is an item row.
     */
    public List<Integer> headerPositions;

    List<SearchFilterItem> selectedItems;
    FilterView listener;
    private List<String> headers;

    public FilterItemsAdapter(List<SearchFilterItem> items, List<SearchFilterItem> selectedItems, FilterView listener) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    public FilterItemsAdapter(List<SearchFilterItem> items, List<SearchFilterItem> selectedItems, List<String> headers, FilterView listener) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.listener = listener;
        this.headers = headers;

        this.headerPositions = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is an item row; any other type, which getItemViewType gives as 1, is a
        // header.
        if ( viewType == 0 ) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_multiselect, parent, false);
            return new ItemViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_header_separator, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ( holder instanceof ItemViewHolder ) {
            final ItemViewHolder viewHolder = (ItemViewHolder)holder;
            // Item rows index items by adapter position directly, so when headers are used, items
            // also holds an entry at each header position.
            SearchFilterItem item = items.get(position);
            viewHolder.nameText.setText(item.getName());
            viewHolder.checkIcon.setSelected(selectedItems.contains(item));
            // The bound position is passed on, and the listener looks the item up by that index in
            // its own list.
            viewHolder.container.setOnClickListener(v -> listener.onItemToggled(position));
        }
        else if ( holder instanceof HeaderViewHolder ) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder)holder;
            // Example: with headerPositions [0, 5] and headers ["A", "B"], position 5 is at index
            // 1 and the row shows "B". headers must follow the same order as headerPositions.
            String header = headers.get(headerPositions.indexOf(position));
            viewHolder.headerText.setText(header);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The null check lets adapters made without headers report every row as type 0.
        if ( headerPositions != null && headerPositions.contains(position) ) return 1;
        return 0;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView checkIcon;
        View container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.list_item_multiselect_tv);
            checkIcon = (ImageView) itemView.findViewById(R.id.list_item_multiselect_iv);

            // The whole row is kept as the click target, not only the text or the icon.
            this.container = itemView;
        }
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.list_item_header_separator_tv);
        }
    }

}
