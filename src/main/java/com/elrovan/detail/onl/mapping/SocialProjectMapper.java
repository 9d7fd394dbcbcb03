/*
 * Converts an OnlPsResponse into a list of SocialProject entities, one per result and in the
 * response's order, keeping the id, the name and the icon logo URL.
 */
package com.elrovan.detail.onl.mapping;

import com.elrovan.model.client.api_jones.detail.responses.onl.socialprojects.Logos;
import com.elrovan.model.client.api_jones.detail.responses.onl.socialprojects.OnlPsResponse;
import com.elrovan.model.client.api_jones.detail.responses.onl.socialprojects.Result;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

import java.util.ArrayList;
import java.util.List;

public final class SocialProjectMapper {
    public static List<SocialProject> toSocialProjects(OnlPsResponse onlPsResponse) {
        List<SocialProject> result = new ArrayList<>();
        List<Result> onlsList = onlPsResponse.getResults();

        for (Result r : onlsList) {
            Logos logos = r.getLogos();
            // The logo is null when the result has no logos or no icon; the large logo is never
            // read here.
            String logo = logos != null && logos.getIcon() != null ? logos.getIcon().getUrl() : null;
            result.add(new SocialProject(r.getId(), r.getName(), logo));
        }
        return result;
    }
}
