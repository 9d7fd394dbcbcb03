/*
 * Last stage of ProfileImageUploader's chain: stores the Boolean success flag from
 * SuccessExtractor in SharedCaches.
 */
package com.elrovan.shopper.image;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class UploadResultAction implements b_2 {
  private final ProfileImageUploader loader;

  UploadResultAction(ProfileImageUploader loader) {
    this.loader = loader;
  }

  @Override public final void call(final Object success) {
    SharedCaches.getInstance().put((Boolean) success);
  }
}
