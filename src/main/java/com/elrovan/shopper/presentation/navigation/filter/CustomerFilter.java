/*
 * Decides whether a customer may be linked, and the navigators ask it before logging an event and
 * sending a link request.
 */
package com.elrovan.shopper.presentation.navigation.filter;

import com.elrovan.model.entities.customers.CustomerBase;

public interface CustomerFilter {
    boolean accepts(CustomerBase customer);
}
