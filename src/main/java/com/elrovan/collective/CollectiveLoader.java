/*
 * Loads the detail of one collective for the current shopper and turns it into a Collective
 * entity. The chain starts from the stored shopper id, then sends the detail request with the
 * access token, the collectiveId given to the constructor and that shopper id. The response is
 * then converted into a Collective, with ActivityMapper and OfficeMapper building its activity and
 * office lists. createModel supplies a DetailClient, which buildObservable casts model to and
 * captures before the chain runs. The last stage gets a lambda that puts the finished Collective
 * into the secondary shared cache.
 */
package com.elrovan.collective;

import android.content.Context;

import com.app.res.AppResources;
import com.elrovan.bus.SharedCaches;
import com.elrovan.collective.mapping.ActivityMapper;
import com.elrovan.collective.mapping.OfficeMapper;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.client.api_jones.detail.DetailApi;
import com.elrovan.model.client.api_jones.detail.DetailClient;
import com.elrovan.model.client.api_jones.detail.responses.collective.Logos;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.collectives.CollectiveType;
import com.elrovan.presenters.BaseUseCase;

public class CollectiveLoader extends BaseUseCase {
    /**
     * Id of the collective to load. It is set once in the constructor and sent with the detail
     * request.
     */
    private long collectiveId;

    public CollectiveLoader(Context context, long collectiveId) {
        super(context);
        this.collectiveId = collectiveId;
    }

    @Override
    protected final ApiClient createModel() {
        return new DetailClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        DetailClient client = (DetailClient) model;
        // Lets the request lambda read collectiveId from this loader.
        final CollectiveLoader self = this;

        // The shopper id is read from preferences when buildObservable is called, while the access
        // token is read inside the lambda only when it runs.
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(shopperId -> {
                    String accessToken = ShopperPreferences.getAccessToken(client.context);
                    return ApiFactory.create(client.context, DetailApi.class,
                            "https://search.retailer.example/search/v1/shoppers/",
                            client.context.getResources().getInteger(AppResources.integer.cache_seconds_get_detail))
                            .getDetailOfCollective(accessToken, self.collectiveId, shopperId);
                })
                .c(response -> {
                    // Contact takes the six channel fields in this order: email, Facebook, first
                    // phone, second phone, Twitter and web.
                    Contact contact = new Contact(
                            response.getEmail(), response.getFacebook(),
                            response.getPhone1(), response.getPhone2(),
                            response.getTwitter(), response.getWeb()
                    );

                    // Logos may be absent. When logos or one of its images is null, the matching
                    // URL passed to Collective is null instead of throwing.
                    Logos logos = response.getLogos();

                    // The location, collective type, activities and offices must all be present,
                    // because each is read without a null check. Location takes its ids, level 3
                    // and 5 names, street, other details and zip from the response, and its
                    // remaining slots get -1, empty strings and 0.0. The nullable linked flag
                    // becomes false unless it is TRUE, so null gives false.
                    return new Collective(
                            response.getId(),
                            response.getName(),
                            new Location(
                                    response.getLocation().getConcatId(),
                                    response.getLocation().getCountryId(), -1L, response.getLocation().getLocationLevel2Id(),
                                    response.getLocation().getLocationLevel3Id(), response.getLocation().getLocationLevel4Id(),
                                    response.getLocation().getLocationLevel5Id(), "", "", "",
                                    response.getLocation().getLocationLevel3Name(), "", response.getLocation().getLocationLevel5Name(),
                                    0.0, 0.0, response.getLocation().getStreet(), response.getLocation().getOtherDetails(),
                                    response.getLocation().getZipCode()
                            ),

                            logos != null ? (logos.getLarge() != null ? logos.getLarge().getUrl() : null) : null,
                            logos != null ? (logos.getIcon() != null ? logos.getIcon().getUrl() : null) : null,

                            ActivityMapper.toActivities(response.getActivities()),
                            new CollectiveType(
                                    response.getCollectiveType().getCollectiveTypeId(),
                                    response.getCollectiveType().getCollectiveTypeName()
                            ),
                            contact,
                            OfficeMapper.toOffices(response.getOffices()),
                            response.getIsLinked() != null && response.getIsLinked()
                    );
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b((f.c.b_2)collective -> SharedCaches.getSecondaryCache().put(collective));
    }
}
