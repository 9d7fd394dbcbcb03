/*
 * Posts the social-points credit result to the secondary SharedCaches cache. A null response is
 * replaced by a zero-point credit, so a SocialPointsCreditResponse is posted on every call.
 */
package com.elrovan.shoppers.socialpoints;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api.retails.responses.SocialPointsCreditResponse;

import f.c.b_2;

final class SocialPointsCallback implements b_2 <SocialPointsCreditResponse>{

    private final SocialPointsTask task;

    SocialPointsCallback(SocialPointsTask task) {
        this.task = task;
    }

    @Override
    public final void call(SocialPointsCreditResponse response) {
        if(response != null){
            SharedCaches.getSecondaryCache().post(response);
        }
        else{
            //Sin respuesta: se publica un crédito de cero puntos
            response = SocialPointsCreditResponse.CreateZero();
            // Sets socialPoints to 0 explicitly, whatever CreateZero put there.
            response.socialPoints = 0;
            SharedCaches.getSecondaryCache().post(response);
        }
    }
}
