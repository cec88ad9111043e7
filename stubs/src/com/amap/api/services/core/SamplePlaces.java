/* Stand-in for AMap search SDK: the small place list the POI search answers from (not an AMap class). */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SamplePlaces {
    private static final double EARTH_RADIUS_M = 6371008.8;

    private static final String[][] PLACES = {
        // id, name, address, city, district, type, lat, lng
        {"B000A60DA1", "天安门广场", "北京市东城区东长安街", "北京市", "东城区", "风景名胜", "39.903179", "116.397755"},
        {"B000A8UIN8", "故宫博物院", "北京市东城区景山前街4号", "北京市", "东城区", "风景名胜", "39.916345", "116.397155"},
        {"B000A7BM4H", "王府井百货大楼", "北京市东城区王府井大街255号", "北京市", "东城区", "购物服务", "39.914543", "116.411206"},
        {"B000A83C36", "北京西站", "北京市丰台区莲花池东路118号", "北京市", "丰台区", "交通设施服务", "39.894923", "116.321094"},
        {"B000A8VQE7", "国家体育场(鸟巢)", "北京市朝阳区国家体育场南路1号", "北京市", "朝阳区", "体育休闲服务", "39.992907", "116.396846"},
        {"B000A816R6", "北京大学", "北京市海淀区颐和园路5号", "北京市", "海淀区", "科教文化服务", "39.992806", "116.310905"},
        {"B0FFH0NL0S", "中关村创业大街", "北京市海淀区海淀西大街", "北京市", "海淀区", "商务住宅", "39.983637", "116.307617"},
        {"B00155L3CU", "东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "上海市", "浦东新区", "风景名胜", "31.239703", "121.499718"},
        {"B00155FYW4", "外滩", "上海市黄浦区中山东一路", "上海市", "黄浦区", "风景名胜", "31.240860", "121.490317"},
        {"B00155JSIK", "南京路步行街", "上海市黄浦区南京东路", "上海市", "黄浦区", "购物服务", "31.235300", "121.478700"},
        {"B0FFF5BER7", "上海中心大厦", "上海市浦东新区银城中路501号", "上海市", "浦东新区", "商务住宅", "31.233500", "121.505500"},
        {"B00156ER8C", "上海虹桥站", "上海市闵行区申贵路1500号", "上海市", "闵行区", "交通设施服务", "31.194062", "121.320205"},
        {"B00155MI6W", "复旦大学(邯郸校区)", "上海市杨浦区邯郸路220号", "上海市", "杨浦区", "科教文化服务", "31.297800", "121.503300"},
    };

    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String city;
        public final String type;
        public final LatLonPoint point;

        Place(String[] row) {
            id = row[0];
            name = row[1];
            address = row[2];
            city = row[3];
            type = row[5];
            point = new LatLonPoint(Double.parseDouble(row[6]), Double.parseDouble(row[7]));
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(point.getLatitude(), point.getLongitude()), name, address);
            item.setCityName(city);
            return item;
        }

        /** True when the city name or code given by a caller means this place's city ("北京" or "北京市"). */
        public boolean inCity(String cityQuery) {
            if (cityQuery == null || cityQuery.trim().isEmpty()) {
                return false;
            }
            String q = cityQuery.trim();
            return city.contains(q) || q.contains(city);
        }
    }

    private static final List<Place> ALL;

    static {
        List<Place> list = new ArrayList<>();
        for (String[] row : PLACES) {
            list.add(new Place(row));
        }
        ALL = Collections.unmodifiableList(list);
    }

    private SamplePlaces() {
    }

    public static List<Place> all() {
        return ALL;
    }

    /** Great-circle distance in metres (haversine). */
    public static double distanceMeters(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
