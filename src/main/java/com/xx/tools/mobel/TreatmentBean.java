package com.xx.tools.mobel;

/**
 * 待遇标签: a FilterBean whose option name is read as getName().
 */
public class TreatmentBean extends FilterBean {

    public TreatmentBean(boolean selected, String name) {
        super(selected, name);
    }

    public String getName() {
        return getFilterName();
    }
}
