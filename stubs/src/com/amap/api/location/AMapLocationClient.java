/* Stand-in for AMap location SDK: reports the position a run sets in System properties amap.lat/amap.lng/amap.address/amap.city. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    static final int ERROR_CODE_FAILURE = 12;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        // The position comes from System properties, so the context is not needed.
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Takes one fix and delivers it on the main thread. Starting again before the fix arrives
     * restarts the request, so the listener gets one result per run of requests.
     */
    public void startLocation() {
        mainHandler.removeCallbacksAndMessages(null);
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                AMapLocation location = locate();
                AMapLocationListener target = listener;
                if (target != null) {
                    target.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("amap.lat");
        String lng = System.getProperty("amap.lng");
        double latitude;
        double longitude;
        try {
            if (lat == null || lng == null || lat.trim().isEmpty() || lng.trim().isEmpty()) {
                throw new NumberFormatException("no position");
            }
            latitude = Double.parseDouble(lat.trim());
            longitude = Double.parseDouble(lng.trim());
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_CODE_FAILURE);
            location.setErrorInfo("定位失败");
            return location;
        }
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setAddress(System.getProperty("amap.address", ""));
        location.setCity(System.getProperty("amap.city", ""));
        return location;
    }
}
