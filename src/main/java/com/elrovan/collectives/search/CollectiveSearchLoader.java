package com.elrovan.collectives.search;

import android.content.Context;

import com.app.res.AppResources;
import com.elrovan.bus.SharedCaches;
import com.elrovan.app.ResourceIds;
import com.elrovan.search.mapping.ActivityMapper;
import com.elrovan.search.mapping.LocationMapper;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.presenters.UseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.CollectiveSearchApi;
import com.elrovan.model.client.api_jones.CollectiveSearchClient;
import com.elrovan.model.client.api_jones.CollectiveSearchCall;
import com.elrovan.model.client.api_jones.request.SearchCollectiveRequest;
import com.elrovan.model.client.api_jones.responses.search.collectives.ColectiveType;
import com.elrovan.model.client.api_jones.responses.search.collectives.CollectivesSearchResponse;
import com.elrovan.model.client.api_jones.responses.search.collectives.Logos;
import com.elrovan.model.client.api_jones.responses.search.collectives.Result;
import com.elrovan.model.client.utils.DistanceFormatter;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.collectives.Collective;

import f.c.b_2;
import f.c_2;

import java.util.List;

/**
 * Searches Collectives either around a Location or around coordinates, optionally narrowed by a
 * text query or by collective and activity type ids. Results are cached as a CollectiveList,
 * followed by the page count.
 */
public class CollectiveSearchLoader extends BaseUseCase implements CollectiveSearchable {

    /**
     * A location search. Coordinates and radius are zeroed, which makes buildObservable send the
     * location-based request.
     */
    public static UseCase createForLocation(Context context,
                                            Location location,
                                            String query,
                                            int pageNumber) {
        CollectiveSearchLoader useCase = new CollectiveSearchLoader(context);
        useCase.resetToLocation(pageNumber, location, query);
        return useCase;
    }

    /**
     * Filters by collective and activity type ids around a Location. The query is left unset, and
     * the zeroed coordinates select the location-based request.
     */
    public static UseCase createForIds(Context context,
                                       List<Long> collectivesTypeIds,
                                       List<Long> activityTypesIds,
                                       Location location,
                                       int pageNumber) {
        CollectiveSearchLoader useCase = new CollectiveSearchLoader(context);
        useCase.location = location;
        useCase.collectiveTypeIds = collectivesTypeIds;
        useCase.activityTypeIds = activityTypesIds;
        useCase.latitude = 0f;
        useCase.longitude = 0f;
        useCase.radius = 0f;
        useCase.fetchAll = false;
        useCase.pageNumber = pageNumber;
        return useCase;
    }

    /**
     * Filters by type ids around coordinates. The location is cleared, and any non-zero latitude,
     * longitude or radius selects the coordinate request. The query is left unset.
     */
    public static UseCase createForCoordinatesAndIds(Context context,
                                                     double latitude,
                                                     double longitude,
                                                     float radius,
                                                     List<Long> collectivesTypeIds,
                                                     List<Long> activityTypesIds,
                                                     int pageNumber) {
        CollectiveSearchLoader useCase = new CollectiveSearchLoader(context);
        useCase.location = null;
        useCase.collectiveTypeIds = collectivesTypeIds;
        useCase.activityTypeIds = activityTypesIds;
        useCase.latitude = latitude;
        useCase.longitude = longitude;
        useCase.radius = radius;
        useCase.fetchAll = false;
        useCase.pageNumber = pageNumber;
        return useCase;
    }

    /**
     * A coordinate search with an optional text query, configured through resetToCoordinates.
     */
    public static UseCase createForCoordinates(Context context,
                                               double latitude,
                                               double longitude,
                                               float radius,
                                               String query,
                                               int pageNumber) {
        CollectiveSearchLoader useCase = new CollectiveSearchLoader(context);
        useCase.resetToCoordinates(pageNumber, latitude, longitude, radius, query);
        return useCase;
    }

    /**
     * The name the User searched for.
     */
    protected String query;

    protected Location location;
    protected List<Long> collectiveTypeIds;
    protected List<Long> activityTypeIds;
    /**
     * Latitude, longitude and radius all equal to zero mean the location-based request is sent.
     * Any non-zero value among them selects the coordinate request instead.
     */
    protected double latitude;
    protected double longitude;
    protected float radius;

    /**
     * Whether all results should be fetched, rather than a single page.
     * To enable fetching all Collectives, call enableFetchAll.
     */
    protected boolean fetchAll;

    /**
     * The page number to fetch.
     */
    private int pageNumber;

    /**
     * The page size, to define the number of search results to bring per request.
     */
    private int pageSize;

    /**
     * Page size is read once from resources. enableFetchAll later sets it to 0.
     */
    protected CollectiveSearchLoader(Context context) {
        super(context);
        pageSize = context.getResources().getInteger(ResourceIds.IntegerIds.page_size_in_search_results);
    }

    @Override
    protected final ApiClient createModel() {
        return new CollectiveSearchClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        CollectiveSearchClient model = (CollectiveSearchClient) this.model;
        // Every field is copied before the request is built, so a later reset call does not alter
        // a request that already exists.
        final long shopperId = ShopperPreferences.getShopperId(context);
        final int pageNumber = this.pageNumber;
        final int pageSize = this.pageSize;
        final String query = this.query;
        final boolean fetchAll = this.fetchAll;
        final double latitude = this.latitude;
        final double longitude = this.longitude;
        final float radius = this.radius;
        final Location location = this.location;
        final List<Long> collectiveTypeIds = this.collectiveTypeIds;
        final List<Long> activityTypeIds = this.activityTypeIds;
        final String accessToken = ShopperPreferences.getAccessToken(model.context);

        SearchCollectiveRequest request;
        // The exact zero comparisons are intended: zero is the marker that selects the request
        // shape.
        if (longitude == 0.0 && latitude == 0.0 && radius == 0.0F) {
            request = new SearchCollectiveRequest(pageNumber,
                    pageSize,
                    shopperId,
                    location,
                    collectiveTypeIds,
                    activityTypeIds,
                    query);
        } else {
            // The radius is sent as text produced by DistanceFormatter. The location request
            // carries no radius.
            String formattedRadius = DistanceFormatter.format(radius);
            request = new SearchCollectiveRequest(pageNumber,
                    pageSize,
                    shopperId,
                    latitude,
                    longitude,
                    formattedRadius,
                    collectiveTypeIds,
                    activityTypeIds,
                    query);
        }

        // Responses are cached for the search cache lifetime from resources. The access token,
        // fetchAll and the built request are all passed to CollectiveSearchCall.
        return model.executeRequest(CollectivesSearchResponse.class,
                CollectiveSearchApi.class,
                "https://search-api.example/search/v1/shoppers/",
                "search/collective",
                request,
                model.context.getResources().getInteger(AppResources.IntegerIds.cache_seconds_search),
                new CollectiveSearchCall(model, accessToken, fetchAll, request))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new b_2() {
                    // Delegates to parseSearchResponse, so a subclass can cache a different shape
                    // from the same response.
                    @Override
                    public void call(Object o) {
                        CollectivesSearchResponse response = (CollectivesSearchResponse) o;
                        parseSearchResponse(response);
                    }
                });
    }

    /**
     * Configures the Use Case to search Collectives near a Location object, with the optional
     * text query provided.
     *
     * @param pageNumber The page to fetch. This use case automatically uses the page size defined
     *                   on the resource values.
     * @param searchLocation The location object to center the search on.
     * @param query The text query, as a free format name.
     */
    public final void resetToLocation(int pageNumber,
                                      Location searchLocation,
                                      String query) {
        this.location = searchLocation;
        // Zeroing these three is what makes buildObservable choose the location request.
        this.latitude = 0;
        this.longitude = 0;
        this.radius = 0;
        this.query = query;
        // Every reset clears fetchAll, so enableFetchAll must be called again after any reset.
        this.fetchAll = false;
        this.pageNumber = pageNumber;
    }

    /**
     * Configures the Use Case to search Collectives near the given coordinates, with the optional
     * text query provided.
     *
     * @param pageNumber The page to fetch. This use case automatically uses the page size defined
     *                   on the resource values.
     * @param latitude The latitude to center the search on.
     * @param longitude The longitude to center the search on.
     * @param radius The radius of the search.
     * @param query The text query, as a free format name.
     */
    public final void resetToCoordinates(int pageNumber,
                                         double latitude,
                                         double longitude,
                                         float radius,
                                         String query) {
        this.location = null;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.query = query;
        this.fetchAll = false;
        this.pageNumber = pageNumber;
    }

    /**
     * Call it AFTER calling one of the reset methods, to configure the related search.
     * Calling a reset method again disables it.
     */
    protected final void enableFetchAll() {
        fetchAll = true;
        // Page number and page size of 0 are sent in the request together with fetchAll set to
        // true. The page given to a reset is discarded.
        pageNumber = 0;
        pageSize = 0;
    }

    /**
     * Builds a CollectiveList in response order. A missing collective type gives id -1 and an
     * empty name. Missing logos give null URLs, a missing max discount gives 0, and a missing
     * discount location stays null. Id and isLinked are unboxed, so both must be present.
     */
    protected void parseSearchResponse(CollectivesSearchResponse response) {
        Collective.CollectiveList collectiveList = new Collective.CollectiveList();

        for (Result result : response.getResults()) {
            ColectiveType collectiveType = result.getColectiveType();
            Logos logos = result.getLogos();

            Collective collective = new Collective(
                    result.getId().longValue(),
                    LocationMapper.toLocation(result.getLocation()),
                    result.getIsLinked().booleanValue(),
                    result.getName(),
                    collectiveType != null ? collectiveType.getCollectiveTypeId().intValue() : -1,
                    collectiveType != null ? collectiveType.getCollectiveTypeName(): "",
                    ActivityMapper.toActivities(result.getActivities()),
                    (logos != null && logos.getLarge() != null) ? logos.getLarge().getUrl(): null,
                    (logos != null && logos.getIcon() != null) ? logos.getIcon().getUrl(): null
            );

            float maxDiscount = result.getMaxDiscountInLocation() != null ?
                    result.getMaxDiscountInLocation().floatValue() : 0f;
            collective.setMaxDiscountInLocation(maxDiscount);

            Location discountLocation = result.getDiscountLocation() != null ?
                    LocationMapper.toLocation(result.getDiscountLocation()): null;
            collective.setDiscountLocation(discountLocation);

            collectiveList.addItem(collective);
        }

        // The list is cached first, then the page count, both in the secondary cache.
        SharedCaches.getSecondaryCache().put(collectiveList);
        SharedCaches.getSecondaryCache().put(response.getMaxPages());
    }

}
