/*
 * Handles a click on a suggestion row by recording the clicked index in the controller, writing
 * that suggestion's text into the field, then passing the suggestion to the field's item-selected
 * listener if one is set.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    private final AutoCompleteView owner;
    private ItemClickListener(AutoCompleteView owner) {
        this.owner = owner;
    }

    public static AdapterView.OnItemClickListener create(AutoCompleteView owner) {
        return new ItemClickListener(owner);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int itemIndex, long id) {
        owner.controller.setSelectedIndex(itemIndex);

        // Both setSelectedIndex and the overridden setText set suppressNextChange, so writing this
        // text starts no new fetch.
        owner.setText(owner.controller.getSelectedSuggestion().getSuggestionText(owner.getContext()));

        if(owner.itemSelectedListener != null) {
            owner.itemSelectedListener.onItemSelected(owner.controller.getSelectedSuggestion());
        }
    }


}
