/*
 * Declares a single method returning a SocialPointsCreditResponse wrapped in c_2.
 */
package com.elrovan.model.client.api.retails;

import com.elrovan.model.client.api.retails.responses.SocialPointsCreditResponse;

import e.c.f_2;
import e.c.i;
import e.c.s;
import e.c.t;

import f.c_2;

public interface RetailsService {

    /**
     * The {shopperId} in the path matches the tag on the shopperId parameter; the other two are
     * tagged Authorization and customerId.
     */
    @f_2(a = "{shopperId}/social_points_credit")
    c_2<SocialPointsCreditResponse> getSocialPointsCredit(@i(a = "Authorization") String authorization,
                                                          @s(a = "shopperId") long shopperId,
                                                          @t(a = "customerId") long customerId);

}
