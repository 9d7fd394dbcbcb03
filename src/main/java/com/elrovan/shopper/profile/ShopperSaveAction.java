/*
 * Hands each combined Shopper to ShopperLoader.saveShopper, which caches it, as the stage
 * ShopperLoader passes ahead of its shopperService check.
 */
package com.elrovan.shopper.profile;

import com.elrovan.model.entities.Shopper;

import f.c.b_2;

final class ShopperSaveAction implements b_2 {
  private final ShopperLoader loader;

  ShopperSaveAction(ShopperLoader loader) {
    this.loader = loader;
  }

  @Override public final void call(final Object shopper) {
    ShopperLoader.saveShopper((Shopper) shopper);
  }
}
