package com.xx.tools.event;

/**
 * 招工城市选中 (name misspelt as the callers use it): the picked city name.
 */
public class SelectProectCityEvent {
    private String name;

    public SelectProectCityEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
