/*
 * Callback ShopperLoader passes last into its chain; its a method has an empty body.
 */
package com.elrovan.shopper.profile;

final class OnTerminateAction implements f.c.a_2 {
  private final ShopperLoader loader;

  OnTerminateAction(ShopperLoader loader) {
    this.loader = loader;
  }

  @Override public final void a() {
  }
}
