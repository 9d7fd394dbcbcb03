/*
 * Labels which network change is in progress, or ANYTHING.
 */
package com.elrovan.shopper.presentation.screens.detail.types;

public final class NetworkActions {

    public enum NetworkAction {
        ADDING_TO_MY_NETWORK,
        REMOVING_FROM_MY_NETWORK,
        ANYTHING
    }
}
