/*
 * Shared single instance whose call casts its argument to Throwable and prints its stack trace.
 * HomePresenter passes it into the geocoding chain.
 */
package com.elrovan.shopper.presentation.screens.home;

import f.c.b_2;

final class StackTracePrinter implements b_2 {
  private static final b_2 instance = new StackTracePrinter();

  private StackTracePrinter() {}

  public static b_2 getInstance() {
    return instance;
  }

  @Override
  public final void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
