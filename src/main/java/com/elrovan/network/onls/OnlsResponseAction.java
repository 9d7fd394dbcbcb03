/*
 * Maps one ONL page response into an Onl.OnlList and posts it to the secondary shared cache. Each
 * result becomes an Onl or a SocialProject by its type. Its activities, type, service area,
 * donation flag and logo URLs are copied over, and it is added in response order. When the
 * response has a max page count, the raw response is posted first and the list after it.
 */
package com.elrovan.network.onls;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.my_network.responses.onls.Activity;
import com.elrovan.model.client.api_jones.my_network.responses.onls.Activity_;
import com.elrovan.model.client.api_jones.my_network.responses.onls.Logos;
import com.elrovan.model.client.api_jones.my_network.responses.onls.MyNetworkOnlsResponse;
import com.elrovan.model.client.api_jones.my_network.responses.onls.Result;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.network.onls.locations.ServiceAreaMapper;

import java.util.ArrayList;
import java.util.List;

import f.c.b_2;

/**
 * Maps the ONLs response to entities and hands them on.
 */
final class OnlsResponseAction implements b_2 {

    private final OnlsPageLoader owner;

    OnlsResponseAction(OnlsPageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object obj) {
        MyNetworkOnlsResponse response = (MyNetworkOnlsResponse) obj;

        // Get the results of the response
        List<Result> results = response.getResults();

        // Map each result to an ONL or a social project
        Onl.OnlList onlList = new Onl.OnlList();
        for (Result result : results) {
            Onl onl;
            // Any type other than "onl" in some letter case, such as "social", takes the
            // SocialProject branch; getType must not be null.
            if (result.getType().equalsIgnoreCase("onl")) {
                onl = new Onl(result.getId(), result.getName());
                // ONL results carry a list of activities, each copied into an entity Activity; the
                // list must not be null.
                List<Activity> activities = result.getActivitys();
                List<com.elrovan.model.entities.customers.Activity> auxActivities = new ArrayList<>();
                for (Activity activity : activities) {
                    com.elrovan.model.entities.customers.Activity auxActivity =
                            new com.elrovan.model.entities.customers.Activity(
                                    activity.getActivityTypeId(),
                                    activity.getActivityTypeName()
                            );
                    auxActivities.add(auxActivity);
                }
                onl.setActivities(auxActivities);
            } else {
                onl = new SocialProject(result.getId(), result.getName());
                // A social project result carries a single activity, which must not be null. It is
                // wrapped here in a one-element list so both branches set a list.
                Activity_ activity = result.getActivity();
                List<com.elrovan.model.entities.customers.Activity> auxActivities = new ArrayList<>();
                com.elrovan.model.entities.customers.Activity auxActivity =
                        new com.elrovan.model.entities.customers.Activity(
                                activity.getActivityTypeId(),
                                activity.getActivityTypeName()
                        );
                auxActivities.add(auxActivity);
                onl.setActivities(auxActivities);
            }
            // A missing ONL type leaves type id 0 and an empty type name.
            onl.setTypeId(result.getOnlType() != null ? result.getOnlType().getOnlTypeId() : 0L);
            onl.setTypeName(result.getOnlType() != null ? result.getOnlType().getOnlTypeName() : "");
            // ServiceAreaMapper iterates the list it gets, so the service area must be present; an
            // empty one gives an empty location list.
            onl.setServiceArea(ServiceAreaMapper.toLocations(result.getServiceArea()));
            onl.setCanGetDonations(result.getCanGetDonations());
            Logos logos = result.getLogos();
            // Without logos, both image URLs stay as the entity has them; with logos, a missing
            // size sets that URL to null.
            if (logos != null) {
                onl.setUrlImageIcon(logos.getIcon() != null ? logos.getIcon().getUrl() : null);
                onl.setUrlImageLarge(logos.getLarge() != null ? logos.getLarge().getUrl() : null);
            }
            onlList.addItem(onl);
        }

        // Hand on the raw response only when it carries paging data
        if (response.getMaxPages() != null) {
            // This is posted before the list, so the paging response reaches the cache first.
            SharedCaches.getSecondaryCache().c(response);
        }

        // Hand on the mapped list
        SharedCaches.getSecondaryCache().c(onlList);
    }

}
