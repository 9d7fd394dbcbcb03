// Stands in for Picasso 2.5.x Utils.checkNotNull under a readable name.
package com.e.loader;

public final class Preconditions {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
