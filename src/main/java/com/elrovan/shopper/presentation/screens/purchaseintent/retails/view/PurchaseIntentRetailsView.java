package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.picker.PickerTypes;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Contract for the purchase-intent retails map screen; the markers, bounds and loading state shown
 * here come through these calls.
 */
public interface PurchaseIntentRetailsView extends BaseView {


    //region METODOS A IMPLEMENTAR / CONTRATO A CUMPLIR

    /***
     *
     * @return Devuelve el tipo de localizacion actual para los bound
     */
    PickerTypes.LocationType getBoundsCallback();

    /***
     * Activa el loading para mostrar los loader
     */
    void showLoading();

    void hideLoading();


    /**
     * Refrescar markers
     */
    void refreshMarkers();

    /**
     * Limpiar lista de marcadores
     */
    void clearMarkers();

    /***
     *
     * @param retail Comercio a mostrar
     */
    void showRetail(Retail retail);

    /***
     * @return lista de retail
     */
    List<Retail> getRetails();

    /***
     * Muestra los bounds del mapa
     * @param bounds Bounds a mostrar
     */
    void onBoundsReady(LatLngBounds.Builder bounds);

    void hideRetailData();

    void reloadRetails();

    /***
     * Cuando la actividad resume
     */
    void onResume();

    //region MODOS
    final class Mode {
        /**
         * Modes are plain int constants from 1 to 3, not an enum, so any int can be passed where a
         * mode is expected.
         */
        public final static int MODE_ONE = 1;
        public final static int MODE_TWO = 2;
        public final static int MODE_THREE = 3;

        //region VALUES
        private static final int[] VALUES = new int[]{MODE_ONE, MODE_TWO, MODE_THREE};

        /**
         * Returns a copy, so callers cannot change the shared VALUES array.
         */
        public static int[] values() {
            return VALUES.clone();
        }
        //endregion

        protected Mode() {
        }
    }
    //endregion
}
