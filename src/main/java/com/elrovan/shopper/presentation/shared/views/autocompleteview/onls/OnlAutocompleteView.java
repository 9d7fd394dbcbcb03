/*
 * Autocomplete view whose suggestions come from a search limited to a service area.
 * createController builds a ServiceAreaController with the threshold from the styled attributes,
 * and setServiceArea writes the area into that controller's query.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.onls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.ViewAttributes;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;

public class OnlAutocompleteView extends AutoCompleteView implements SuggestionController.SuggestionListener {

    public OnlAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final SuggestionController createController(Context context, AttributeSet attrs) {
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, ViewAttributes.TwoLinesButtonViewAttrs.AutocompleteView, 0, 0);
        try {
            // The threshold comes from attribute index 0 and defaults to 3.
            return new ServiceAreaController(context, this, a.getInt(0, 3));
        } finally {
            a.recycle();
        }
    }

    public void setServiceArea(Location serviceArea) {
        // The cast holds because createController is final. Until a non-null area is set, the
        // controller fetches nothing.
        ServiceAreaController controller = (ServiceAreaController) getController();
        controller.query.location = serviceArea;
    }
}
