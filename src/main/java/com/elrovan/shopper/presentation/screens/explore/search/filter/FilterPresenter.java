/*
 * Holds the filter list state for a FilterFragment: the loaded items, the current selection and
 * the ids the caller sent as already selected. The first getAdapter call creates the item and
 * selection lists and the adapter, so it must run before setItems or restoreSelection use them.
 * Subclasses then pass loaded data to setItems. setItems switches the view to content, refills
 * items in place and re-selects items whose id matches initialIds. The selection survives
 * recreation: it is saved under "selected_items" and replayed through restoreSelection in
 * onActivityCreated.
 */
package com.elrovan.shopper.presentation.screens.explore.search.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterPresenter extends BasePresenter {

    public List<SearchFilterItem> selectedItems;
    public List<SearchFilterItem> items;
    /**
     * Filled from the caller's "ids_selected" extra or from the saved selection; compared only by
     * id.
     */
    private List<SearchFilterItem> initialIds;

    public FilterItemsAdapter adapter;

    public FilterPresenter(BaseView view, Bundle bundle) {
        super(view);

        if ( bundle != null && bundle.containsKey( "ids_selected" ) ) {
            initialIds = bundle.getParcelableArrayList("ids_selected");
        }
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading shows only while no items are loaded, so a restart after data arrived keeps the
        // content visible.
        if ( isEmpty() ) ((FilterView) view).showLoading();
    }

    @Override
    public void onSaveState(Bundle state) {
        state.putParcelableArrayList("selected_items", (ArrayList<? extends Parcelable>) selectedItems);
        super.onSaveState(state);
    }

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        if (savedState != null && savedState.containsKey("selected_items")) {
            initialIds = savedState.getParcelableArrayList("selected_items");
            restoreSelection();
            adapter.notifyDataSetChanged();
        }
    }

    public FilterItemsAdapter getAdapter() {
        if ( adapter == null ) {
            // An existing selection list is kept, and only a missing one is created.
            if ( selectedItems == null ) selectedItems = new ArrayList<>();
            items = new ArrayList<>();
            adapter = new FilterItemsAdapter(items, selectedItems, (FilterView) view);
        }
        return adapter;
    }

    public final boolean isEmpty() {
        return items == null || items.size() == 0;
    }

    protected void setItems(List<SearchFilterItem> items) {
        ((FilterView) view).showContent();

        // The list is cleared and refilled in place because the adapter holds this same list
        // object.
        this.items.clear();
        this.items.addAll(items);
        restoreSelection();

        adapter.notifyDataSetChanged();
    }

    public final void restoreSelection() {
        // Matching uses the id's long value because parceled items are new objects. Example:
        // initialIds ids [3, 7] and items ids [1, 3, 5] add only item 3. The loop appends without
        // clearing selectedItems, and break stops at the first match.
        for ( SearchFilterItem item1 : initialIds ) {
            for ( SearchFilterItem item : items ) {
                if ( item.getId().longValue() == item1.getId().longValue() ) {
                    selectedItems.add(item);
                    break;
                }
            }
        }
    }
}
