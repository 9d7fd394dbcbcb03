package com.elrovan.shopper.presentation.shared.views.autocompleteview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.model.entities.Suggestable;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.shared.adapters.SuggestionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import f.h.a_2;

/**
 * Text changes go into queryRelay, which applies the debounce and the length filter before
 * fetchSuggestions runs on the main thread.
 */
public abstract class SuggestionController {

    protected SuggestionListener listener;
    public List<Suggestable> suggestions;
    // Selected index holds index in order to be coupled with click callback from adapter
    protected int selectedIndex;
    public SuggestionAdapter adapter;
    public int threshold;
    final a_2<CharSequence> queryRelay;

    /**
     * Counts the fetched queries whose load has not arrived. The controller stays registered with
     * the secondary cache while this is above 0, and is unregistered once a load brings it to 0 or
     * below.
     */
    int pendingQueries = 0;
    /**
     * Set before programmatic text changes. The next onTextChanged then counts no query and emits
     * nothing, and clears the flag.
     */
    boolean suppressNextChange = false;

    public Context context;

    public SuggestionController(Context context, SuggestionListener listener, int threshold) {
        queryRelay = a_2.f();

        this.context = context;
        this.listener = listener;
        this.threshold = threshold;

        suggestions = new ArrayList<>();
        adapter = createAdapter();
        // Set debouncer to fetch suggestions on view text change
        queryRelay.a(
                context.getResources().getInteger(R.integer.debounce_time_in_milliseconds_autocomplete),
                TimeUnit.MILLISECONDS)
                .a(new DebounceLengthFilter(threshold))
                .a(f.a.b.a_2.a())
                .c(new SearchQueryAction(this));
    }

    /**
     * Invoked after the debounced text change to fetch suggestions for a given query
     *
     * @param context Context to pass when wanting to perform a secondary cache service request
     * @param query   The query for which to get suggestions
     */
    protected abstract void fetchSuggestions(Context context, String query);

    /**
     * Triggered for one of the fetchSuggestions pending queries.
     */
    public final void onSuggestionsLoaded(CollectiveIdList collectiveIdList) {
        updateSuggestions(collectiveIdList);
        listener.onSuggestionsUpdated(collectiveIdList);

        pendingQueries--;
        // Using <= 0 also unregisters when more loads arrive than were counted.
        if (pendingQueries <= 0) {
            SharedCaches.getSecondaryCache().unregister(this);
        }
    }

    //region Listener updates

    public final void updateSuggestions(CollectiveIdList collectiveIdList) {
        // The list is refilled in place rather than replaced, because the adapter was built on
        // this same list instance.
        suggestions.clear();
        suggestions.addAll(collectiveIdList.getSuggestions());

        adapter.notifyDataSetChanged();
    }

    public interface SuggestionListener {
        void onSuggestionsUpdated(CollectiveIdList collectiveIdList);
    }

    //endregion Listener updates

    public final Suggestable getSelectedSuggestion() {
        // Returns null when there are no suggestions.
        if (suggestions == null || suggestions.size() <= 0) {
            return null;
        }
        return suggestions.get(selectedIndex);
    }

    // Suppresses the fetch for the next text change, as setting the suggestion text triggers onTextChanged
    public final void setSelectedIndex(int clickedIndex) {
        suppressNextChange = true;
        selectedIndex = clickedIndex;
    }

    public TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                // Add boolean suppressing suggestion fetch, as using setText will also trigger
                if (!suppressNextChange) {
                    queryRelay.a(text);
                } else {
                    suppressNextChange = false;
                }
            }
        };
    }

    /**
     * Called from the constructor after suggestions is created and before the debounce is set up.
     */
    protected SuggestionAdapter createAdapter() {
        return new SuggestionAdapter(context, R.layout.list_item_autocomplete, suggestions);
    }
}
