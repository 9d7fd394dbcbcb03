/*
 * Supplies the uploader's bitmap at the start of ProfileImageUploader's chain, reading the image
 * field when call runs rather than when create is called.
 */
package com.elrovan.shopper.image;

import f.c.d_2;

final class ImageSupplier implements d_2 {
  private final ProfileImageUploader loader;

  private ImageSupplier(ProfileImageUploader loader) {
    this.loader = loader;
  }

  public static d_2 create(ProfileImageUploader uploader) {
    return new ImageSupplier(uploader);
  }

  @Override public final Object call() {
    return f.c_2.b(loader.image);
  }
}
