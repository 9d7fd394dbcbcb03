/*
 * Single shared callback that casts its argument to Throwable and prints its stack trace; a
 * non-Throwable argument throws ClassCastException.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.target_action;

final class StackTracePrinter implements f.c.b_2 {

    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    @Override
    public final void call(Object t) {
        ((Throwable) t).printStackTrace();
    }

    static f.c.b_2 getInstance() {
        return INSTANCE;
    }
}
