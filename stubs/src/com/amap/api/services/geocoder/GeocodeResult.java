/* Stand-in for AMap search SDK: the answer to a forward (name to point) geocoding request; this stand-in never runs one. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
    GeocodeResult() {
    }
}
