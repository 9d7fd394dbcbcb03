/*
 * Handles the keyboard's Done action in the search field by taking the first entry the
 * autocomplete adapter currently holds and passing it to the fragment's selectLocation.
 */
package com.elrovan.shopper.presentation.screens.shared.location;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elrovan.model.entities.Location;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SelectLocationFragment fragment;

    private SearchEditorActionListener(final SelectLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(final SelectLocationFragment fragment) {
        return new SearchEditorActionListener(fragment);
    }

    @Override public final boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
        /*
         * when done with the keyboard, select the first result in the list (presumed already filtered by the text)
         */
        boolean handled = false;
        // Any other action, or Done with no adapter or an empty one, returns false, so the
        // TextView falls back to its default editor-action handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            final ListAdapter adapter = fragment.autoCompleteView.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // Adapter items are cast to Location, so the autocomplete adapter must hold
                // Location objects.
                fragment.selectLocation((Location) adapter.getItem(0));
                handled = true;
            }
        }
        return handled;
    }
}
