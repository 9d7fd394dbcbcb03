/*
 * Converts detail response offices into model Office objects. Each is built from the office name,
 * a Location made from its Address, and a Contact made from its email, social, phone and web
 * fields.
 */
package com.elrovan.mapping.customers;

import com.elrovan.model.client.api_jones.detail.responses.onl.Address;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.Office;

import java.util.ArrayList;
import java.util.List;

public final class OfficeMapper {

  public static List<Office> toOffices(List<com.elrovan.model.client.api_jones.detail.responses
                                               .onl.Office> apiOffices) {
    // Output keeps input order, with one Office per entry; a null list throws NullPointerException
    // in the loop.
    List<Office> offices = new ArrayList<>();
    for (com.elrovan.model.client.api_jones.detail.responses
        .onl.Office apiOffice : apiOffices) {
      String name = apiOffice.getOfficeName();
      // A null address makes the getter calls below throw NullPointerException.
      Address apiAddress = apiOffice.getAddress();
      // Only part of the Address reaches the Location: the concat id, the country id, the level 2
      // to 5 ids, the level 3 and level 5 names, the street, the other details and the zip code.
      // The third argument is fixed at -1L, four name arguments are empty strings, and both double
      // arguments are 0.0.
      Location address = new Location(apiAddress.getConcatId(),
                                      apiAddress.getCountryId(),
                                      -1L,
                                      apiAddress.getLocationLevel2Id(),
                                      apiAddress.getLocationLevel3Id(),
                                      apiAddress.getLocationLevel4Id(),
                                      apiAddress.getLocationLevel5Id(),
                                      "",
                                      "",
                                      "",
                                      apiAddress.getLocationLevel3Name(),
                                      "",
                                      apiAddress.getLocationLevel5Name(),
                                      0.0,
                                      0.0,
                                      apiAddress.getStreet(),
                                      apiAddress.getOtherDetails(),
                                      apiAddress.getZipCode());
      Contact contact = new Contact(apiOffice.getEmail(),
                                    apiOffice.getFacebook(),
                                    apiOffice.getPhone1(),
                                    apiOffice.getPhone2(),
                                    apiOffice.getTwitter(),
                                    apiOffice.getWeb());
      offices.add(new Office(name, address, contact));
    }
    return offices;
  }

}
