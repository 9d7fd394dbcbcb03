/*
 * Holds a location and the loader last started for it, as ServiceAreaController uses them.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.query;

import com.elrovan.presenters.UseCase;
import com.elrovan.model.entities.Location;

public final class LocationQuery extends SearchQuery {

    public Location location;
    public UseCase loader;

}
