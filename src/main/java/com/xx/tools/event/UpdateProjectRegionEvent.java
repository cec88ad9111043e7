package com.xx.tools.event;

/**
 * 城市选中: the picked city name.
 */
public class UpdateProjectRegionEvent {
    private String name;

    public UpdateProjectRegionEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
