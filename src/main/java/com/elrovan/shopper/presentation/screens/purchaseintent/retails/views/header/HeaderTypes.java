package com.elrovan.shopper.presentation.screens.purchaseintent.retails.views.header;

import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.PurchaseIntentRetailsView.Mode;

/**
 * Header of the retails screen, read by the map as its camera mode: a city fits the markers'
 * bounds, a map not ready yet centers on the user, a ready map keeps its camera.
 */
public final class HeaderTypes {
    public static final int MAP = Mode.MODE_ONE;
    public static final int MAP_NOT_READY = Mode.MODE_TWO;
    public static final int CITY = Mode.MODE_THREE;
}
