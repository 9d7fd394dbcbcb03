package com.elrovan.shopper.presentation.shared.views.autocompleteview.retails;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.ViewAttributes;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.query.CoordinateRadiusQuery;

/**
 * Autocomplete view that searches retails, either by city or by coordinates and radius
 * ({@link CoordinateRadiusQuery}).
 *
 * @see CoordinateRadiusQuery
 * @see SuggestionController
 */
public class RetailAutocompleteView extends AutoCompleteView implements SuggestionController.SuggestionListener {

    @SuppressWarnings("unused")
    public RetailAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //region Implementation for AutoCompleteView and SuggestionListener


    /**
     *
     * @param context  {@inheritDoc}
     * @param attrs {@inheritDoc}
     * @return {@link RetailAutocompleteController}
     */
    @Override
    protected final SuggestionController createController(Context context, AttributeSet attrs) {

        // Attributes come only from the XML attributes and the theme, with no default style
        // attribute or resource.
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(
                        attrs, ViewAttributes.TwoLinesButtonViewAttrs.AutocompleteView, 0, 0);

        int threshold;

        try{
            // threshold attribute, 3 by default
            threshold = a.getInt(0, 3);
        }finally {
            // Recycled in finally so the TypedArray is released even if reading the value throws.
            a.recycle();
        }

        return new RetailAutocompleteController(context, this, threshold);
    }

    //endregion


    public void setSearchByCity(Location location){

        // The cast holds because createController always returns a RetailAutocompleteController. A
        // non-null location makes fetches ignore the coordinates, which are reset here anyway.
        CoordinateRadiusQuery q = ((RetailAutocompleteController)getController()).query;
        q.location = location;
        q.latitude = 0.0;
        q.longitude = 0.0;
        q.radius = 0;
    }
}
