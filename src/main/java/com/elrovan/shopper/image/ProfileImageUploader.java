/*
 * Uploads the shopper's profile picture: the chain takes the bitmap from ImageSupplier, turns it
 * into bytes with JpegEncoder, sends them as a multipart/form-data body with the stored token and
 * shopper id, reduces the response to its success flag with SuccessExtractor and caches that flag
 * through UploadResultAction.
 */
package com.elrovan.shopper.image;

import android.content.Context;
import android.graphics.Bitmap;

import c.t;
import c.z;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileApi;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

public class ProfileImageUploader extends BaseUseCase {
  /**
   * Read by ImageSupplier only when its call runs, so a bitmap set after construction but before
   * then is the one uploaded.
   */
  Bitmap image;

  public ProfileImageUploader(Context context_, Bitmap bitmap) {
    super(context_);
    this.image = bitmap;
  }

  @Override public final f.c_2 buildObservable() {
    final ProfileImageUploader uploader = this;
    return f.c_2.a(ImageSupplier.create(this)).c(new JpegEncoder(this)).b(f.g.a_2.a()).b(new f.c.e_2() {
      @Override public final Object a(final Object bytes) {
        // Shopper id and token are read when this stage runs, not when buildObservable is called.
        long shopperId = ShopperPreferences.getShopperId(uploader.context);
        ProfileClient profile = (ProfileClient) uploader.model;
        String token = ShopperPreferences.getToken(profile.context);
        z body = z.a(t.a("multipart/form-data"), (byte[]) bytes);
        return ApiFactory.create(ProfileApi.class, "https://api.retail.example/api/v1/shoppers/", profile.context).uploadProfileImage(token, shopperId, body);
      }
    }).b(f.g.a_2.b()).c(SuccessExtractor.getInstance()).a(f.a.b.a_2.a()).b(new UploadResultAction(this));
  }

  @Override protected final ApiClient createModel() {
    return new ProfileClient(context);
  }
}
