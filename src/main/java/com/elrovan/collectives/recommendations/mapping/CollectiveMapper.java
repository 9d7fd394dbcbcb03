/*
 * Builds a domain Collective from one recommendation Result, pulling in logos, activities and
 * contributor location data; RecommendationsCallback calls it once per result. Optional nested
 * parts fall back to null or zero instead of failing.
 */
package com.elrovan.collectives.recommendations.mapping;

import com.elrovan.model.client.api_jones.recommendations.responses.collectives.Address;
import com.elrovan.model.client.api_jones.recommendations.responses.collectives.ContributorsLocation;
import com.elrovan.model.client.api_jones.recommendations.responses.collectives.Logos;
import com.elrovan.model.client.api_jones.recommendations.responses.collectives.Result;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.collectives.Collective;

/**
 * Transforms raw Collective data, received for a Recommended Collective response, into Domain
 * Entities.
 */
public final class CollectiveMapper {

    public static Collective toCollective(Result result) {
        // Each logo URL is taken only when logos and that size are both present; e.g. logos with
        // an icon but no large image give a null large URL and the icon's URL.
        Logos logos = result.getLogos();
        ContributorsLocation networkLocation = result.getContributorsLocation();
        Address networkAddress = networkLocation != null ? networkLocation.getAddress() : null;

        Collective collective = new Collective(
                result.getId().longValue(),
                result.getName(),
                (logos != null && logos.getLarge() != null) ? logos.getLarge().getUrl() : null,
                (logos != null && logos.getIcon() != null) ? logos.getIcon().getUrl() : null,
                ActivitiesMapper.toActivities(result),
                networkLocation != null ? networkLocation.getRetailsLinked().intValue() : 0,
                networkAddress == null ? null : new Location(
                        networkAddress.getConcatId(),
                        networkAddress.getCountryId(),
                        Long.valueOf(-1L),
                        networkAddress.getLocationLevel2Id(),
                        networkAddress.getLocationLevel3Id(),
                        networkAddress.getLocationLevel4Id(),
                        networkAddress.getLocationLevel5Id(),
                        "",
                        "",
                        "",
                        networkAddress.getLocationLevel3Name(),
                        "",
                        networkAddress.getLocationLevel5Name()
                ),
                networkLocation != null ? networkLocation.getMaxDiscount().floatValue() : 0.0F
        );

        return collective;
    }

}
