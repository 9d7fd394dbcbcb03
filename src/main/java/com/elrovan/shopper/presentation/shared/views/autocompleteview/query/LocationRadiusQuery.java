/*
 * Query for CollectiveController, where a set location takes precedence over latitude, longitude
 * and radius.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.query;

import com.elrovan.presenters.UseCase;
import com.elrovan.model.entities.Location;

public final class LocationRadiusQuery extends SearchQuery {

    public UseCase loader;
    public Location location;
    public double latitude;
    public double longitude;
    public int radius;

}
