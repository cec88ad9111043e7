/*
 * Connects a WorkFragment-type target to the views of its inflated layout, and later disconnects
 * it. The constructor looks up each view by id under source, stores 37 of them in the target's
 * fields, and gives 23 of them a click listener that forwards to target.onViewClicked. unbind
 * reverses both steps: it nulls the target fields, clears those listeners and drops its own
 * references. A second unbind throws. The lookups are required ones, so a layout that lacks any of
 * these ids fails at construction time rather than later through a null field.
 */
package com.xx.tools.ui.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xstatecontroller.XStateController;
import com.sunsky.marqueeview.MarqueeView;
import com.xx.tools.R;
import com.youth.banner.Banner;

/**
 * T is bounded rather than fixed, so subclasses of WorkFragment bind with this class too. The
 * target's fields must not be private, because this class assigns them directly.
 */
public class WorkFragment_ViewBinding<T extends WorkFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that the
     * bindings are already cleared.
     */
    protected T target;
    /**
     * Each of these 23 fields keeps one clickable view so that unbind can remove its listener. For
     * views bound only for clicks (rl_more and the tv_leading_* and tv_worker_* ones), this is the
     * only reference kept.
     */
    private View view_iv_work_add;
    private View view_rl_more;
    private View view_tv_work_switch;
    private View view_tv_work_project_manager;
    private View view_tv_work_project_check;
    private View view_tv_work_huangli;
    private View view_tv_work_message;
    private View view_tv_work_sign;
    private View view_tv_work_approval;
    private View view_tv_work_device_manager;
    private View view_tv_work_testing_manager;
    private View view_tv_work_barometer;
    private View view_tv_leading_jigong;
    private View view_tv_leading_manage;
    private View view_tv_leading_check;
    private View view_tv_leading_message;
    private View view_tv_leading_sign;
    private View view_tv_leading_approval;
    private View view_tv_worker_jigong;
    private View view_tv_worker_message;
    private View view_tv_worker_sign;
    private View view_card_project;
    private View view_ll_project_code;

    /**
     * source is the root searched by every lookup below, normally the fragment's inflated view.
     * Each listener captures the final target, so the views keep the fragment reachable until
     * unbind removes those listeners.
     */
    @UiThread
    public WorkFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable lookup; its value is copied into a private field before the
        // next lookup overwrites it.
        View view;
        // Field-only lookup: findRequiredViewAsType throws IllegalStateException, naming the
        // field, if the id is missing or the view there is not a TextView.
        target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
        // A view that is both a field and a click target is found only once. The description names
        // both uses, so the error for a missing id reports both.
        view = Utils.findRequiredView(source, R.id.tv_work_switch, "field 'tvWorkSwitch' and method 'onViewClicked'");
        // castView gives the same view the field's type. It fails with the field name if the
        // layout puts another widget type at this id.
        target.tvWorkSwitch = Utils.castView(view, R.id.tv_work_switch, "field 'tvWorkSwitch'", TextView.class);
        view_tv_work_switch = view;
        // DebouncingOnClickListener shares one enabled flag with every other debounced listener.
        // After a click, further clicks are ignored until a re-enable step posted to the main
        // thread runs, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All 23 listeners call this same method, so onViewClicked must tell the views
                // apart from p0, which is the clicked view itself.
                target.onViewClicked(p0);
            }
        });
        // The tv_work_* blocks from here through tv_work_huangli repeat the same four steps: find
        // the view, cast it into the field, keep it for unbind, and attach the forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_work_project_manager, "field 'tvWorkProjectManager' and method 'onViewClicked'");
        target.tvWorkProjectManager = Utils.castView(view, R.id.tv_work_project_manager, "field 'tvWorkProjectManager'", TextView.class);
        view_tv_work_project_manager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_project_check, "field 'tvWorkProjectCheck' and method 'onViewClicked'");
        target.tvWorkProjectCheck = Utils.castView(view, R.id.tv_work_project_check, "field 'tvWorkProjectCheck'", TextView.class);
        view_tv_work_project_check = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_sign, "field 'tvWorkSign' and method 'onViewClicked'");
        target.tvWorkSign = Utils.castView(view, R.id.tv_work_sign, "field 'tvWorkSign'", TextView.class);
        view_tv_work_sign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_approval, "field 'tvWorkApproval' and method 'onViewClicked'");
        target.tvWorkApproval = Utils.castView(view, R.id.tv_work_approval, "field 'tvWorkApproval'", TextView.class);
        view_tv_work_approval = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_message, "field 'tvWorkMessage' and method 'onViewClicked'");
        target.tvWorkMessage = Utils.castView(view, R.id.tv_work_message, "field 'tvWorkMessage'", TextView.class);
        view_tv_work_message = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_device_manager, "field 'tvWorkDeviceManager' and method 'onViewClicked'");
        target.tvWorkDeviceManager = Utils.castView(view, R.id.tv_work_device_manager, "field 'tvWorkDeviceManager'", TextView.class);
        view_tv_work_device_manager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_testing_manager, "field 'tvWorkTestingManager' and method 'onViewClicked'");
        target.tvWorkTestingManager = Utils.castView(view, R.id.tv_work_testing_manager, "field 'tvWorkTestingManager'", TextView.class);
        view_tv_work_testing_manager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_barometer, "field 'tvWorkBarometer' and method 'onViewClicked'");
        target.tvWorkBarometer = Utils.castView(view, R.id.tv_work_barometer, "field 'tvWorkBarometer'", TextView.class);
        view_tv_work_barometer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_huangli, "field 'tvWorkHuangli' and method 'onViewClicked'");
        target.tvWorkHuangli = Utils.castView(view, R.id.tv_work_huangli, "field 'tvWorkHuangli'", TextView.class);
        view_tv_work_huangli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views start here. Each is found and cast, but gets no listener and no
        // private copy, so unbind only nulls its target field.
        target.tvWorkProjectName = Utils.findRequiredViewAsType(source, R.id.tv_work_project_name, "field 'tvWorkProjectName'", TextView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        target.tvTaskTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_task_total_count, "field 'tvTaskTotalCount'", TextView.class);
        target.tvAccomplishCount = Utils.findRequiredViewAsType(source, R.id.tv_accomplish_count, "field 'tvAccomplishCount'", TextView.class);
        target.tvRectificationCount = Utils.findRequiredViewAsType(source, R.id.tv_rectification_count, "field 'tvRectificationCount'", TextView.class);
        target.tvAcceptanceCount = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_count, "field 'tvAcceptanceCount'", TextView.class);
        // The id banner_work fills the field named banner. The id and the field name need not
        // match; only the id has to exist in the layout.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_work, "field 'banner'", Banner.class);
        target.upView = Utils.findRequiredViewAsType(source, R.id.up_view, "field 'upView'", MarqueeView.class);
        // iv_work_add is the only ImageView bound for clicks, and it takes the same find-then-cast
        // path as the text views.
        view = Utils.findRequiredView(source, R.id.iv_work_add, "field 'ivWorkAdd' and method 'onViewClicked'");
        target.ivWorkAdd = Utils.castView(view, R.id.iv_work_add, "field 'ivWorkAdd'", ImageView.class);
        view_iv_work_add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tvTaskMore = Utils.findRequiredViewAsType(source, R.id.tv_task_more, "field 'tvTaskMore'", TextView.class);
        // The *Red views are typed as plain View, so any widget type at these ids passes the cast.
        target.viewCheckRed = Utils.findRequiredViewAsType(source, R.id.view_check_red, "field 'viewCheckRed'", View.class);
        target.tv_be_project = Utils.findRequiredViewAsType(source, R.id.tv_be_project, "field 'tv_be_project'", TextView.class);
        target.viewMessageRed = Utils.findRequiredViewAsType(source, R.id.view_message_red, "field 'viewMessageRed'", View.class);
        target.view_worker_message_red = Utils.findRequiredViewAsType(source, R.id.view_worker_message_red, "field 'view_worker_message_red'", View.class);
        target.view_leading_message_red = Utils.findRequiredViewAsType(source, R.id.view_leading_message_red, "field 'view_leading_message_red'", View.class);
        target.viewApprovalRed = Utils.findRequiredViewAsType(source, R.id.view_approval_red, "field 'viewApprovalRed'", View.class);
        target.viewTestingRed = Utils.findRequiredViewAsType(source, R.id.view_testing_red, "field 'viewTestingRed'", View.class);
        target.viewLeadingCheckRed = Utils.findRequiredViewAsType(source, R.id.view_leading_check_red, "field 'viewLeadingCheckRed'", View.class);
        target.viewDeviceRed = Utils.findRequiredViewAsType(source, R.id.view_device_red, "field 'viewDeviceRed'", View.class);
        // Typed as CardView, so if this id's widget type changes in the layout, binding fails here
        // rather than on first use.
        view = Utils.findRequiredView(source, R.id.card_project, "field 'card_project' and method 'onViewClicked'");
        target.card_project = Utils.castView(view, R.id.card_project, "field 'card_project'", CardView.class);
        view_card_project = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLeadingManager = Utils.findRequiredViewAsType(source, R.id.ll_leading_manager, "field 'llLeadingManager'", LinearLayout.class);
        target.llWorkerManager = Utils.findRequiredViewAsType(source, R.id.ll_worker_manager, "field 'llWorkerManager'", LinearLayout.class);
        target.llProjectManager = Utils.findRequiredViewAsType(source, R.id.ll_project_manager, "field 'llProjectManager'", LinearLayout.class);
        // ll_project_code is both a LinearLayout field and a click target. Taps on children that
        // do not handle clicks themselves fall through to this container's listener.
        view = Utils.findRequiredView(source, R.id.ll_project_code, "field 'll_project_code' and method 'onViewClicked'");
        target.ll_project_code = Utils.castView(view, R.id.ll_project_code, "field 'll_project_code'", LinearLayout.class);
        view_ll_project_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_code_name = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tv_code_name'", TextView.class);
        // From here to the end of the constructor, views are bound for clicks only. The target
        // gets no field for them, and the private field is kept only to detach the listener in
        // unbind.
        view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
        view_rl_more = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six tv_leading_* views and the three tv_worker_* views below follow the same
        // click-only pattern. A new button of either kind needs a lookup here, a private field,
        // and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_leading_jigong, "method 'onViewClicked'");
        view_tv_leading_jigong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leading_manage, "method 'onViewClicked'");
        view_tv_leading_manage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leading_check, "method 'onViewClicked'");
        view_tv_leading_check = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leading_message, "method 'onViewClicked'");
        view_tv_leading_message = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leading_sign, "method 'onViewClicked'");
        view_tv_leading_sign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leading_approval, "method 'onViewClicked'");
        view_tv_leading_approval = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_worker_jigong, "method 'onViewClicked'");
        view_tv_worker_jigong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_worker_message, "method 'onViewClicked'");
        view_tv_worker_message = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_worker_sign, "method 'onViewClicked'");
        view_tv_worker_sign = view;
        // Last lookup of the constructor. After it returns, all 23 private view fields are
        // non-null, which the listener removal in unbind relies on.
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
        // Calling unbind twice throws IllegalStateException here, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All 37 target fields set in the constructor are cleared. Fragment code that touches them
        // after unbind gets null, so it must not run after this point.
        target.tvWorkTitle = null;
        target.tvWorkSwitch = null;
        target.tvWorkProjectManager = null;
        target.tvWorkProjectCheck = null;
        target.tvWorkSign = null;
        target.tvWorkApproval = null;
        target.tvWorkMessage = null;
        target.tvWorkDeviceManager = null;
        target.tvWorkTestingManager = null;
        target.tvWorkBarometer = null;
        target.tvWorkHuangli = null;
        target.tvWorkProjectName = null;
        target.controller = null;
        target.tvTaskTotalCount = null;
        target.tvAccomplishCount = null;
        target.tvRectificationCount = null;
        target.tvAcceptanceCount = null;
        target.banner = null;
        target.upView = null;
        target.ivWorkAdd = null;
        target.refresh = null;
        target.tvTaskMore = null;
        target.viewCheckRed = null;
        target.tv_be_project = null;
        target.viewMessageRed = null;
        target.view_worker_message_red = null;
        target.view_leading_message_red = null;
        target.viewApprovalRed = null;
        target.viewTestingRed = null;
        target.viewLeadingCheckRed = null;
        target.viewDeviceRed = null;
        target.card_project = null;
        target.llLeadingManager = null;
        target.llWorkerManager = null;
        target.llProjectManager = null;
        target.ll_project_code = null;
        target.tv_code_name = null;

        // Each clickable view first loses its listener, which holds the target, and then the
        // reference here is dropped. This list must stay in step with the 23 lookups above, or a
        // listener would outlive unbind.
        view_iv_work_add.setOnClickListener(null);
        view_iv_work_add = null;
        view_rl_more.setOnClickListener(null);
        view_rl_more = null;
        view_tv_work_switch.setOnClickListener(null);
        view_tv_work_switch = null;
        view_tv_work_project_manager.setOnClickListener(null);
        view_tv_work_project_manager = null;
        view_tv_work_project_check.setOnClickListener(null);
        view_tv_work_project_check = null;
        view_tv_work_huangli.setOnClickListener(null);
        view_tv_work_huangli = null;
        view_tv_work_message.setOnClickListener(null);
        view_tv_work_message = null;
        view_tv_work_sign.setOnClickListener(null);
        view_tv_work_sign = null;
        view_tv_work_approval.setOnClickListener(null);
        view_tv_work_approval = null;
        view_tv_work_device_manager.setOnClickListener(null);
        view_tv_work_device_manager = null;
        view_tv_work_testing_manager.setOnClickListener(null);
        view_tv_work_testing_manager = null;
        view_tv_work_barometer.setOnClickListener(null);
        view_tv_work_barometer = null;
        view_tv_leading_jigong.setOnClickListener(null);
        view_tv_leading_jigong = null;
        view_tv_leading_manage.setOnClickListener(null);
        view_tv_leading_manage = null;
        view_tv_leading_check.setOnClickListener(null);
        view_tv_leading_check = null;
        view_tv_leading_message.setOnClickListener(null);
        view_tv_leading_message = null;
        view_tv_leading_sign.setOnClickListener(null);
        view_tv_leading_sign = null;
        view_tv_leading_approval.setOnClickListener(null);
        view_tv_leading_approval = null;
        view_tv_worker_jigong.setOnClickListener(null);
        view_tv_worker_jigong = null;
        view_tv_worker_message.setOnClickListener(null);
        view_tv_worker_message = null;
        view_tv_worker_sign.setOnClickListener(null);
        view_tv_worker_sign = null;
        view_card_project.setOnClickListener(null);
        view_card_project = null;
        view_ll_project_code.setOnClickListener(null);
        view_ll_project_code = null;

        // Final step: this marks the binding as cleared, for the check at the top of unbind.
        this.target = null;
    }
}
