/* Stand-in for AMap search SDK: keyword / nearby POI search answered from SamplePlaces, results on the main thread. */
package com.amap.api.services.poisearch;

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
import java.util.Locale;

public class PoiSearch {
    static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Page numbers start at 1; 0 is read as the first page too. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Answers only from SamplePlaces, on the calling thread, and always with rCode 1000; AMap's
     * PoiSearch queries its web service in the background and passes an error code when that
     * fails.
     */
    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        List<SamplePlaces.Place> hits = new ArrayList<>();
        for (SamplePlaces.Place place : SamplePlaces.all()) {
            if (!keyword.isEmpty()
                    && !place.name.toLowerCase(Locale.ROOT).contains(keyword)
                    && !place.address.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (!typeMatches(place.type)) {
                continue;
            }
            if (bound != null && SamplePlaces.distanceMeters(bound.center, place.point) > bound.radiusInMeters) {
                continue;
            }
            hits.add(place);
        }
        if (bound != null) {
            // A nearby search lists the closest places first.
            final LatLonPoint center = bound.center;
            Collections.sort(hits, new Comparator<SamplePlaces.Place>() {
                @Override
                public int compare(SamplePlaces.Place a, SamplePlaces.Place b) {
                    return Double.compare(SamplePlaces.distanceMeters(center, a.point),
                            SamplePlaces.distanceMeters(center, b.point));
                }
            });
        } else {
            // The city is a preference, not a limit: places in it come first.
            Collections.sort(hits, new Comparator<SamplePlaces.Place>() {
                @Override
                public int compare(SamplePlaces.Place a, SamplePlaces.Place b) {
                    return Boolean.compare(!a.inCity(query.city), !b.inCity(query.city));
                }
            });
        }
        int size = query.pageSize > 0 ? query.pageSize : 20;
        int from = (Math.max(query.pageNum, 1) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < hits.size() && i < from + size; i++) {
            page.add(hits.get(i).toPoiItem());
        }
        return page;
    }

    private boolean typeMatches(String placeType) {
        if (query.type == null || query.type.trim().isEmpty()) {
            return true;
        }
        for (String wanted : query.type.split("\\|")) {
            String w = wanted.trim();
            if (!w.isEmpty() && (placeType.contains(w) || w.contains(placeType))) {
                return true;
            }
        }
        return false;
    }
}
