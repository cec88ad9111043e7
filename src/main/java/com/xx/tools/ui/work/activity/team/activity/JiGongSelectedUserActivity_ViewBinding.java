/*
 * Connects JiGongSelectedUserActivity to its layout. The constructor looks up the title, the list,
 * the state controller and the select-all checkbox into the activity's fields, and wires the back
 * and confirm views to onViewClicked through debouncing listeners. The two clickable views are
 * kept in fields so unbind can detach their listeners. unbind then clears every field and the
 * target, and a second call throws.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class JiGongSelectedUserActivity_ViewBinding<T extends JiGongSelectedUserActivity> implements Unbinder {
  protected T target;

  private View view2131296664;

  private View view2131296365;

  @UiThread
  public JiGongSelectedUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has another type; the
    // quoted text names the field for that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // DebouncingOnClickListener drops a repeated click delivered in quick succession, so a double
    // tap on confirm posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;
    target.controller = null;
    target.cb_all = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    this.target = null;
  }
}
