/*
 * Keeps the state of one help list level: the parent HelpItem, plus the titles and adapter that
 * HelpListFragment fills the first time it creates its view and reuses after that. Only the item
 * is written to the bundle, under "item", and onActivityCreated restores it. onResume pushes the
 * item's description to the view.
 */
package com.elrovan.shopper.presentation.screens.help.help_pages.itemlist;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

import java.util.List;

public final class HelpListPresenter extends BasePresenter {

    HelpItem item;
    List<String> titles;
    ArrayAdapter adapter;

    public HelpListPresenter(BaseView view, HelpItem item) {
        super(view);
        this.item = item;
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putParcelable("item", item);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("item")) {
            // A restored item replaces the one given to the constructor.
            item = savedInstanceState.getParcelable("item");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((HelpListView) view).setDescription(item.getDescription());
    }
}
