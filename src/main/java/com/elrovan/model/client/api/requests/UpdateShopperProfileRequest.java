/*
 * Builds a profile update from a Shopper through CreateFromShopper. Names and gender are always
 * copied, while optional fields are copied only when they hold text. The nested address is filled
 * in only when the shopper's residence passes isResidenceOk.
 */
package com.elrovan.model.client.api.requests;

import com.elrovan.model.entities.Shopper;

public class UpdateShopperProfileRequest {

    private String firstName;
    private String lastName;
    private String identificationNumber;
    private String mobilePhone;
    private String birthday;
    private int genderTypeId;
    private UpdateShopperProfileRequestAddress address;

    /**
     * street, zipCode and otherDetails are never assigned in this file, so they stay null.
     */
    private static class UpdateShopperProfileRequestAddress {
        private long countryId;
        private long locationLevel2Id;
        private long locationLevel3Id;
        private long locationLevel4Id;
        private long locationLevel5Id;
        private String street;
        private String zipCode;
        private String otherDetails;
    }

    public static UpdateShopperProfileRequest CreateFromShopper(Shopper shopper) {

        UpdateShopperProfileRequest request = new UpdateShopperProfileRequest();
        request.firstName = shopper.getFirstName();
        request.lastName = shopper.getLastName();

        // A null or empty phone leaves mobilePhone null; for example, a phone of "" is skipped
        // rather than sent as an empty string. The same rule holds for the id number and the
        // birthday below.
        if (shopper.getMobilePhone() != null && shopper.getMobilePhone().length() > 0) {
            request.mobilePhone = shopper.getMobilePhone();
        }

        if (shopper.getDni() != null && shopper.getDni().length() > 0) {
            request.identificationNumber = shopper.getDni();
        }

        if (shopper.getBirthday() != null && shopper.getBirthday().length() > 0) {
            request.birthday = shopper.getBirthday();
        }

        // getGender must return non-null, otherwise reading value throws NullPointerException.
        request.genderTypeId = shopper.getGender().value;

        // When the residence does not pass this check, address stays null.
        if (shopper.isResidenceOk()) {
            request.address = new UpdateShopperProfileRequestAddress();

            request.address.countryId = shopper.getResidence().getCountryId();
            request.address.locationLevel2Id = shopper.getResidence().getLocationLevel2Id();
            request.address.locationLevel3Id = shopper.getResidence().getLocationLevel3Id();
            request.address.locationLevel4Id = shopper.getResidence().getLocationLevel4Id();
            request.address.locationLevel5Id = shopper.getResidence().getLocationLevel5Id();
        }

        return request;
    }
}
