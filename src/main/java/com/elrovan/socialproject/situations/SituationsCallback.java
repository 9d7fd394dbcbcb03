/*
 * Takes the mapped situation list and posts it to SharedCaches' secondary cache. The argument must
 * be a SocialProjectSituationList or the cast fails.
 */
package com.elrovan.socialproject.situations;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.customers.socialproject.SocialProjectSituation;

final class SituationsCallback implements f.c.b_2 {
    private final SocialProjectSituationLoader loader;

    SituationsCallback(SocialProjectSituationLoader socialProjectSituationLoader) {
        this.loader = socialProjectSituationLoader;
    }

    @Override
    public final void call(Object obj) {
        SharedCaches.getSecondaryCache().post((SocialProjectSituation.SocialProjectSituationList) obj);
    }
}
