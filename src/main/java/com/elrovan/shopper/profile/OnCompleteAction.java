/*
 * Callback ShopperLoader passes into its chain; invoking its a method does nothing.
 */
package com.elrovan.shopper.profile;

final class OnCompleteAction implements f.c.a_2 {
  private final ShopperLoader loader;

  OnCompleteAction(ShopperLoader loader) {
    this.loader = loader;
  }

  @Override public final void a() {
  }
}
