/*
 * Selectable filter option whose name and user id are fixed at construction, while the selected
 * flag can be toggled; it is Serializable so a list of options can be serialized whole.
 */
package com.xx.tools.mobel;

import java.io.Serializable;

/**
 * 筛选项: a selectable option (name, selected flag, and for member filters the user id).
 */
public class FilterBean implements Serializable {
    private boolean selected;
    private String userId;
    private String filterName;

    /**
     * Options not tied to a member get an empty user id rather than null.
     */
    public FilterBean(boolean selected, String filterName) {
        this(selected, "", filterName);
    }

    public FilterBean(boolean selected, String userId, String filterName) {
        this.selected = selected;
        this.userId = userId;
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
