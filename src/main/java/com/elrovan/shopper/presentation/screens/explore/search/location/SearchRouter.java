/*
 * Navigation a host activity provides to SearchFragment: show a result, close, or pick a location.
 */
package com.elrovan.shopper.presentation.screens.explore.search.location;

import android.os.Parcelable;

public interface SearchRouter {

    void showFragment(Parcelable searchResult);

    void closeScreen();

    void openLocationPicker();

}
