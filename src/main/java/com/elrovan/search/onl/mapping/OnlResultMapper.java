/*
 * Turns one search Result into an Onl entity and picks the subtype from the result's type string:
 * "onl", in any letter case, gives a plain Onl, and anything else gives a SocialProject. Logos are
 * null-checked, and activities and service areas go through ActivityMapper and ServiceAreaMapper.
 */
package com.elrovan.search.onl.mapping;

import com.elrovan.model.client.api_jones.responses.search.onls.Activity;
import com.elrovan.model.client.api_jones.responses.search.onls.Logos;
import com.elrovan.model.client.api_jones.responses.search.onls.Result;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

import java.util.ArrayList;
import java.util.List;

public final class OnlResultMapper {
    public static Onl toEntity(Result r) {
        Onl onl;
        Logos logos = r.getLogos();

        // A null type throws NullPointerException here.
        if (r.getType().equalsIgnoreCase("onl")) {
            // A missing social-project total becomes 0; in this constructor the large logo comes
            // before the icon, the reverse of the SocialProject call below.
            onl = new Onl(r.getId(),
                    r.getName(),
                    r.getIsLinked(),
                    r.getTotalSocialProjects() != null ? r.getTotalSocialProjects() : 0,
                    "",
                    null,
                    (logos != null && logos.getLarge() != null ? logos.getLarge().getUrl() : null),
                    (logos != null && logos.getIcon()  != null ? logos.getIcon() .getUrl() : null),
                    ActivityMapper.toActivities(r.getActivitys()),
                    ServiceAreaMapper.toLocations(r.getServiceArea()));
        }
        else { // SOCIAL PROJECT
            // The single activity is wrapped in a list so that ActivityMapper can drop it when its
            // type id is null, which leaves the SocialProject's activity null.
            List<Activity> actList = new ArrayList<>();
            if (r.getActivity() != null) {
                actList.add(r.getActivity());
            }
            List<com.elrovan.model.entities.customers.Activity> activities = ActivityMapper.toActivities(actList);
            // A missing customer id becomes -1.
            onl = new SocialProject(r.getId(),
                    r.getName(),
                    r.getCustomerName(),
                    r.getCustomerId() != null ? r.getCustomerId() : -1L,
                    r.getIsLinked(),
                    "",
                    (logos != null && logos.getIcon()  != null ? logos.getIcon() .getUrl() : null),
                    (logos != null && logos.getLarge() != null ? logos.getLarge().getUrl() : null),
                    null,
                    activities.size() > 0 ? activities.get(0) : null,
                    ServiceAreaMapper.toLocations(r.getServiceArea()));
        }
        return onl;
    }
}
