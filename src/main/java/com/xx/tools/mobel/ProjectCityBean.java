package com.xx.tools.mobel;

/**
 * 城市: a city name plus its pinyin index letter, for the city pickers.
 */
public class ProjectCityBean {
    private String cityName;
    private String sortLetters;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
