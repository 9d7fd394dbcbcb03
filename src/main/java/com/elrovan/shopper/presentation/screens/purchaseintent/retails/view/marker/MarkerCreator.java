package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.elrovan.common.utils.MessageFactory;
import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * Builds marker icons from retail data and registers each added marker in a MarkerManager.
 */
public class MarkerCreator {

    //region FUNCIONALIDADES PUBLICAS

    /**
     * Crea y agrega un listado de marcadores a partir de un listado de comercios
     * @param context Contexto
     * @param retails Listado de comercios a mostrar
     * @param markerManager Manejador de marcadores
     * @param googleMap Mapa de google
     * @param bounds Bounds de la lista de markers
     * @param callback Callback llamado al terminar de crear los marcadores
     */
    public static void createMarkersForList(Context context,
                                            List<Retail> retails,
                                            MarkerManager markerManager,
                                            GoogleMap googleMap,
                                            boolean areExpanded,
                                            LatLngBounds.Builder bounds,
                                            BoundsCallback callback) {
        // Each retail becomes unselected MarkerData. Each one is added to the map and, if bounds
        // is given, widens the bounds.
        f.c_2.a(retails)
                .c(new RetailMarkerMapper(context, areExpanded))
                .b(f.g.a_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.d_2() {
                    @Override
                    public final void K_() {
                        // callback is called with no null check, so it must be non-null. bounds
                        // may be null here.
                        callback.onBoundsReady(bounds);
                    }

                    @Override
                    public final void a(Object o) {
                        MarkerData data = (MarkerData) o;
                        // The marker goes on the map even when markerManager is null. It is then
                        // just not tracked.
                        Marker marker = MarkerCreator.addMarker(markerManager, googleMap, data);
                        if (bounds != null) {
                            bounds.include(marker.getPosition());
                        }
                    }

                    @Override
                    public final void a(Throwable t) {
                        new StringBuilder().append("MarkerCreator.createForRetails() error: ").append(t.getMessage());
                    }
                });
    }

    /**
     * Crea y agrega un marcador a partir de un comercio
     * @param markerManager Manejador de markers
     * @param googleMap Mapa de google
     * @param context Contexto
     * @param retail Comercio a mostrar
     * @param isExpanded Si está expandido
     * @param isVisible Si es visible
     */
    public static void createMarkerForRetail(MarkerManager markerManager,
                                             GoogleMap googleMap,
                                             Context context,
                                             Retail retail,
                                             boolean isExpanded,
                                             boolean isVisible,
                                             MarkerCallback callback) {
        // Single-retail version with the given expanded and selected state. The marker is handed
        // back through the callback.
        f.c_2.b(retail)
                .c(new SingleRetailMarkerMapper(context, retail, isExpanded, isVisible))
                .b(f.g.a_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.d_2() {
                    @Override
                    public final void a(Object o) {
                        MarkerData data = (MarkerData) o;
                        Marker marker = MarkerCreator.addMarker(markerManager, googleMap, data);
                        // callback is optional here, unlike the list version.
                        if (callback != null) {
                            callback.onMarkerAdded(marker);
                        }
                    }

                    @Override
                    public final void K_() {
                        // No-op
                    }

                    @Override
                    public final void a(Throwable t) {
                        new StringBuilder().append("MarkerCreator.createForRetails() error: ").append(t.getMessage());
                    }
                });
    }

    /**
     * Agregar un marker a la lista de markers de la reference y lo agrega al mapa
     *
     * @param markerManager Reference de markers
     * @param googleMap     Mapa de google
     * @param data          Data conteniendo un comercio y markerOptions
     */
    public static Marker addMarker(MarkerManager markerManager, GoogleMap googleMap, MarkerData data) {
        Retail retail = data.retail;
        // Both maps use the marker's own key, so getMarker and getRetail take the same key. A
        // repeated key replaces the earlier entry.
        Marker marker = googleMap.addMarker(data.options);

        if (markerManager != null) {
            markerManager.markers.put(marker.b(), marker);
            markerManager.retails.put(marker.b(), retail);
        } else {
            new StringBuilder().append(MarkerCreator.class.getName()).append(".AddMarker() - MarkerManager is null!");
        }
        return marker;

    }

    /***
     * Crea un marker option para el comercio pasado por parametro
     * @param context Contexto
     * @param retail Comercio a crear el marker option
     * @param isExpanded Si se muestra el marker expandido
     * @param isVisible Si se muestra el marker seleccionado
     *
     * @return Marker Options
     * */
    static MarkerOptions buildMarkerOptions(Context context, Retail retail, boolean isExpanded, boolean isVisible) {
        LatLng retailLatLng = new LatLng(retail.getLatitude(), retail.getLongitude());
        MarkerOptions options = new MarkerOptions()
                .position(retailLatLng)
                .anchor(0.5f, 1.0f);

        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View markerView;
        // Social credit and shopper link pick the layout family. Selected wins over expanded, and
        // expanded is used only for retails with social credit.
        if (!retail.hasSocialCredit()) {
            if (retail.isShopperLinked()) {
                markerView = isVisible ?
                        View.inflate(context, R.layout.layout_purchase_intent_marker_linked_selected, null) :
                        View.inflate(context, R.layout.layout_purchase_intent_marker_linked, null);

            } else {
                markerView = isVisible ?
                        View.inflate(context, R.layout.layout_purchase_intent_marker_no_linked_selected, null) :
                        View.inflate(context, R.layout.layout_purchase_intent_marker_no_linked, null);
            }

        } else {
            if (retail.isShopperLinked()) {
                markerView =
                        isVisible ?
                                View.inflate(context, R.layout.layout_purchase_intent_marker_linked_with_socials_selected, null) :
                                isExpanded ?
                                        View.inflate(context, R.layout.layout_purchase_intent_marker_expanded_linked_with_socials, null) :
                                        View.inflate(context, R.layout.layout_purchase_intent_marker_linked_with_socials, null);
            } else {
                markerView = isVisible ?
                        View.inflate(context, R.layout.layout_purchase_intent_marker_no_linked_with_socials_selected, null) :
                        isExpanded ?
                                View.inflate(context, R.layout.layout_purchase_intent_marker_expanded_no_linked_with_socials, null) :
                                View.inflate(context, R.layout.layout_purchase_intent_marker_no_linked_with_socials, null);
            }
        }

        // Every one of the layouts above must contain this TextView, or setText throws.
        TextView tvDiscount = (TextView) markerView.findViewById(R.id.purchase_intent_marker_tv_discount);
        Discount maxDiscount = retail.getMaxDiscount();
        if (maxDiscount == null) {
            // A retail with no max discount shows the text of a default Discount instead of
            // failing.
            maxDiscount = new Discount();
        }
        tvDiscount.setText(maxDiscount.getDiscountFormattedWithoutDecimals());

        // The inflated view has no parent and is drawn into a bitmap, so the marker icon is a
        // static image.
        Bitmap markerBitmap = MessageFactory.createBitmapFromView(context, markerView);
        return options.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
    }

    //endregion

    //region ENTIDADES Y/O INTERFACES

    /***
     * Interface para obtener el callback de bound listo
     */
    public interface BoundsCallback {
        void onBoundsReady(LatLngBounds.Builder bounds);
    }

    public interface MarkerCallback {
        void onMarkerAdded(Marker marker);
    }

    /***
     * Data para almacenar las opciones de un marker, con su comercio correspondiente
     */
    public final static class MarkerData {
        /**
         * Package-private, read by addMarker.
         */
        MarkerOptions options;
        Retail retail;

        public MarkerData(MarkerOptions options, Retail retail) {
            this.options = options;
            this.retail = retail;
        }
    }
    //endregion
}
