/*
 * Callbacks a list screen implements to toggle its loading and empty states.
 */
package com.elrovan.shopper.presentation.shared;

public interface ListActions {
    void showLoading();
    void hideLoading();
    default void hideListLoading() { hideLoading(); }
    void showEmpty();
    void hideEmpty();
}
