/*
 * Receives an OnlPsResponse, maps its results to SocialProject entities through
 * SocialProjectMapper, and puts both the wrapped list and the raw response into the shared
 * secondary cache.
 */
package com.elrovan.detail.onl;

import com.elrovan.detail.onl.mapping.SocialProjectMapper;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.detail.responses.onl.socialprojects.OnlPsResponse;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

import f.c.b_2;

final class OnlSocialProjectsCallback implements b_2 {
    private final OnlSocialProjectsClient owner;
    OnlSocialProjectsCallback(OnlSocialProjectsClient owner){this.owner = owner;}

    @Override
    public final void call(Object obj) {

        // The cast throws ClassCastException if anything other than an OnlPsResponse arrives.
        OnlPsResponse response = (OnlPsResponse) obj;

        SocialProject.Data data = new SocialProject.Data(SocialProjectMapper.toSocialProjects(response));

        SharedCaches.getSecondaryCache().put(data);

        SharedCaches.getSecondaryCache().put(response);
    }
}
