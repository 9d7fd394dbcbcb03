/*
 * Starts a name search from the keyboard's action key, using the text currently in the fragment's
 * name autocomplete field.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    private final SearchRetailFragment fragment;

    private EditorActionListener(SearchRetailFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(SearchRetailFragment fragment) {
        return new EditorActionListener(fragment);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the Done action searches and consumes the event. Returning false for any other
        // action lets the default editor handling run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.searchByName(fragment.nameAutocompleteView.getText().toString());
            return true;
        }

        return false;
    }
}
