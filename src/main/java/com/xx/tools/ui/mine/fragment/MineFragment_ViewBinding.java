/*
 * Connects MineFragment's view fields and click handling to an inflated view tree. The constructor
 * looks up each required view under source and assigns twelve fields on target. It also attaches
 * debouncing click listeners to fourteen views, all of which forward to target.onViewClicked.
 * Those fourteen views are kept in private fields so unbind can later detach them. Unbind then
 * clears target's fields and this binding's own references, and it can succeed only once per
 * binding.
 */
package com.xx.tools.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is nulled at the end of unbind and doubles as the
   * marker that bindings are still live, so a second unbind throws.
   */
  protected T target;

  /**
   * Each view field below pairs with exactly one setOnClickListener call in the constructor and is
   * held only so unbind can remove that listener again.
   */
  private View view2131297242;

  private View view2131297276;

  private View view2131296977;

  private View view2131296737;

  private View view2131296928;

  private View view2131296958;

  private View view2131296931;

  private View view2131296932;

  private View view2131296963;

  private View view2131296957;

  private View view2131296925;

  private View view2131296918;

  private View view2131296962;

  private View view2131296983;

  /**
   * Runs on the UI thread, and source must already contain every listed id. If any id is missing,
   * findRequiredView throws an exception whose message carries the description string, so a layout
   * change that drops one of these views breaks binding of the whole fragment.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdVerification = Utils.findRequiredViewAsType(source, R.id.tv_id_verification, "field 'tvIdVerification'", TextView.class);
    target.tvJobTye = Utils.findRequiredViewAsType(source, R.id.tv_job_tye, "field 'tvJobTye'", TextView.class);
    target.tv_wx_code = Utils.findRequiredViewAsType(source, R.id.tv_wx_code, "field 'tv_wx_code'", TextView.class);
    target.tv_shield = Utils.findRequiredViewAsType(source, R.id.tv_shield, "field 'tv_shield'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tv_job_hunting = Utils.findRequiredViewAsType(source, R.id.tv_job_hunting, "field 'tv_job_hunting'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    // tv_mine_people is both a field and a click target, so it is found untyped first, then cast
    // for the field, and that same view object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_mine_people, "field 'tv_mine_people' and method 'onViewClicked'");
    target.tv_mine_people = Utils.castView(view, R.id.tv_mine_people, "field 'tv_mine_people'", TextView.class);
    view2131297242 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap does not call onViewClicked twice. The constructor
    // parameter target is final so these anonymous classes can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_num, "field 'tv_people_num' and method 'onViewClicked'");
    target.tv_people_num = Utils.castView(view, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views serve only as click targets, so no field on target is set and the
    // result stays a plain View. The shared onViewClicked must tell all fourteen apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_user_data, "method 'onViewClicked'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'onViewClicked'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_verification, "method 'onViewClicked'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recruitment, "method 'onViewClicked'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_hunting, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_tye, "method 'onViewClicked'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shield, "method 'onViewClicked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend, "method 'onViewClicked'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_service, "method 'onViewClicked'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor in three steps. It clears target's view fields so the fragment keeps
   * no stale views, detaches each listener so the views stop referencing target through the
   * anonymous classes, and finally drops target. Because of CallSuper, a subclass overriding this
   * must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivUserHead = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvIdVerification = null;
    target.tvJobTye = null;
    target.tv_wx_code = null;
    target.tv_shield = null;
    target.refresh = null;
    target.tv_job_hunting = null;
    target.tv_job = null;
    target.tv_mine_people = null;
    target.tv_people_num = null;

    // Listeners are removed through the saved views rather than target's fields, because twelve of
    // these fourteen views have no field on target and the fields were just nulled anyway.
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;

    // Nulling target last makes any later unbind fail the check at the top.
    this.target = null;
  }
}
