/*
 * Callback run at the end of BaseViewDelegate.loadSession; the base screens open login from it.
 */
package com.elrovan.shopper.presentation.base2;

public interface RetryCallback {

    void onRetry();

}
