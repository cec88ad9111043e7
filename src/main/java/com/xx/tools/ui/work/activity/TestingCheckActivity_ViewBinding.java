/*
 * Connects TestingCheckActivity to its layout using Butter Knife. The constructor finds each
 * required view in source and casts it into the activity's field, and each click source gets a
 * DebouncingOnClickListener that forwards to onViewClicked. The five clickable views are also kept
 * in private fields so unbind can later detach their listeners. unbind nulls the activity's view
 * fields, removes those listeners and clears target, and it may run only once per binding.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class TestingCheckActivity_ViewBinding<T extends TestingCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds one clickable view found in the constructor, kept only so unbind
   * can remove its listener.
   */
  private View view2131296409;

  private View view2131296410;

  private View view2131296664;

  private View view2131296939;

  private View view2131296365;

  @UiThread
  public TestingCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // cbBy is both a field and a click source, so it is found once, cast into the field and also
    // given a listener; views bound only for clicks, such as iv_title_back, skip the cast.
    view = Utils.findRequiredView(source, R.id.cb_by, "field 'cbBy' and method 'onViewClicked'");
    target.cbBy = Utils.castView(view, R.id.cb_by, "field 'cbBy'", CheckBox.class);
    view2131296409 = view;
    // All five listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fail, "field 'cbFail' and method 'onViewClicked'");
    target.cbFail = Utils.castView(view, R.id.cb_fail, "field 'cbFail'", CheckBox.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNextCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_next_check_time, "field 'tvNextCheckTime'", TextView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next_check_time, "method 'onViewClicked'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.cbBy = null;
    target.cbFail = null;
    target.tvNextCheckTime = null;
    target.editDesc = null;

    // Listeners are removed before the fields are nulled, since these fields are the only
    // references to those views held here.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    this.target = null;
  }
}
