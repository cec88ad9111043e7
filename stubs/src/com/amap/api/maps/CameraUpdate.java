/* Stand-in for AMap 3D map SDK: one camera change (new centre and/or zoom) to apply to a map. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        newZoom = Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, newZoom));
        return new CameraPosition(newTarget, newZoom);
    }
}
