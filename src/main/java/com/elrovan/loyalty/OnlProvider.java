/*
 * Supplies an Onl value on demand through its single get method.
 */
package com.elrovan.loyalty;

import com.elrovan.model.entities.customers.onl.Onl;

public interface OnlProvider {
    Onl get();
}
