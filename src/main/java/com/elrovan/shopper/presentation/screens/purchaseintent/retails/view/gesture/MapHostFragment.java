package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.gesture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Wraps the map view in a TouchInterceptLayout so touches on the map can be seen without taking
 * them from the map.
 */
public final class MapHostFragment extends SupportMapFragment {

    //region MIEMBROS
    TouchInterceptLayout container;
    /**
     * The inner map view. getView returns it instead of the wrapping container.
     */
    private View mapView;
    //endregion

    //region CREACION INSTANCIA
    public static MapHostFragment newInstance() {
        return new MapHostFragment();
    }
    //endregion

    //region METODOS PUBLICOS
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Obtener la vista original del mapa
        mapView = super.onCreateView(inflater, container, savedInstanceState);

        // Crear el container que intercepta los eventos
        this.container = new TouchInterceptLayout(h());

        // Meter el mapa dentro
        this.container.addView(mapView);

        // The container, not the map view, becomes the fragment's root, so every touch passes
        // through it first.
        return this.container
                ;
    }

    @Override
    public final View getView() {
        return mapView;
    }
    //endregion
}
