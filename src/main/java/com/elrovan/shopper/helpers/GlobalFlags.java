/*
 * Holds a single process-wide static flag, false until setEnabled assigns it.
 */
package com.elrovan.shopper.helpers;

public final class GlobalFlags {

    public static boolean enabled = false;

    public static void setEnabled(boolean isEnabled){
        enabled = isEnabled;
    }
}
