/*
 * Reduces an upload response to its success flag; one instance, created in the static initializer,
 * is shared by every caller of getInstance, as the class holds no state.
 */
package com.elrovan.shopper.image;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class SuccessExtractor implements e_2 {
  private static final SuccessExtractor instance;

  static {
    instance = new SuccessExtractor();
  }

  private SuccessExtractor() {

  }

  public static e_2 getInstance() {
    return SuccessExtractor.instance;
  }

  @Override public final Object a(final Object response) {
    return ((SuccessResponse) response).success;
  }
}
