/*
 * Shows toasts and remembers the last one created, so the string overload can skip showing while
 * that toast is still on screen.
 */
package com.elrovan.shopper.helpers;

import android.content.Context;
import android.widget.Toast;

public final class Toasts {

    private static Toast lastToast = null;

    public static void showToast(Context text, String message, int toastDuration) {
        if (canShowToast(false)) {
            lastToast = Toast.makeText(text, message, toastDuration);
            lastToast.show();
        }
    }

    public static void showToast(Context text, int messageResId) {
        if (canShowToast(true)) {
            lastToast = Toast.makeText(text, text.getString(messageResId), Toast.LENGTH_SHORT);
            lastToast.show();
        }
    }

    private static boolean canShowToast(boolean cancelLastToast) {
        // A true argument bypasses the check without cancelling anything; the resource-id overload
        // passes true and always shows.
        return cancelLastToast || lastToast == null || !lastToast.getView().isShown();
    }
}
