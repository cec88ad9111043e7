/* Stand-in for Banner's Transformer: page transitions for the banner's ViewPager. */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** Plain sliding pages: every page is shown as it is, fully opaque and unscaled. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    };
}
