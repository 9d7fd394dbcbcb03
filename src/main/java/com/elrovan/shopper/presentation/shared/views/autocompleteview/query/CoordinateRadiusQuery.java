/*
 * Holds a loader plus a location, coordinates and a radius, the same fields as
 * LocationRadiusQuery.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.query;

import com.elrovan.presenters.UseCase;
import com.elrovan.model.entities.Location;

public final class CoordinateRadiusQuery extends SearchQuery {

    public UseCase loader;
    public Location location;
    public double latitude;
    public double longitude;
    public int radius;
}
