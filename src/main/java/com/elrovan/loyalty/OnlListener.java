/*
 * Callback that receives an Onl value through its single accept method.
 */
package com.elrovan.loyalty;

import com.elrovan.model.entities.customers.onl.Onl;

public interface OnlListener {
    void accept(Onl onl);
}
