/* Stand-in for AMap 3D map SDK: a marker fade animation (from/to alpha and duration). */
package com.amap.api.maps.model.animation;

public class AlphaAnimation {
    private final float fromAlpha;
    private final float toAlpha;
    private long duration = 500;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
