/*
 * Converts an onl detail response into an Onl entity. Contact fields are gathered into a Contact
 * and logo URLs are read with null guards. Offices, activities and the service area go through the
 * customers mapping classes, and the location is set afterwards through setLocation.
 */
package com.elrovan.onl;

import com.elrovan.model.client.api_jones.detail.responses.onl.Location;
import com.elrovan.model.client.api_jones.detail.responses.onl.Logos;
import com.elrovan.model.client.api_jones.detail.responses.onl.OnlResponse;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.mapping.customers.ActivityMapper;
import com.elrovan.mapping.customers.OfficeMapper;

import f.c.e_2;

final class OnlMapper implements e_2
{
    private final OnlPresenter presenter;

    OnlMapper(OnlPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final Object a(Object result)
    {
        // Requires the detail API's OnlResponse; any other type throws ClassCastException.
        OnlResponse response = (OnlResponse) result;

        com.elrovan.model.entities.customers.Contact contact =
                new com.elrovan.model.entities.customers.Contact(
                    response.getEmail(),
                    response.getFacebook(),
                    response.getPhone1(),
                    response.getPhone2(),
                    response.getTwitter(),
                    response.getWeb()
                );

        // Replacing a missing Logos with an empty one lets the getters below run without a null
        // check on logos itself; each URL then stays null when its image is absent.
        Logos logos = response.getLogos();
        if (logos == null) {
            logos = new Logos();
        }
        // The fully qualified ServiceAreaMapper here is the customers mapping class, not the one
        // in the locations package that wraps SearchLocationsMapper.
        Onl onl = new Onl(
            response.getId(),
            response.getName(),
            response.getIsLinked(),
            response.getTotalSocialProjects(),
            response.getLongDescription(),
            contact,
            logos.getLarge() != null ? logos.getLarge().getUrl() : null,
            logos.getIcon() != null ? logos.getIcon().getUrl() : null,
            OfficeMapper.toOffices(response.getOffices()),
            ActivityMapper.toActivities(response.getActivitys()),
            com.elrovan.mapping.customers.ServiceAreaMapper.toLocations(response.getServiceArea()),
            response.getIsLinked()
        );

        // Location here is the onl response type, so the entity Location is written fully
        // qualified. getLocation is used without a null check, so the response must carry a
        // location.
        Location jLocation = response.getLocation();
        // Only some fields come from the response: the continent is fixed at -1L, four name slots
        // are empty strings and both coordinates are 0.0, as in LocationMapper.toLocation.
        onl.setLocation(
            new com.elrovan.model.entities.Location(
                jLocation.getConcatId(),
                jLocation.getCountryId(),
                -1L,
                jLocation.getLocationLevel2Id(),
                jLocation.getLocationLevel3Id(),
                jLocation.getLocationLevel4Id(),
                jLocation.getLocationLevel5Id(),
                "",
                "",
                "",
                jLocation.getLocationLevel3Name(),
                "",
                jLocation.getLocationLevel5Name(),
                0.0,
                0.0,
                jLocation.getStreet(),
                jLocation.getOtherDetails(),
                jLocation.getZipCode()
            )
        );

        return onl;
    }
}
