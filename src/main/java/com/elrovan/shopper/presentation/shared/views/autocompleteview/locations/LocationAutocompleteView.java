/*
 * Autocomplete view for locations that picks one of two controllers from a styled boolean.
 * TextLocationController fetches suggestions remotely, while LocationSuggestionController filters
 * a preloaded city list locally.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.locations;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elrovan.shopper.ViewAttributes;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;

public class LocationAutocompleteView extends AutoCompleteView implements SuggestionController.SuggestionListener {

    private boolean locationMode = false;

    public LocationAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final SuggestionController createController(Context context, AttributeSet attrs) {
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, ViewAttributes.TwoLinesButtonViewAttrs.AutocompleteView, 0, 0);
        try {
            // Index 1 defaults to true, so without the attribute the view uses
            // TextLocationController. Both controllers read the threshold from index 0, which
            // defaults to 3.
            locationMode = a.getBoolean(1, true);
            return locationMode
                    ? new TextLocationController(getContext(), this, a.getInt(0, 3))
                    : new LocationSuggestionController(getContext(), this, a.getInt(0, 3));
        } finally {
            a.recycle();
        }
    }

    public int getThreeshold() {
        // Returns 0 while no controller is set.
        return getController() != null ? getController().threshold : 0;
    }
}
