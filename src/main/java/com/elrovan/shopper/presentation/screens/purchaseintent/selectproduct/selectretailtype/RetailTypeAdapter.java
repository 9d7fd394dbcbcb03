/*
 * Shows retail types as a multi-select list whose rows come from filteredItems, a copy of
 * originalItems narrowed by a search filter. originalItems is the list passed in; it is read and
 * never replaced, so whatever the caller later puts into it appears after the next filter run.
 * Selection lives in selectedItems, which ItemClickListener toggles and which filtering never
 * touches, so a chosen type stays chosen while the filter hides it. The package-private fields let
 * the listeners and the screen's classes read these lists directly.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;

import java.util.ArrayList;
import java.util.List;

public final class RetailTypeAdapter extends RecyclerView.Adapter implements Filterable {

    private final List<RetailType> originalItems;
    /**
     * Starts empty, so the list shows no rows until the filter has published at least once.
     */
    final List<RetailType> filteredItems;
    /**
     * Shared with ItemClickListener, which toggles it, and with the fragment and
     * SearchClickListener, which read it to build their results.
     */
    final List<RetailType> selectedItems;
    SelectionListener listener;
    private RetailTypeFilter filter;

    public RetailTypeAdapter(List<RetailType> originalItems, SelectionListener listener) {
        this.originalItems = originalItems;
        this.filteredItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_multiselect, parent, false);
        return new RetailTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RetailTypeViewHolder viewHolder = (RetailTypeViewHolder)holder;
        // position indexes filteredItems, the list that getItemCount reports, and never
        // originalItems.
        final RetailType retailType = filteredItems.get(position);
        if (selectedItems.contains(retailType)) {
            viewHolder.checkIcon.setSelected(true);
            viewHolder.title.setText(retailType.getRetailTypeName());
        } else {
            viewHolder.checkIcon.setSelected(false);
            viewHolder.title.setText(retailType.getRetailTypeName());
        }

        // A new listener is attached on every bind, replacing the previous one on this recycled
        // view.
        viewHolder.itemView.setOnClickListener(ItemClickListener.create(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // One filter over originalItems is kept and reused, and its result replaces filteredItems
        // as a whole.
        if (filter == null) {
            filter = new RetailTypeFilter(this, this.originalItems);
        }
        return filter;
    }

    public interface SelectionListener {}


    public static final class RetailTypeViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final ImageView checkIcon;

        public RetailTypeViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.list_item_multiselect_tv);
            checkIcon = (ImageView) itemView.findViewById(R.id.list_item_multiselect_iv);
        }
    }

    /**
     * performFiltering builds a new list on each run and publishResults copies it into the
     * adapter. Android's Filter runs the first on a worker thread and the second on the UI thread,
     * so only publishResults touches the adapter.
     */
    private static final class RetailTypeFilter extends Filter {

        private final RetailTypeAdapter adapter;
        private List<RetailType> items;
        private List<RetailType> filtered;

        public RetailTypeFilter(RetailTypeAdapter adapter, List<RetailType> items) {
            super();
            this.adapter = adapter;
            this.items = items;
            this.filtered = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A fresh list per run keeps a result already handed to publishResults from being
            // changed by the next run.
            filtered = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty constraint, which the presenter sends after loading, copies every item.
            if (constraint.length() == 0) {
                filtered.addAll(items);
            } else {
                // The text is lowercased before trimming, and only the pattern is trimmed. Typing
                // " Super " gives the pattern "super"; a name "Supermercado" is lowercased to
                // "supermercado", and both then pass through AppUtils.removeAccents before the
                // substring test.
                final String filterPattern = constraint.toString().toLowerCase().trim();

                // Accent-insensitive match on the retail type name
                for (final RetailType mWords : items) {
                    if (AppUtils.removeAccents(mWords.getRetailTypeName().toLowerCase()).contains(AppUtils.removeAccents(filterPattern))) {
                        filtered.add(mWords);
                    }
                }
            }
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Copied rather than aliased, so the rows on screen never share a list with the
            // filter.
            adapter.filteredItems.clear();
            adapter.filteredItems.addAll((ArrayList)results.values);
            adapter.notifyDataSetChanged();
        }
    }
}
