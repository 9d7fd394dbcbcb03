/*
 * Rounds a distance up and appends "km": 2.1 gives "3km", while zero or a negative value gives an
 * empty string.
 */
package com.elrovan.model.client.utils;

public final class DistanceFormatter {

    public static String format(float distance) {
        int nb = (int) Math.ceil(distance);
        return nb > 0f ? String.valueOf(nb) + "km" : "";
    }
}
