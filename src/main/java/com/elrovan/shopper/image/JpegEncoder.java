/*
 * Turns the bitmap from ImageSupplier into the byte array ProfileImageUploader uploads,
 * compressing it with ImageCodec before converting it to bytes.
 */
package com.elrovan.shopper.image;

import android.graphics.Bitmap;

import com.elrovan.common.utils.ImageCodec;

import f.c.e_2;

final class JpegEncoder implements e_2 {
  private final ProfileImageUploader loader;

  JpegEncoder(ProfileImageUploader loader) {
    this.loader = loader;
  }

  @Override public final Object a(final Object bitmap) {
    return ImageCodec.toByteArray(ImageCodec.compress((Bitmap) bitmap));
  }
}
