/* Stand-in for Banner's OnBannerListener: told which banner page was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
