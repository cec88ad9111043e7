/* Stand-in for AMap 3D map SDK: a marker placed on the map (kept, not drawn). */
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
