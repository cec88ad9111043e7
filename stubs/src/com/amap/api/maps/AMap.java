/* Stand-in for AMap 3D map SDK: the map controller; keeps camera, markers and circles without drawing. */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    // AMap opens on Tiananmen at zoom 10 until the camera is moved.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnCameraChangeListener cameraChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        final CameraPosition moved = cameraPosition;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = cameraChangeListener;
                if (listener != null) {
                    listener.onCameraChange(moved);
                    listener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker from the map. */
    public void clear() {
        markers.clear();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * Turning the location layer on locates the device once (the position a run sets in the
     * System properties "amap.lat"/"amap.lng") and, unless the style only shows the dot, moves
     * the camera there.
     */
    public void setMyLocationEnabled(boolean enabled) {
        // Only one fix is taken here, even for LOCATION_TYPE_FOLLOW, where AMap keeps locating and
        // keeps moving the camera to the device.
        this.myLocationEnabled = enabled;
        if (!enabled || myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_SHOW) {
            return;
        }
        final LatLng here = deviceLocation();
        if (here == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (myLocationEnabled) {
                    moveCamera(new CameraUpdate(here, Float.NaN));
                }
            }
        });
    }

    void release() {
        mainHandler.removeCallbacksAndMessages(null);
        cameraChangeListener = null;
        myLocationEnabled = false;
    }

    private static LatLng deviceLocation() {
        try {
            String lat = System.getProperty("amap.lat");
            String lng = System.getProperty("amap.lng");
            if (lat == null || lng == null) {
                return null;
            }
            return new LatLng(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
