/*
 * Adds nothing to SearchLocationContract and serves as the retail search fragment's view contract.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import com.elrovan.shopper.presentation.screens.explore.search.location.SearchLocationContract;

public interface SearchRetailContract extends SearchLocationContract {

}
