/*
 * Holds one WeatherAVG object whose only field, avgTemper, is kept as a string. WeatherAVG is
 * non-static and needs a bean instance to construct.
 */
package com.xx.tools.mobel;

public class WeatherAVGBean extends BaseModel {

    private WeatherAVG data;

    public WeatherAVG getData() {
        return data;
    }

    public void setData(WeatherAVG data) {
        this.data = data;
    }

    public class WeatherAVG {

        private String avgTemper;

        public String getAvgTemper() {
            return avgTemper;
        }

        public void setAvgTemper(String avgTemper) {
            this.avgTemper = avgTemper;
        }
    }
}
