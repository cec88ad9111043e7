/*
 * Connects the fields and click handler of UserVerificationActivity to views found under a given
 * root view, and undoes that in unbind. The constructor looks up each required view and writes it
 * into the target's field. It also sends clicks on the save button, back icon and both photo areas
 * to onViewClicked through DebouncingOnClickListener. The four clickable views are kept in private
 * fields so that unbind can remove their listeners.
 */
package com.xx.tools.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;

public class UserVerificationActivity_ViewBinding<T extends UserVerificationActivity> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  protected T target;

  private View btnSaveView;

  private View titleBackView;

  private View frontImgView;

  private View negativeImgView;

  @UiThread
  public UserVerificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFrontImg = Utils.findRequiredViewAsType(source, R.id.iv_front_img, "field 'ivFrontImg'", ImageView.class);
    target.ivNegativeImg = Utils.findRequiredViewAsType(source, R.id.iv_negative_img, "field 'ivNegativeImg'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // btn_save is both a bound field and a click source, so it is looked up once as a plain view
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    // The back icon and the two photo areas have no matching field, so only their listeners are
    // set. Each view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_front_img, "method 'onViewClicked'");
    frontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_negative_img, "method 'onViewClicked'");
    negativeImgView = view;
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
    // A second unbind call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivFrontImg = null;
    target.ivNegativeImg = null;
    target.avi = null;
    target.btnSave = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv_fail = null;

    // Detaching the listeners stops clicks from reaching an activity whose view fields have just
    // been cleared.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    frontImgView.setOnClickListener(null);
    frontImgView = null;
    negativeImgView.setOnClickListener(null);
    negativeImgView = null;

    this.target = null;
  }
}
