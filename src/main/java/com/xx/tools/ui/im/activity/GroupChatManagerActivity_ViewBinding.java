/*
 * Binds GroupChatManagerActivity's title, member count, member grid, group name and do-not-disturb
 * switch. Taps on five controls (back, all members, name row, QR row and leave button) go to its
 * onViewClicked, which switches on view id. Each clickable view is kept in its own field only so
 * unbind can remove its listener. The switch is bound as a field alone, because the activity sets
 * its listener itself. A missing view, or a view of the wrong type, makes the constructor throw
 * with the field or method named in the message.
 */
package com.xx.tools.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.xx.tools.R;

public class GroupChatManagerActivity_ViewBinding<T extends GroupChatManagerActivity> implements Unbinder {
  protected T target;

  private View view2131296664;

  private View view2131296701;

  private View view2131296951;

  private View view2131296968;

  private View view2131296370;

  @UiThread
  public GroupChatManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable control. Every listener captures target, so each tap calls
    // the same activity method with the tapped view.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumOfPeople = Utils.findRequiredViewAsType(source, R.id.tv_num_of_people, "field 'tvNumOfPeople'", TextView.class);
    target.recyclerProjectPeople = Utils.findRequiredViewAsType(source, R.id.recycler_project_people, "field 'recyclerProjectPeople'", RecyclerView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.switchDisturb = Utils.findRequiredViewAsType(source, R.id.switch_disturb, "field 'switchDisturb'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // The debouncing listener ignores taps that come before its posted re-enable has run on the
    // main thread, so a double tap on the leave button opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_member, "method 'onViewClicked'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_name, "method 'onViewClicked'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tcode, "method 'onViewClicked'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_project, "method 'onViewClicked'");
    view2131296370 = view;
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
    // unbind clears the view fields and listeners so the activity and its views can be released. A
    // second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNumOfPeople = null;
    target.recyclerProjectPeople = null;
    target.tvProjectName = null;
    target.switchDisturb = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;

    this.target = null;
  }
}
