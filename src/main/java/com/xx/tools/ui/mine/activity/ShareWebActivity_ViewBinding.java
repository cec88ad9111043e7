/*
 * Fills ShareWebActivity's web view and state-controller fields from a source view, and clears
 * them again on unbind so the activity drops its view references.
 */
package com.xx.tools.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class ShareWebActivity_ViewBinding<T extends ShareWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvInfo = null;
    target.controller = null;

    this.target = null;
  }
}
