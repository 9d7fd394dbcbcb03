/*
 * Maps one recommendation result to an Onl, choosing a SocialProject when the type calls for it;
 * locations and activities come from the two sibling mappers.
 */
package com.elrovan.recommendations.mapping;

import com.elrovan.model.client.api_jones.recommendations.responses.onls.Logos;
import com.elrovan.model.client.api_jones.recommendations.responses.onls.Result;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

public final class RecommendationOnlMapper {

  public static Onl toOnl(Result result) {
    // Each logo URL is null when the logos, or that icon or large entry, is missing.
    Logos logos = result.getLogos();
    // Only the exact string socialProject selects SocialProject, which gets the customer name;
    // every other type becomes a plain Onl with its total social projects count. A null type
    // throws NullPointerException.
    if (result.getType().equals("socialProject")) {
      return new SocialProject(result.getId().longValue(),
                               result.getName(),
                               logos != null && logos.getIcon() != null ? logos.getIcon().getUrl() : null,
                               logos != null && logos.getLarge() != null ? logos.getLarge().getUrl() : null,
                               RecommendationLocationMapper.toLocations(result),
                               RecommendationActivityMapper.toActivities(result),
                               result.getCustomerName());
    } else {
      return new Onl(result.getId().longValue(),
                     result.getName(),
                     logos != null && logos.getIcon() != null ? logos.getIcon().getUrl() : null,
                     logos != null && logos.getLarge() != null ? logos.getLarge().getUrl() : null,
                     RecommendationLocationMapper.toLocations(result),
                     RecommendationActivityMapper.toActivities(result),
                     result.getTotalSocialProjects().intValue());
    }
  }

}
