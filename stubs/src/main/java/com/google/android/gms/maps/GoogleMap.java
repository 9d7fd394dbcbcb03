// Stands in for Google Maps' GoogleMap: an in-memory map (camera, markers, settings) behind a plain placeholder
// view. Camera updates apply at once and then report, posted on the main thread, a camera move (a_2) and the
// camera idle (c_3); a tap on the view hits a marker (marker click listener, default: centre on it) or the map (b_2);
// a drag moves the camera with the finger.
// The visible region follows the camera and the view size on a Web Mercator world of 256 dp at zoom 0.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private final Context context;
    final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int nextMarkerId;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private a_2 moveListener;
    private b_2 clickListener;
    private c_3 idleListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private int mapType = 1;

    GoogleMap(Context context) {
        this.context = context;
        this.view = new Surface(context);
    }

    /** moveCamera */
    public void a(CameraUpdate update) {
        LatLng target = camera.target;
        float zoom = camera.zoom;
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            zoom = fitZoom(update.bounds);
        } else {
            if (update.target != null) target = update.target;
            if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        }
        camera = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        main.post(() -> {
            if (moveListener != null) moveListener.a();
            if (idleListener != null) idleListener.a();
        });
    }

    /** setMyLocationEnabled */
    public void a(boolean enabled) { setMyLocationEnabled(enabled); }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    /** setOnCameraMoveListener */
    public void a(a_2 listener) { moveListener = listener; }

    /** setOnMapClickListener */
    public void a(b_2 listener) { clickListener = listener; }

    /** setOnCameraIdleListener */
    public void a(c_3 listener) { idleListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options, markers);
        markers.add(marker);
        return marker;
    }

    /** clear */
    public void b() { markers.clear(); }

    /** getUiSettings */
    public UiSettings c() { return uiSettings; }

    public CameraPosition getCameraPosition() { return camera; }

    /**
     * This Projection reads the camera on every call, while the real one is a snapshot that does
     * not follow later camera moves.
     */
    public Projection getProjection() { return new Projection(this); }

    public void setMapType(int type) { mapType = type; }

    /** The map has loaded: the camera is idle. */
    void loaded() {
        main.post(() -> { if (idleListener != null) idleListener.a(); });
    }

    VisibleRegion visibleRegion() {
        double world = worldPx();
        double cx = x(camera.target.longitude), cy = y(camera.target.latitude);
        double halfW = width() / 2.0 / world, halfH = height() / 2.0 / world;
        double left = cx - halfW, right = cx + halfW;
        if (right - left >= 1.0) { left = 0.0; right = 1.0 - 1e-9; }
        LatLng farLeft = point(left, Math.max(0.0, cy - halfH));
        LatLng nearRight = point(right, Math.min(1.0, cy + halfH));
        return new VisibleRegion(farLeft, nearRight,
                new LatLngBounds(new LatLng(nearRight.latitude, farLeft.longitude), new LatLng(farLeft.latitude, nearRight.longitude)));
    }

    private float fitZoom(LatLngBounds bounds) {
        double dx = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
        if (dx < 0) dx += 1.0;
        double dy = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
        double density = context.getResources().getDisplayMetrics().density;
        double zx = dx > 0 ? log2(width() / density / (256.0 * dx)) : MAX_ZOOM;
        double zy = dy > 0 ? log2(height() / density / (256.0 * dy)) : MAX_ZOOM;
        return (float) Math.min(zx, zy);
    }

    /**
     * Each drag step is a full camera move, so idle is reported after every step, not once when
     * the gesture ends as on the real map.
     */
    private void drag(float dx, float dy) {
        double world = worldPx();
        a(CameraUpdateFactory.newLatLng(point(x(camera.target.longitude) - dx / world,
                Math.max(0.0, Math.min(1.0, y(camera.target.latitude) - dy / world)))));
    }

    private void tap(float px, float py) {
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            MarkerOptions options = marker.getOptions();
            Bitmap icon = options.getIcon() == null ? null : options.getIcon().getBitmap();
            float w = icon != null ? icon.getWidth() : 48 * density, h = icon != null ? icon.getHeight() : 48 * density;
            double world = worldPx();
            double dx = x(marker.getPosition().longitude) - x(camera.target.longitude);
            dx -= Math.rint(dx);
            float left = (float) (width() / 2.0 + dx * world) - options.getAnchorU() * w;
            float top = (float) (height() / 2.0 + (y(marker.getPosition().latitude) - y(camera.target.latitude)) * world) - options.getAnchorV() * h;
            if (px >= left && px <= left + w && py >= top && py <= top + h) {
                // The real default also opens the marker's info window; here it only centres the
                // camera.
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    a(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        // The map click carries no point here, while the real OnMapClickListener is given the
        // tapped LatLng.
        if (clickListener != null) clickListener.a();
    }

    private double worldPx() { return 256.0 * context.getResources().getDisplayMetrics().density * Math.pow(2.0, camera.zoom); }

    /**
     * Before layout this falls back to the screen size, whereas the real map throws on a bounds
     * update while its view has no size.
     */
    private int width() { return view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels; }

    private int height() { return view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels; }

    private static double log2(double v) { return Math.log(v) / Math.log(2.0); }

    private static double x(double lng) { return (lng + 180.0) / 360.0; }

    private static double y(double lat) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng point(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360.0 - 180.0);
    }

    /** OnCameraMoveListener */
    public interface a_2 { void a(); }

    /** OnMapClickListener */
    public interface b_2 { void a(); }

    /** OnCameraIdleListener */
    public interface c_3 { void a(); }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** The map's view: a flat placeholder that turns a tap into a marker or map click. */
    private final class Surface extends View {
        private float downX, downY, lastX, lastY;
        private boolean tapping;

        Surface(Context context) {
            super(context);
            // Only a flat colour is drawn: no tiles, markers or my-location dot appear, and the
            // map type is only stored.
            setBackgroundColor(0xFFE5E3DF);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // One finger only: there is no pinch zoom, rotation or fling as on the real map.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    tapping = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) tapping = false;
                    if (!tapping) drag(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (tapping) tap(event.getX(), event.getY());
                    tapping = false;
                    break;
                default:
                    tapping = false;
            }
            return true;
        }
    }
}
