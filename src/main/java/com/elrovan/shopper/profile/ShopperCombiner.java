/*
 * Builds a Shopper from the three results ShopperLoader requests, cast from a's parameters in
 * order: profile response, collective activity list, onl activity list. Address fields fill a
 * Location, with a null country id and null level names replaced by defaults; profile fields are
 * copied onto the Shopper; each list segment is added twice; and both activity lists become
 * preference lists.
 */
package com.elrovan.shopper.profile;

import com.elrovan.model.client.api.profile.responses.getprofile.Address;
import com.elrovan.model.client.api.profile.responses.getprofile.ListSegment;
import com.elrovan.model.client.api.profile.responses.getprofile.ProfileResponse;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.preferences.ActivityPreferenceMapper;

import f.c.g;

import java.util.List;

final class ShopperCombiner implements g {
  private final ShopperLoader loader;

  ShopperCombiner(ShopperLoader loader) {
    super();
    this.loader = loader;
  }

  @Override public final Object a(final Object s1, final Object s2, final Object s3) {
    final ProfileResponse profileResponse = (ProfileResponse)s1;
    final List list = (List)s2;
    final List list2 = (List)s3;
    // Each list goes through ActivityPreferenceMapper, which also handles a null list.
    final List preferences = ActivityPreferenceMapper.toPreferences(list).items;
    final List preferences2 = ActivityPreferenceMapper.toPreferences(list2).items;
    final long shopperId = profileResponse.getShopperId();
    final String loginEmail = profileResponse.getLoginEmail();
    final String firstName = profileResponse.getFirstName();
    final String lastName = profileResponse.getLastName();
    final Address address = profileResponse.getAddress();
    Long countryId;
    // A missing country id becomes 0, e.g. a null id gives countryId 0L while an id of 57 stays
    // 57.
    if (address.getCountryId() != null) {
      countryId = address.getCountryId().longValue();
    }
    else {
      countryId = 0L;
    }
    // Level 2 to 5 ids pass through unchanged, so unlike the country id they may reach Location as
    // null.
    final Long locationLevel2Id = address.getLocationLevel2Id();
    final Long locationLevel3Id = address.getLocationLevel3Id();
    final Long locationLevel4Id = address.getLocationLevel4Id();
    final Long locationLevel5Id = address.getLocationLevel5Id();
    String locationLevel3Name;
    if (address.getLocationLevel3Name() != null) {
      locationLevel3Name = address.getLocationLevel3Name();
    }
    else {
      locationLevel3Name = "";
    }
    String locationLevel5Name;
    if (address.getLocationLevel5Name() != null) {
      locationLevel5Name = address.getLocationLevel5Name();
    }
    else {
      locationLevel5Name = "";
    }
    // -1L is passed as a fixed second argument; the two names are empty strings when the response
    // has none.
    final Location location = new Location(countryId, -1L, locationLevel2Id, locationLevel3Id, locationLevel4Id, locationLevel5Id, locationLevel3Name, locationLevel5Name);
    final int socialProviderId = profileResponse.getSocialProviderId().intValue();
    String original;
    // Both the image and its original must be present; otherwise the image URL given to Shopper is
    // null.
    if (profileResponse.getProfileImage() != null && profileResponse.getProfileImage().getOriginal() != null) {
      original = profileResponse.getProfileImage().getOriginal().getUrl();
    }
    else {
      original = null;
    }
    final Shopper shopper = new Shopper(shopperId, loginEmail, firstName, lastName, location, 2, socialProviderId, original);
    shopper.setBirthday(profileResponse.getBirthday());
    shopper.setMobilePhone(profileResponse.getMobilePhone());
    shopper.setDni(profileResponse.getIdentificationNumber());
    // getGenderTypeId and getSocialProviderId are unboxed, so a null value throws
    // NullPointerException.
    shopper.setGender(profileResponse.getGenderTypeId().intValue());
    shopper.setId(profileResponse.getShopperId());
    shopper.setSocialProvider(profileResponse.getSocialProviderId().intValue());
    // Each segment adds both its id and a full Benefit; selected is true only for a value of
    // exactly 1, and a null segment list throws NullPointerException.
    for (final ListSegment listSegment : profileResponse.getListSegment()) {
      shopper.addBenefit(Integer.valueOf(listSegment.getRetailBenefitId().intValue()));
      shopper.addBenefit(new Benefit(listSegment.getRetailBenefitId().intValue(), listSegment.getRetailBenefitName(), listSegment.getDescription(), 0, 0, 0, listSegment.getSelected().longValue() == 1L));
    }
    shopper.setCollectiveActivityPreferences(preferences);
    shopper.setOnlActivityPreferences(preferences2);
    return shopper;
  }
}
