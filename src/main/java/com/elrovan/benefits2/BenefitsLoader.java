/*
 * Loads the shopper's benefits: the chain built here feeds the stored shopper id to
 * BenefitsRequestFunc, maps the result with SegmentMapper and hands the list to
 * BenefitsSaveAction, which caches it.
 */
package com.elrovan.benefits2;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

public final class BenefitsLoader extends BaseUseCase {
  public BenefitsLoader(Context context_) {
    super(context_);
  }

  @Override public final f.c_2 buildObservable() {
    ProfileClient profile = (ProfileClient) this.model;
    // The shopper id is read once, when the chain is built, while the token is read later inside
    // BenefitsRequestFunc.
    return f.c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context))).b(new BenefitsRequestFunc(profile)).c(new SegmentMapper(this)).a(f.a.b.a_2.a()).b(f.g.a_2.b()).b(new BenefitsSaveAction(this));
  }

  @Override protected final ApiClient createModel() {
    return new ProfileClient(context);
  }
}
