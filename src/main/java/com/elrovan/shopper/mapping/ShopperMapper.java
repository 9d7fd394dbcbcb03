/*
 * Converts a find-by-token login response into a Shopper entity, copying the ID, email and names,
 * building a Location from the response address, unboxing the social provider and status IDs, and
 * taking the medium profile image URL.
 */
package com.elrovan.shopper.mapping;

import com.elrovan.model.client.api.login.responses.findbytoken.Address;
import com.elrovan.model.client.api.login.responses.findbytoken.FindByTokenResponse;
import com.elrovan.model.client.api.login.responses.findbytoken.ProfileImage;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;

public final class ShopperMapper {

    public static Shopper toShopper(FindByTokenResponse response) {
        ProfileImage profileImage = response.getProfileImage();
        Address address = response.getAddress();
        // The profile image URL falls back to null when either the image or its medium size is
        // absent; the address and both unboxed IDs have no such fallback, so the response must
        // carry them.
        return new Shopper(
                response.getShopperId(),
                response.getEmail(),
                response.getFirstName(),
                response.getLastName(),
                new Location(
                        address.getCountryId(),
                        address.getContinentId(),
                        address.getLocationLevel2Id(),
                        address.getLocationLevel3Id(),
                        address.getLocationLevel4Id(),
                        address.getLocationLevel5Id(),
                        address.getLocationLevel3Name(),
                        address.getLocationLevel5Name()
                ),
                response.getSocialProviderId().intValue(),
                response.getStatusId().intValue(),
                profileImage != null && profileImage.getMedium() != null ? profileImage.getMedium().getUrl() : null
        );
    }

}
