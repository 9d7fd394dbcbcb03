/*
 * Turns a list of dictionary responses into one SocialProjectSituationList, one item per response
 * holding its id and name, in input order. A single stateless instance is shared through
 * getInstance.
 */
package com.elrovan.socialproject.situations;

import com.elrovan.model.client.api.dics.responses.SocialProjectSituationDicResponse;
import com.elrovan.model.entities.customers.socialproject.SocialProjectSituation;

import f.c.e_2;

import java.util.List;

final class SocialProjectSituationMapper implements e_2 {
    private static final SocialProjectSituationMapper INSTANCE = new SocialProjectSituationMapper();

    public static e_2 getInstance() {
        return INSTANCE;
    }

    private SocialProjectSituationMapper() {
    }

    @Override
    public final Object a(Object obj) {
        // An empty list gives an empty SocialProjectSituationList, and a null one throws
        // NullPointerException at the loop.
        List<SocialProjectSituationDicResponse> list = (List) obj;
        SocialProjectSituation.SocialProjectSituationList socialProjectSituationList = new SocialProjectSituation.SocialProjectSituationList();
        for (SocialProjectSituationDicResponse socialProjectSituationDicResponse : list) {
            socialProjectSituationList.addItem(new SocialProjectSituation(socialProjectSituationDicResponse.getSituationId(), socialProjectSituationDicResponse.getSituationName()));
        }
        return socialProjectSituationList;
    }
}
