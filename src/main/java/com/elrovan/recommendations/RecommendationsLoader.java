/*
 * Builds the request for a page of recommended onls for the current shopper. The shopper id from
 * ShopperPreferences seeds the chain. A function then creates a RecommendationsApi with the stored
 * token and picks the plain or the geolocated endpoint, and a RecommendationsSubscriber ends the
 * chain. Page size and cache seconds both come from integer resources.
 */
package com.elrovan.recommendations;

import android.content.Context;

import com.app.res.AppResources.IntegerResources;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.recommendations.RecommendationsApi;
import com.elrovan.model.client.api_jones.recommendations.RecommendationsClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c.e_2;
import f.c_2;

public class RecommendationsLoader extends BaseUseCase {

  /**
   * Page number passed to the endpoint unchanged; it is read when the function runs, not when the
   * chain is built.
   */
  private int page;

  /**
   * Both coordinates start as null, and both must be non-null for the geolocated call.
   */
  private Double latitude;

  private Double longitude;

  public RecommendationsLoader(Context context, int page) {
    super(context);
    this.page = page;
    this.latitude = null;
    this.longitude = null;
  }

  @Override
  protected final ApiClient createModel() {
    return new RecommendationsClient(context);
  }

  @Override
  public final c_2 buildObservable() {
    // Captured so the anonymous function below can read model, page and the coordinates, since
    // inside it this refers to the function itself.
    final RecommendationsLoader loader = this;
    return c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context)))
                     .b(new e_2() {
                       @Override
                       public Object a(Object shopperId) {
                         RecommendationsClient client = (RecommendationsClient) loader.model;
                         // The argument is cast to Long and unboxed, so a null would throw
                         // NullPointerException.
                         long id = (Long) shopperId;
                         int page = loader.page;
                         Double latitude = loader.latitude;
                         Double longitude = loader.longitude;
                         String apiToken = ShopperPreferences.getApiToken(client.context);
                         // A new RecommendationsApi is created on each call, using the client's
                         // context for the token, the base address and the
                         // cache_seconds_reccomendations resource.
                         RecommendationsApi api = ApiFactory.create(client.context,
                             RecommendationsApi.class,
                             "https://search.store.example/search/v1/shoppers/",
                             client.context.getResources()
                                 .getInteger(IntegerResources.cache_seconds_reccomendations));
                         // The geolocated endpoint is used only when both coordinates are known
                         return latitude != null && longitude != null
                             ? api.getRecommendationsOnlsWithGeolocation(apiToken, id,
                                 latitude.doubleValue(), longitude.doubleValue(),
                                 client.context.getResources()
                                     .getInteger(IntegerResources.page_size_in_recommendation_lists),
                                 page)
                             : api.getRecommendationsOnls(apiToken, id,
                                 client.context.getResources()
                                     .getInteger(IntegerResources.page_size_in_recommendation_lists),
                                 page);
                       }
                     })
                     .a(f.a.b.a_2.a())
                     .b(f.g.a_2.b())
                     .b(new RecommendationsSubscriber(this));
  }


}
