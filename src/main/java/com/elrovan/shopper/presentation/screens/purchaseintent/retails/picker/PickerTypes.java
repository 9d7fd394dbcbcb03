/*
 * Maps picker location kinds to integer codes. fromValue looks a code up by declaration position,
 * which matches value because the codes run 0, 1, 2.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.picker;

public final class PickerTypes
{
    public enum LocationType
    {
        INVALID(0), CITY(1), LOCATION(2);

        public final int value;

        LocationType(int v)
        {
            value = v;
        }

        public static LocationType fromValue(int i)
        {
            // Indexing by position means a code outside 0..2 throws ArrayIndexOutOfBoundsException
            // rather than returning INVALID.
            return LocationType.values()[i];
        }
    }
}
