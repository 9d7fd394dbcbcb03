/*
 * Lets a debounced text through to the suggestion fetch only when it is non-null and at least
 * minLength characters long.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview;

final class DebounceLengthFilter implements f.c.e_2 {
    private final int minLength;

    DebounceLengthFilter(int minLength) {
        this.minLength = minLength;
    }

    @Override
    public final Object a(Object text) {
        return text != null && ((CharSequence) text).length() >= minLength;
    }
}
