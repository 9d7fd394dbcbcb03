/*
 * Chain action for BaseViewDelegate.loadSession. It prints the received Throwable's stack trace
 * and still runs the callback, so the login redirect proceeds after an error too.
 */
package com.elrovan.shopper.presentation.base2;

final class ErrorHandlerAction implements f.c.b_2 {

    private final RetryCallback callback;
    private final BaseViewDelegate delegate;

    ErrorHandlerAction(BaseViewDelegate delegate, RetryCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final void call(Object error) {
        Throwable t = (Throwable) error;
        t.printStackTrace();
        callback.onRetry();
    }

}
