/*
 * Converts the offices of a collective detail response into domain Office objects, one per entry
 * and in order. Each Office gets its name, a Location built from its address, and a Contact.
 * Location and Contact are filled with the same argument layout CollectiveLoader uses for the
 * collective itself, so a change to either constructor affects both places. A new list is returned
 * on each call. A null input list throws, and an empty one gives an empty list.
 */
package com.elrovan.collective.mapping;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.Office;

import java.util.ArrayList;
import java.util.List;

public final class OfficeMapper {
    public static List<Office> toOffices(List<com.elrovan.model.client.api_jones.detail.responses.collective.Office> serviceOffices) {
        List<Office> offices = new ArrayList<>();

        for (com.elrovan.model.client.api_jones.detail.responses.collective.Office serviceOffice : serviceOffices) {
            // Every office needs a non-null address, because each Location argument is read from
            // it directly. Only the ids, level 3 and 5 names, street, other details and zip come
            // from the address, and the other slots get -1, empty strings and 0.0.
            offices.add(new Office(
                    serviceOffice.getOfficeName(),
                    new Location(
                            serviceOffice.getAddress().getConcatId(), serviceOffice.getAddress().getCountryId(),
                            -1L,
                            serviceOffice.getAddress().getLocationLevel2Id(), serviceOffice.getAddress().getLocationLevel3Id(),
                            serviceOffice.getAddress().getLocationLevel4Id(), serviceOffice.getAddress().getLocationLevel5Id(),
                            "", "", "",
                            serviceOffice.getAddress().getLocationLevel3Name(), "", serviceOffice.getAddress().getLocationLevel5Name(),
                            0.0, 0.0, serviceOffice.getAddress().getStreet(), serviceOffice.getAddress().getOtherDetails(),
                            serviceOffice.getAddress().getZipCode()
                    ),
                    new Contact(
                            serviceOffice.getEmail(), serviceOffice.getFacebook(),
                            serviceOffice.getPhone1(), serviceOffice.getPhone2(),
                            serviceOffice.getTwitter(), serviceOffice.getWeb()
                    )
            ));
        }

        return offices;
    }
}
