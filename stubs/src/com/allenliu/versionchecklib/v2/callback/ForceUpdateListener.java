/* Stand-in for CheckVersionLib's ForceUpdateListener. */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
