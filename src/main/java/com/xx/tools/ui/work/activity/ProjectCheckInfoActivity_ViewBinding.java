/*
 * Connects the project check detail screen's views to fields of the target activity. Clicks on the
 * deal-with button and on the title back icon both go to its onViewClicked. The constructor looks
 * up every view in source by id and casts each to the declared type. It also keeps the two
 * clickable views so unbind can later remove their listeners. unbind clears all of those fields,
 * the listeners and the target, which leaves this object unusable, and a second call throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class ProjectCheckInfoActivity_ViewBinding<T extends ProjectCheckInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View btnDealWithView;

  private View ivTitleBackView;

  @UiThread
  public ProjectCheckInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view has another type, so the layout and the field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectClass = Utils.findRequiredViewAsType(source, R.id.tv_project_class, "field 'tvProjectClass'", TextView.class);
    target.tvProjectCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_project_create_user, "field 'tvProjectCreateUser'", TextView.class);
    target.tvProjectCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_project_create_time, "field 'tvProjectCreateTime'", TextView.class);
    target.tvProjectIn = Utils.findRequiredViewAsType(source, R.id.tv_project_in, "field 'tvProjectIn'", TextView.class);
    target.tvProjectQuestionDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_question_desc, "field 'tvProjectQuestionDesc'", TextView.class);
    target.recyclerQuestionImg = Utils.findRequiredViewAsType(source, R.id.recycler_question_img, "field 'recyclerQuestionImg'", RecyclerView.class);
    // The button is both a field and a click source. It is looked up once as a plain View and cast
    // for the field, and that same View gets the listener.
    View view = Utils.findRequiredView(source, R.id.btn_deal_with, "field 'btnDealWith' and method 'onViewClicked'");
    target.btnDealWith = Utils.castView(view, R.id.btn_deal_with, "field 'btnDealWith'", Button.class);
    btnDealWithView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvProjectCheckUser = Utils.findRequiredViewAsType(source, R.id.tv_project_check_user, "field 'tvProjectCheckUser'", TextView.class);
    target.tvProjectCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_project_check_time, "field 'tvProjectCheckTime'", TextView.class);
    target.tvProjectCheckMeasure = Utils.findRequiredViewAsType(source, R.id.tv_project_check_measure, "field 'tvProjectCheckMeasure'", TextView.class);
    // The back icon has no field on the target; only its listener is attached, so ivTitleBackView
    // is the only reference kept to it here.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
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
    // A null target means unbind already ran, and a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvProjectType = null;
    target.tvProjectClass = null;
    target.tvProjectCreateUser = null;
    target.tvProjectCreateTime = null;
    target.tvProjectIn = null;
    target.tvProjectQuestionDesc = null;
    target.recyclerQuestionImg = null;
    target.btnDealWith = null;
    target.recycler = null;
    target.tvProjectCheckUser = null;
    target.tvProjectCheckTime = null;
    target.tvProjectCheckMeasure = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    btnDealWithView.setOnClickListener(null);
    btnDealWithView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;

    this.target = null;
  }
}
