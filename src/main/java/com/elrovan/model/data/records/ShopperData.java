/*
 * Database record form of a Shopper. It holds name, email, residence ids and level 5 name, social
 * provider, image URL, dni, gender as a number and birthday as a string. fromShopper flattens the
 * shopper's residence Location into the residence and region fields.
 */
package com.elrovan.model.data.records;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;

public class ShopperData {
    public Long id;
    public String firstName;
    public String lastName;
    public String email;

    /**
     * Only the level 5 residence name is kept; the other residence levels are stored by id alone.
     */
    public String residenceLevel5Name;
    public Long residenceLevel2Id;
    public Long residenceLevel3Id;
    public Long residenceLevel4Id;
    public Long residenceLevel5Id;
    public Long countryId;
    public Long continentId;

    public Integer socialProvider;

    public String imageUrl;
    public String dni;
    public Integer gender;
    public String birthday;

    public ShopperData() {}

    public ShopperData(Long id, String firstName, String lastName, String email,
                       String residenceLevel5Name, Long residenceLevel2Id, Long residenceLevel3Id,
                       Long residenceLevel4Id, Long residenceLevel5Id, Long countryId, Long continentId,
                       Integer socialProvider, String imageUrl, String dni, Integer gender, String birthday) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.residenceLevel5Name = residenceLevel5Name;
        this.residenceLevel2Id = residenceLevel2Id;
        this.residenceLevel3Id = residenceLevel3Id;
        this.residenceLevel4Id = residenceLevel4Id;
        this.residenceLevel5Id = residenceLevel5Id;
        this.countryId = countryId;
        this.continentId = continentId;
        this.socialProvider = socialProvider;
        this.imageUrl = imageUrl;
        this.dni = dni;
        this.gender = gender;
        this.birthday = birthday;
    }

    public static ShopperData fromShopper(Shopper shopper) {
        // Without a residence, the level 5 name becomes an empty string and every id, country and
        // continent included, becomes 0 rather than null.
        Location loc = shopper.getResidence();

        // Gender is read through its value field, so getGender() must not return null here;
        // birthday is kept as the string the Shopper returns.
        ShopperData shopperData = new ShopperData(
                shopper.getId(), shopper.getFirstName(), shopper.getLastName(), shopper.getEmail(),
                loc != null ? loc.getLocationLevel5Name() : "",
                loc != null ? loc.getLocationLevel2Id() : 0L,
                loc != null ? loc.getLocationLevel3Id() : 0L,
                loc != null ? loc.getLocationLevel4Id() : 0L,
                loc != null ? loc.getLocationLevel5Id() : 0L,
                loc != null ? loc.getCountryId() : 0L,
                loc != null ? loc.getContinentId() : 0L,
                shopper.getSocialProvider(), shopper.getImageUrl(), shopper.getDni(),
                shopper.getGender().value, shopper.getBirthday()
        );

        return shopperData;
    }
}
