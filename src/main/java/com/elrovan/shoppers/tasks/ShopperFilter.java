/*
 * Tests a single Shopper and returns whether it is accepted.
 */
package com.elrovan.shoppers.tasks;

import com.elrovan.model.entities.Shopper;

public interface ShopperFilter {
    boolean accepts(Shopper shopper);
}
