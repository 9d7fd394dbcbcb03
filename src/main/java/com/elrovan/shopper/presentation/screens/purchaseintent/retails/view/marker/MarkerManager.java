package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.marker;

import com.elrovan.model.entities.customers.retail.Retail;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

/**
 * Two maps that share the marker key, one mapping to the Marker and one to its Retail.
 */
public final class MarkerManager {

    public HashMap<String, Marker> markers;
    public HashMap<String, Retail> retails;

    /**
     * Crea un MarkerManager nuevo
     */
    public MarkerManager() {
        this.markers = new HashMap<>();
        this.retails = new HashMap<>();
    }

    //region FUNCIONALIDADES PUBLICAS

    /***
     * Vacia la lista de markers
     */
    public final void clear() {
        // Vaciar
        markers.clear();
        // Only forgets the entries. It does not remove the markers from the map.
        retails.clear();
    }

    /***
     * @param retailId Identificador del comercio
     * @return El comercio especificado
     */
    public final Retail getRetail(String retailId) {
        // Returns null for an unknown key.
        return retails.get(retailId);
    }

    /***
     * @return Cantidad de comercios registrados
     */
    public final int getCount() {
        // Counts tracked retails. It returns 0 if the public retails field has been set to null.
        return retails != null ? retails.size() : 0;
    }

    /***
     * @param markerKey Clave del marker
     * @return Marcador con la clave especificada
     */
    public final Marker getMarker(String markerKey) {
        return markers.get(markerKey);
    }
    //endregion
}
