/*
 * Starts a name search when the keyboard's Done action fires in the collective search field,
 * reading the text through the fragment.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchCollectiveFragment fragment;

    private SearchEditorActionListener(SearchCollectiveFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(SearchCollectiveFragment fragment) {
        return new SearchEditorActionListener(fragment);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is handled. It searches with the field's whole current text and returns true
        // to consume the action; any other action returns false so default handling goes on.
        boolean isEnterAction = actionId == EditorInfo.IME_ACTION_DONE;
        if (isEnterAction) {
            this.fragment.searchByName(this.fragment.autocompleteView.getText().toString());
            return true;
        }
        return false;
    }
}
