/*
 * Connects JobHuntingInfoActivity's view fields and its click handler to the views inside a source
 * view. The constructor looks up each required view and assigns it into the target. It also
 * attaches one click listener to each of three buttons, all routed to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and may be called only once.
 */
package com.xx.tools.ui.recruitment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class JobHuntingInfoActivity_ViewBinding<T extends JobHuntingInfoActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; setting it to null marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The three clickable views are held here so unbind can detach their listeners later.
   */
  private View view2131296664;

  private View view2131296374;

  private View view2131296361;

  @UiThread
  public JobHuntingInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or of the wrong type; the quoted string names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tvInfoType'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvProjectCity = Utils.findRequiredViewAsType(source, R.id.tv_project_city, "field 'tvProjectCity'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectPost = Utils.findRequiredViewAsType(source, R.id.tv_project_post, "field 'tvProjectPost'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_skillLevel = Utils.findRequiredViewAsType(source, R.id.tv_skillLevel, "field 'tv_skillLevel'", TextView.class);
    // Click views are located with findRequiredView because only their View type is needed, and
    // each is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not open two
    // chats or start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button forwards to the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_im, "method 'onViewClicked'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    view2131296361 = view;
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
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views.
    target.tvTitle = null;
    target.tvInfoType = null;
    target.ivUserHead = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvProjectCity = null;
    target.tvProjectType = null;
    target.tvProjectPost = null;
    target.tvJobType = null;
    target.tvSelfIntroduction = null;
    target.tvDesc = null;
    target.tv_skillLevel = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the target.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;

    this.target = null;
  }
}
