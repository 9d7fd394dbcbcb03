// Stands in for Google Maps' SupportMapFragment, on the support Fragment stand-in. Its view is the map's plain
// placeholder view; the ready callbacks run (posted on the main thread) once that view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private c_2 map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public SupportMapFragment() { }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) deliver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) map = new c_2(inflater.getContext());
        View view = map.view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        deliver();
        return view;
    }

    private void deliver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (waiting.isEmpty()) return;
            List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
            waiting.clear();
            for (OnMapReadyCallback callback : ready) callback.onMapReady(map);
            map.loaded();
        });
    }
}
