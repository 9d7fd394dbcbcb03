/*
 * Filters a preloaded list of suggestions by case-insensitive substring match and reports the
 * matches to a listener. As with any Filter, performFiltering runs off the UI thread, and
 * publishResults forwards its result.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.locations;

import android.widget.Filter;

import com.elrovan.model.entities.Suggestable;

import java.util.ArrayList;
import java.util.List;

public final class LocationFilter extends Filter {

    /**
     * Set from outside by LocationSuggestionController, and null until the city list arrives.
     */
    List<Suggestable> suggestions;
    private Listener listener;

    public LocationFilter(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        // A null result makes publishResults skip the listener, so typing before the list loads
        // shows nothing new.
        if (suggestions == null)
            return null;

        final FilterResults filterResults = new FilterResults();
        if (constraint == null || constraint.length() == 0) {
            // values stays null here, so the listener receives null for empty input.
            filterResults.count = 0;
            return filterResults;
        }

        final List<Suggestable> matchedValues = new ArrayList<>();
        for (final Suggestable value : suggestions) {
            // Both sides are upper-cased, so typing par matches Paris.
            if (value.getSuggestionTextWithoutFormat().toUpperCase().contains(constraint.toString().toUpperCase()))
                matchedValues.add(value);
        }

        filterResults.values = matchedValues;
        filterResults.count = matchedValues.size();
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null) {
            listener.onResults((List<Suggestable>) results.values);
        }
    }

    public interface Listener {
        void onResults(List<Suggestable> filteredValues);
    }
}
