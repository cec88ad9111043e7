/* Stand-in for AMap search SDK: reverse geocoding (point to address) answered from SamplePlaces, results on the main thread. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SamplePlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    static final int CODE_SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, lookUp(query));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    /**
     * City and district come from the nearest known place; the formatted address is that place's
     * address when it lies within the radius, else just city and district. The POIs are the places
     * within the radius, nearest first.
     */
    private static RegeocodeAddress lookUp(RegeocodeQuery query) {
        final LatLonPoint point = query.point;
        List<SamplePlaces.Place> places = new ArrayList<>(SamplePlaces.all());
        Collections.sort(places, new Comparator<SamplePlaces.Place>() {
            @Override
            public int compare(SamplePlaces.Place a, SamplePlaces.Place b) {
                return Double.compare(SamplePlaces.distanceMeters(point, a.point),
                        SamplePlaces.distanceMeters(point, b.point));
            }
        });
        List<PoiItem> pois = new ArrayList<>();
        for (SamplePlaces.Place place : places) {
            if (SamplePlaces.distanceMeters(point, place.point) <= query.radius) {
                pois.add(place.toPoiItem());
            }
        }
        SamplePlaces.Place nearest = places.get(0);
        String formatAddress = pois.isEmpty() ? nearest.city + nearest.district : nearest.address;
        return new RegeocodeAddress(formatAddress, nearest.city, nearest.district, pois);
    }
}
