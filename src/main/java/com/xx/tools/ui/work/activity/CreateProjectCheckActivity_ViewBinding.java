/*
 * Connects a CreateProjectCheckActivity to its layout by looking up nine views by id in source and
 * storing them in the activity's fields. It also attaches a click listener to five more views,
 * each of which forwards the tap to the activity's onViewClicked. unbind reverses this: it nulls
 * the activity's fields, detaches the five listeners, and clears target. Binding happens once in
 * the constructor, and unbind may run only once afterward.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;

public class CreateProjectCheckActivity_ViewBinding<T extends CreateProjectCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private fields holds one view that got a click listener. The field is kept only
   * so that unbind can remove that listener and drop the reference.
   */
  private View view2131296664;

  private View view2131296738;

  private View view2131296740;

  private View view2131296741;

  private View view2131296386;

  @UiThread
  public CreateProjectCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has another type,
    // and puts the quoted field name in the message, so a layout mismatch shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvQuestionClass = Utils.findRequiredViewAsType(source, R.id.tv_question_class, "field 'tvQuestionClass'", TextView.class);
    target.editQuestionDesc = Utils.findRequiredViewAsType(source, R.id.edit_question_desc, "field 'editQuestionDesc'", TextInputEditText.class);
    target.tvRectificationMan = Utils.findRequiredViewAsType(source, R.id.tv_rectification_man, "field 'tvRectificationMan'", TextView.class);
    target.tvRectificationTime = Utils.findRequiredViewAsType(source, R.id.tv_rectification_time, "field 'tvRectificationTime'", TextView.class);
    target.editCorrectiveMeasures = Utils.findRequiredViewAsType(source, R.id.edit_corrective_measures, "field 'editCorrectiveMeasures'", TextInputEditText.class);
    target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The local view is reused for each click target and saved to its own field first, so unbind
    // can reach it later.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five click targets go to the same onViewClicked, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_class, "method 'onViewClicked'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rectification_man, "method 'onViewClicked'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rectification_time, "method 'onViewClicked'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onViewClicked'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after unbind has already run, so a second call fails here instead of
    // working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity must not touch these fields, because they no longer point at the
    // views.
    target.tvTitle = null;
    target.tvProjectName = null;
    target.tvQuestionClass = null;
    target.editQuestionDesc = null;
    target.tvRectificationMan = null;
    target.tvRectificationTime = null;
    target.editCorrectiveMeasures = null;
    target.recycler_img = null;
    target.avi = null;

    // Removing the listener first means the view stops holding the anonymous listener, which
    // captures target, before the reference is dropped.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;

    // target is cleared last, and that is what makes any later unbind throw.
    this.target = null;
  }
}
