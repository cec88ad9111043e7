package com.xx.tools.util;

import android.support.design.widget.TabLayout;

/**
 * TabLayout.OnTabSelectedListener with empty methods, so callers override only the ones they need.
 */
public class ITabLayout implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
