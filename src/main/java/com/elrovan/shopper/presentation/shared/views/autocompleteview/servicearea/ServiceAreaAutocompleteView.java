package com.elrovan.shopper.presentation.shared.views.autocompleteview.servicearea;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elrovan.shopper.ViewAttributes;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;

/**
 * Autocomplete view that searches service areas with a {@link SuggestionQuery}.
 * The threshold of search execution is read from the AutocompleteView attributes.
 * @see AutoCompleteView
 * */
@SuppressWarnings("unused")
public class ServiceAreaAutocompleteView extends AutoCompleteView implements SuggestionController.SuggestionListener {

    @SuppressWarnings("unused")
    public ServiceAreaAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final SuggestionController createController(Context context, AttributeSet attrs) {

        // Only values from the XML attributes and the theme apply here.
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(
                        attrs, ViewAttributes.TwoLinesButtonViewAttrs.AutocompleteView, 0, 0);

        int threshold;

        try{
            // threshold attribute, 3 by default
            threshold = a.getInt(0, 3);
        }finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            a.recycle();
        }

        // The threshold is the AutocompleteView attribute, or 3 when it is absent. The view's
        // getContext() is passed instead of the context parameter.
        return new ServiceAreaAutocompleteController(getContext(), this, threshold);
    }
}
