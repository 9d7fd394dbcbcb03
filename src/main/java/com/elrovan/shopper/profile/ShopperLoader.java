/*
 * Downloads the shopper's profile and both activity lists, combines them into a Shopper with
 * ShopperCombiner, caches it through ShopperSaveAction and saveShopper, and then asks
 * shopperService whether it accepts that shopper, yielding a Boolean. Shopper id and token are
 * read once, when buildObservable runs, so a chain built before they change keeps the old values.
 */
package com.elrovan.shopper.profile;

import android.content.Context;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileApi;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.shoppers.tasks.ShopperFilter;

public class ShopperLoader extends BaseUseCase {
  /**
   * Consulted for each combined Shopper in the chain's last mapping stage.
   */
  private ShopperFilter shopperService;

  public ShopperLoader(Context context_, ShopperFilter shopperService) {
    super(context_);
    this.shopperService = shopperService;
  }

  @Override public final f.c_2 buildObservable() {
    ProfileClient profile = (ProfileClient) this.model;
    long shopperId = ShopperPreferences.getShopperId(context);
    String token = ShopperPreferences.getToken(profile.context);
    final ShopperLoader loader = this;
    // The three requests are passed in the order ShopperCombiner casts its parameters: profile,
    // collective activities, onl activities.
    return f.c_2.a(ApiFactory.create(ProfileApi.class, "https://api.retail.example/api/v1/shoppers/", profile.context).getProfile(token, shopperId), profile.fetchCollectiveActivities(shopperId), profile.fetchOnlActivities(shopperId), new ShopperCombiner(this)).d().a(f.a.b.a_2.a()).b(f.g.a_2.b()).b(new ShopperSaveAction(this)).b(new f.c.e_2() {
            @Override public final Object a(final Object shopper) {
              return f.c_2.b(Boolean.valueOf(loader.shopperService.accepts((Shopper) shopper))).b(f.g.a_2.a());
            }
        }).a(new OnCompleteAction(this)).b(new OnTerminateAction(this));
  }

  @Override protected final ApiClient createModel() {
    return new ProfileClient(context);
  }

    /**
     * Called from ShopperSaveAction; puts the downloaded Shopper into SharedCaches.
     */
    static void saveShopper(Shopper shopper) {
        new StringBuilder("Shopper downloaded: ").append(shopper.getId());
        SharedCaches.getInstance().put(shopper);
    }
}
