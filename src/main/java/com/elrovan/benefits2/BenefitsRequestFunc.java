/*
 * Turns a shopper id into the benefits request, reading the session token from ShopperPreferences
 * each time a is called, so the token stored at that moment is sent.
 */
package com.elrovan.benefits2;

import com.elrovan.model.client.api.profile.ProfileApi;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

final class BenefitsRequestFunc implements e_2 {
  private final ProfileClient profile;

  @Override public final Object a(final Object shopperId) {
    // Throws ClassCastException unless the input is a Long, which BenefitsLoader supplies.
    final long id = (Long) shopperId;
    final String token = ShopperPreferences.getToken(profile.context);
    return ApiFactory.create(ProfileApi.class, "https://api.retail.example/api/v1/shoppers/", profile.context).getBenefits(token, id);
  }

  BenefitsRequestFunc(ProfileClient profile) {
    this.profile = profile;
  }
}
