/*
 * Turns a RecommendationOnlsResponse into an Onl.OnlList by mapping each result with
 * RecommendationOnlMapper, then stores the results in the secondary SharedCaches cache.
 */
package com.elrovan.recommendations;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.recommendations.responses.onls.RecommendationOnlsResponse;
import com.elrovan.model.client.api_jones.recommendations.responses.onls.Result;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.recommendations.mapping.RecommendationOnlMapper;

import f.c.b_2;

final class RecommendationsSubscriber implements b_2 {

  private final RecommendationsLoader loader;

  RecommendationsSubscriber(RecommendationsLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void call(Object onlList) {
    RecommendationOnlsResponse response = (RecommendationOnlsResponse) onlList;
    Onl.OnlList list = new Onl.OnlList();
    // Results keep their order; a null results list throws NullPointerException.
    for (Result result : response.getResults()) {
      list.addItem(RecommendationOnlMapper.toOnl(result));
    }
    // The whole response is cached only when it has a max page count, and it goes in before the
    // list; the list is cached every time.
    if (response.getMaxPages() != null) {
      SharedCaches.getSecondaryCache().put(response);
    }
    SharedCaches.getSecondaryCache().put(list);
  }

}
