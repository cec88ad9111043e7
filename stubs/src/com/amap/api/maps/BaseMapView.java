/* Stand-in for AMap 3D map SDK: shared body of MapView and TextureMapView (a FrameLayout holding an AMap, drawn as a plain colour). */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

abstract class BaseMapView extends FrameLayout {
    private static final String KEY_LAT = "amap.map.camera.lat";
    private static final String KEY_LNG = "amap.map.camera.lng";
    private static final String KEY_ZOOM = "amap.map.camera.zoom";

    private AMap map;

    BaseMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFD8E8C8);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        AMap amap = getMap();
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LAT),
                    savedInstanceState.getDouble(KEY_LNG));
            amap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    /**
     * Empty in this stub, like onPause; AMap's map views resume and pause their map drawing in
     * these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map == null || outState == null) {
            return;
        }
        CameraPosition position = map.getCameraPosition();
        outState.putDouble(KEY_LAT, position.target.latitude);
        outState.putDouble(KEY_LNG, position.target.longitude);
        outState.putFloat(KEY_ZOOM, position.zoom);
    }

    public void onDestroy() {
        if (map != null) {
            map.release();
        }
    }
}
