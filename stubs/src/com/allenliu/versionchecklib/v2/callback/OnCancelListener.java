/* Stand-in for CheckVersionLib's OnCancelListener. */
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}
