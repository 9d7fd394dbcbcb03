/*
 * Builds and runs a paged retail search, either by a Location or by a latitude, longitude and
 * radius circle, and turns the response into Retail entities placed in the secondary shared cache.
 * Static factories or the final configure methods fill the search fields. buildObservable then
 * picks the request shape from those fields: latitude, longitude and radius all at zero mean a
 * location search. The request runs through the RetailsSearchClient made by createModel, and each
 * response goes to publishResults, which subclasses replace to publish a different shape. Page
 * size comes from a resource at construction unless resetPaging later clears it.
 */
package com.elrovan.geocode;

import android.content.Context;

import com.elrovan.app.ResourceIds;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.presenters.UseCase;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.RetailsSearchApi;
import com.elrovan.model.client.api_jones.RetailsSearchClient;
import com.elrovan.model.client.api_jones.RetailsSearchCall;
import com.elrovan.model.client.api_jones.request.SearchRetailsRequest;
import com.elrovan.model.client.api_jones.responses.search.retails.Logos;
import com.elrovan.model.client.api_jones.responses.search.retails.MaxFilterDiscount;
import com.elrovan.model.client.api_jones.responses.search.retails.Result;
import com.elrovan.model.client.api_jones.responses.search.retails.RetailType;
import com.elrovan.model.client.api_jones.responses.search.retails.RetailsSearchResponse;
import com.elrovan.model.client.utils.DistanceFormatter;
import com.elrovan.model.client.shared_entities.LocationApiModel;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.retail.Retail;
import com.app.res.AppResources;

import f.c_2;

import java.util.ArrayList;
import java.util.List;

public class SearchRetailsPresenter extends BaseUseCase implements SearchRetailsContract {
    /**
     * Sent with the query to RetailsSearchCall. Every factory and configure method in this class
     * sets it false; only resetPaging sets it true.
     */
    protected boolean loyaltyOnly;
    protected List<Long> retailIds;
    protected List<Long> retailTypeIds;
    protected List<Long> categoryIds;
    protected List<Long> featureIds;
    /**
     * Latitude, longitude and radius all exactly zero select the location-based request in
     * buildObservable; any non-zero value among them selects the coordinate request.
     */
    protected double latitude;
    protected double longitude;
    protected float radius;
    protected String query;
    /**
     * Read only on the location branch; the geo factories and configureGeoSearch set it to null.
     */
    protected Location location;
    /**
     * Each factory takes page as given, with no range check. pageSize is read from the
     * page_size_in_search_results resource in the constructor and becomes 0 after resetPaging.
     */
    private int page;
    private int pageSize;

    /**
     * Location search for the given page; configureLocationSearch stores the query and zeroes the
     * coordinates.
     */
    public static UseCase newLocationSearch(Context context, Location location, String query, int page) {
        SearchRetailsPresenter searchUseCase = new SearchRetailsPresenter(context);
        searchUseCase.configureLocationSearch(page, location, query);
        return searchUseCase;
    }

    /**
     * Filtered location search. query is never assigned, so it stays null. The zeroed coordinates
     * send buildObservable down the location branch. The id lists are stored by reference as
     * passed.
     */
    public static UseCase newFilteredSearch(Context context, List<Long> retailIds, List<Long> retailTypeIds, List<Long> categoryIds, List<Long> featureIds, Location location, int page) {
        SearchRetailsPresenter searchUseCase = new SearchRetailsPresenter(context);
        searchUseCase.location = location;
        searchUseCase.retailTypeIds = retailTypeIds;
        searchUseCase.retailIds = retailIds;
        searchUseCase.categoryIds = categoryIds;
        searchUseCase.featureIds = featureIds;
        searchUseCase.latitude = 0;
        searchUseCase.longitude = 0;
        searchUseCase.radius = 0;
        searchUseCase.loyaltyOnly = false;
        searchUseCase.page = page;
        return searchUseCase;
    }

    /**
     * Filtered circle search with a null query and no Location. The coordinate branch is used
     * unless latitude, longitude and radius are all zero.
     */
    public static UseCase newGeoFilteredSearch(Context context, double latitude, double longitude, float radius, List<Long> retailIds, List<Long> retailTypeIds, List<Long> categoryIds, List<Long> featureIds, int page) {
        SearchRetailsPresenter searchUseCase = new SearchRetailsPresenter(context);
        searchUseCase.location = null;
        searchUseCase.retailTypeIds = retailTypeIds;
        searchUseCase.retailIds = retailIds;
        searchUseCase.categoryIds = categoryIds;
        searchUseCase.featureIds = featureIds;
        searchUseCase.latitude = latitude;
        searchUseCase.longitude = longitude;
        searchUseCase.radius = radius;
        searchUseCase.loyaltyOnly = false;
        searchUseCase.page = page;
        return searchUseCase;
    }

    /**
     * Circle search with a free-text query, set up through configureGeoSearch.
     */
    public static UseCase newGeoSearch(Context context, double latitude, double longitude, float radius, String query, int page) {
        SearchRetailsPresenter searchUseCase = new SearchRetailsPresenter(context);
        searchUseCase.configureGeoSearch(page, latitude, longitude, radius, query);
        return searchUseCase;
    }

    /**
     * Subclasses construct through this constructor. pageSize is fixed here from resources, before
     * any configure method or resetPaging runs.
     */
    protected SearchRetailsPresenter(Context context) {
        super(context);
        pageSize = context.getResources().getInteger(ResourceIds.IntegerIds.page_size_in_search_results);
    }

    /**
     * The cast expects model to be the RetailsSearchClient that createModel returns. Example:
     * configureGeoSearch(0, 40.4, -3.7, 5f, "shoes") leaves radius non-zero, so the request
     * carries both coordinates and DistanceFormatter's text for 5. configureLocationSearch leaves
     * all three values at 0, so the request carries LocationApiModel.CreateFromLocation(location)
     * instead.
     */
    @Override
    public c_2 buildObservable() {
        RetailsSearchClient searchClient = (RetailsSearchClient) model;
        long shopperId = ShopperPreferences.getShopperId(context);
        String authToken = ShopperPreferences.getAuthToken(searchClient.context);
        SearchRetailsRequest request;
        // without coordinates and radius the search is done by location
        if (longitude == 0.0 && latitude == 0.0 && radius == 0.0F) {
            // The query, the shopper id and all four id lists go into the request on both
            // branches; only the place part differs.
            request = new SearchRetailsRequest(page, pageSize, query, shopperId,
                    LocationApiModel.CreateFromLocation(location),
                    retailTypeIds, retailIds, categoryIds, featureIds);
        } else {
            // The request takes the radius as a String built by DistanceFormatter, while the
            // coordinates stay doubles. A geo setup whose three values are all exactly 0 never
            // reaches this line; it takes the location branch with location null.
            String formattedRadius = DistanceFormatter.format(radius);
            request = new SearchRetailsRequest(page, pageSize, query, shopperId, latitude, longitude, formattedRadius,
                    retailTypeIds, retailIds, categoryIds, featureIds);
        }
        // The cache lifetime comes from cache_seconds_search. The same request object is sent as
        // the payload and also handed to RetailsSearchCall, together with the token, query and
        // loyaltyOnly. Results go through publishResults, which subclasses override.
        return searchClient.executeRequest(
                RetailsSearchResponse.class,
                RetailsSearchApi.class,
                "https://catalog.store.example/search/v1/shoppers/",
                "search/retails",
                request,
                searchClient.context.getResources().getInteger(AppResources.IntegerIds.cache_seconds_search),
                new RetailsSearchCall(searchClient, authToken, query, loyaltyOnly, request)
        ).a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(this::publishResults)
                .b(() -> new StringBuilder("executing search with query: ").append(query));
    }

    /**
     * Final, so subclass factories reuse it unchanged. It resets loyaltyOnly to false and
     * overwrites page. Call resetPaging after it, not before, or loyaltyOnly and page lose the
     * values resetPaging set.
     */
    public final void configureLocationSearch(int page, Location location, String query) {
        this.location = location;
        this.latitude = 0;
        this.longitude = 0;
        this.radius = 0;
        this.query = query;
        this.loyaltyOnly = false;
        this.page = page;
    }

    /**
     * Clears location and stores the circle. Like configureLocationSearch, it resets loyaltyOnly
     * and page, so it must run before resetPaging.
     */
    public final void configureGeoSearch(int page, double latitude, double longitude, float radius, String query) {
        this.location = null;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.query = query;
        this.loyaltyOnly = false;
        this.page = page;
    }

    /**
     * Sets loyaltyOnly to true and both page and pageSize to 0. This overrides the page given to a
     * configure method and the resource page size. SimpleSearchRetailsPresenter calls it last in
     * each factory.
     */
    protected final void resetPaging() {
        this.loyaltyOnly = true;
        this.page = 0;
        this.pageSize = 0;
    }

    /**
     * Supplies the RetailsSearchClient that buildObservable casts model to.
     */
    @Override
    protected ApiClient createModel() {
        return new RetailsSearchClient(context);
    }

    /**
     * Maps each search Result to a Retail and collects them in a RetailList in response order. The
     * list, then response.getMaxPages(), is passed to the secondary cache's c.
     */
    protected void publishResults(RetailsSearchResponse response) {
        Retail.RetailList retails = new Retail.RetailList();

        for (Result result : response.getResults()) {
            Retail retail = new Retail(
                    result.getId().longValue(),
                    result.getName()
            );
            retail.setImLinked(result.getIsLinked());

            // Every retail type of the result is copied. Its name fills both name arguments, and
            // its isMain value is unboxed into the main flag.
            List<RetailType> retrievedRetailTypeList = result.getRetailType();
            List<com.elrovan.model.entities.customers.retail.RetailType> finalRetailTypeList =
                    new ArrayList<com.elrovan.model.entities.customers.retail.RetailType>();
            for (RetailType rt : retrievedRetailTypeList)
                finalRetailTypeList.add(new com.elrovan.model.entities.customers.retail.RetailType(
                        rt.getRetailTypeId(),
                        rt.getRetailTypeName(),
                        rt.getRetailTypeName(),
                        rt.getIsMain().booleanValue()));
            retail.setRetailTypeList(finalRetailTypeList);

            // Without a location in the result, the Retail's location is left unset.
            if (result.getLocation() != null) {
                com.elrovan.model.client.api_jones.responses.search.retails.Location retrievedLocation = result.getLocation();
                // Only the ids, the level 3 and 5 names, the street, other details and zip code
                // come from the response. The other name slots get empty strings, both coordinates
                // get 0.0, and the third argument is a fixed -1.
                retail.setLocation(new Location(
                        retrievedLocation.getConcatId(),
                        retrievedLocation.getCountryId(),
                        Long.valueOf(-1L),
                        retrievedLocation.getLocationLevel2Id(),
                        retrievedLocation.getLocationLevel3Id(),
                        retrievedLocation.getLocationLevel4Id(),
                        retrievedLocation.getLocationLevel5Id(),
                        "",
                        "",
                        "",
                        retrievedLocation.getLocationLevel3Name(),
                        "",
                        retrievedLocation.getLocationLevel5Name(),
                        0.0,
                        0.0,
                        retrievedLocation.getStreet(),
                        retrievedLocation.getOtherDetails(),
                        retrievedLocation.getZipCode()
                ));
            }

            Logos retrievedLogos = result.getLogos();
            // A missing icon or large logo gives a null URL for that size; a null Logos leaves
            // both setters uncalled.
            if (retrievedLogos != null) {
                retail.setUrlImageIcon(retrievedLogos.getIcon() != null ? retrievedLogos.getIcon().getUrl() : null);
                retail.setUrlImageLarge(retrievedLogos.getLarge() != null ? retrievedLogos.getLarge().getUrl() : null);
            }

            Discount discount = new Discount();
            MaxFilterDiscount retrievedMaxFilterDiscount = result.getMaxFilterDiscount();
            // Example: a MaxFilterDiscount with id 7 and discount 15 gives a Discount with id 7,
            // discount 15f and that name. Without it, only the discount value is set, from
            // getMaxDiscount(), and id and name are not touched.
            if (retrievedMaxFilterDiscount != null) {
                discount.setId(retrievedMaxFilterDiscount.getId().intValue());
                discount.setDiscount(retrievedMaxFilterDiscount.getDiscount().floatValue());
                discount.setName(retrievedMaxFilterDiscount.getName());
            } else {
                discount.setDiscount(result.getMaxDiscount().floatValue());
            }
            // Applied on both branches of the discount choice.
            discount.setHasAnotherBenefits(result.getServiceLoyaltyInfo());

            // Kept on the Retail itself, apart from the Discount object.
            retail.setMaxDiscountLoyaltyQty(result.getMaxDiscountLoyalty().floatValue());
            retail.setMaxDiscount(discount);

            retails.addItem(retail);
        }

        // The retail list is handed over before the page count.
        SharedCaches.getSecondaryCache().c(retails);
        SharedCaches.getSecondaryCache().c(response.getMaxPages());
    }
}
