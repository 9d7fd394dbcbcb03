/*
 * View contract that the recent-locations presenter's view is cast to once a location has been
 * picked.
 */
package com.elrovan.shopper.presentation.screens.shared.location;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface LocationView extends BaseView {
    void onLocationChosen(final Location location);
}
