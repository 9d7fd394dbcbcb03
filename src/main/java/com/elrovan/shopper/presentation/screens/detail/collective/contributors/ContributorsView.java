/*
 * Declares no members of its own; ContributorsPresenter casts its view to this type to call
 * setMaxPages.
 */
package com.elrovan.shopper.presentation.screens.detail.collective.contributors;

import com.elrovan.shopper.presentation.screens.detail.retail.discounts.retails.RetailsView;

public interface ContributorsView extends RetailsView {
}
