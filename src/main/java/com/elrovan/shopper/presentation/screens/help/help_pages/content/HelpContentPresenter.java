/*
 * Holds the HelpItem for the content screen. It saves the item under "item" in onSaveState and
 * restores it in onActivityCreated. On every onResume it builds the page address from the
 * configured help base URL plus the item's content path and passes it to the view.
 */
package com.elrovan.shopper.presentation.screens.help.help_pages.content;

import android.os.Bundle;

import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.model.data.ConfigPreferences;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class HelpContentPresenter extends BasePresenter {

    HelpItem item;

    public HelpContentPresenter(BaseView view, HelpItem item) {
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
        String helpContentBaseUrl = ConfigPreferences.getHelpContentUrl(context);
        // This is plain concatenation and adds no separator: a base "B/" and a path "p.html" give
        // "B/p.html".
        String urlToLoad = helpContentBaseUrl + item.getContentUrl();
        ((HelpContentView) view).loadUrl(urlToLoad);
    }
}
