/*
 * Types the collectives tab's view; obtainMaxPages casts to it to call loadPage.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.collectives;

import com.elrovan.shopper.presentation.screens.mynetwork.PagedView;

public interface CollectivesView extends PagedView {
}
