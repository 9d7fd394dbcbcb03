/*
 * Empty base type shared by the query classes that hold request parameters.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.query;

public abstract class SearchQuery {

}
