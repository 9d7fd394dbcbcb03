/*
 * Query that holds only a loader, with no search parameters.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.query;

import com.elrovan.presenters.UseCase;

public final class SuggestionQuery extends SearchQuery {

    public UseCase loader;
}
