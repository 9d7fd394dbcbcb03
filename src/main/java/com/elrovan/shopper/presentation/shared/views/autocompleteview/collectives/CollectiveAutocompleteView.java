/*
 * Autocomplete view whose controller finds collectives, with a setter that limits the search to a
 * city. setSearchByCity writes into the query of the controller that createController builds, and
 * that controller reads the query on each fetch.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.collectives;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.ViewAttributes;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.query.LocationRadiusQuery;

public class CollectiveAutocompleteView extends AutoCompleteView implements SuggestionController.SuggestionListener {

    public CollectiveAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final SuggestionController createController(Context context, AttributeSet attrs) {
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, ViewAttributes.TwoLinesButtonViewAttrs.AutocompleteView, 0, 0);
        try {
            // Attribute index 0 gives the threshold, which is 3 when the attribute is unset.
            // recycle runs in finally, so it runs even if construction throws.
            return new CollectiveController(context, this, a.getInt(0, 3));
        } finally {
            a.recycle();
        }
    }

    public void setSearchByCity(Location city) {
        CollectiveController collectiveController = (CollectiveController) getController();
        LocationRadiusQuery query = collectiveController.query;
        query.location = city;
        // Coordinates and radius are reset, so a null city makes the controller search at 0,0 with
        // radius 0.
        query.latitude = 0d;
        query.longitude = 0d;
        query.radius = 0;
    }
}
