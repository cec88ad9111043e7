/*
 * Connects PushJobActivity's job-posting form to its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It routes clicks on the title back
 * button, the selector rows and the push button to the activity's single onViewClicked. Clickable
 * views are also held in this object's own fields, so unbind can detach their listeners before it
 * drops the activity reference. The constructor needs the inflated layout, and unbind may follow
 * it only once.
 */
package com.xx.tools.ui.recruitment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PushJobActivity_ViewBinding<T extends PushJobActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the listeners. The activity gets a field for just one of
     * these views, ll_work_type.
     */
    private View view_iv_title_back;
    private View view_ll_job_type;
    private View view_ll_work_type;
    private View view_ll_project_type;
    private View view_ll_city;
    private View view_ll_payable;
    private View view_ll_hunting_type;
    private View view_btn_push;

    @UiThread
    public PushJobActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable lookup. Each result is copied into its own field before the
        // next assignment overwrites it.
        View view;
        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
        target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layoutTag'", TagFlowLayout.class);
        target.editMin = Utils.findRequiredViewAsType(source, R.id.edit_min, "field 'editMin'", TextInputEditText.class);
        target.editMax = Utils.findRequiredViewAsType(source, R.id.edit_max, "field 'editMax'", TextInputEditText.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvPayable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tvPayable'", TextView.class);
        target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", TextInputEditText.class);
        target.tvHuntingType = Utils.findRequiredViewAsType(source, R.id.tv_hunting_type, "field 'tvHuntingType'", TextView.class);
        target.editProjectDesc = Utils.findRequiredViewAsType(source, R.id.edit_project_desc, "field 'editProjectDesc'", TextInputEditText.class);
        target.tv_money_type = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tv_money_type'", TextView.class);
        // ll_work_type is both a field and a click source. It is found once as a plain View, cast
        // for the field, and that same object then gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_work_type, "field 'll_work_type' and method 'onViewClicked'");
        target.ll_work_type = Utils.castView(view, R.id.ll_work_type, "field 'll_work_type'", LinearLayout.class);
        view_ll_work_type = view;
        // The debouncing listener ignores further clicks until the main thread has re-enabled it
        // after an accepted click, so a double tap does not call onViewClicked twice. Every
        // listener passes the clicked view, so onViewClicked must tell the rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_work_type_title = Utils.findRequiredViewAsType(source, R.id.tv_work_type_title, "field 'tv_work_type_title'", TextView.class);
        // Views bound only for clicks are looked up without a class check, because no field
        // receives them.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job_type, "method 'onViewClicked'");
        view_ll_job_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_project_type, "method 'onViewClicked'");
        view_ll_project_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
        view_ll_city = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payable, "method 'onViewClicked'");
        view_ll_payable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hunting_type, "method 'onViewClicked'");
        view_ll_hunting_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The push button goes through the same onViewClicked as the selector rows.
        view = Utils.findRequiredView(source, R.id.btn_push, "method 'onViewClicked'");
        view_btn_push = view;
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
        // Copied to a local, so the null check and the clearing use one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, activity code that reads these view fields gets null.
        target.tvTitle = null;
        target.tvJobType = null;
        target.tvWorkType = null;
        target.layoutTag = null;
        target.editMin = null;
        target.editMax = null;
        target.tvProjectType = null;
        target.tvCity = null;
        target.tvPayable = null;
        target.editNum = null;
        target.tvHuntingType = null;
        target.editProjectDesc = null;
        target.tv_money_type = null;
        target.ll_work_type = null;
        target.tv_work_type_title = null;

        // Each listener must be detached because the anonymous listeners capture the activity.
        // Otherwise the views would keep it reachable.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_ll_job_type.setOnClickListener(null);
        view_ll_job_type = null;
        view_ll_work_type.setOnClickListener(null);
        view_ll_work_type = null;
        view_ll_project_type.setOnClickListener(null);
        view_ll_project_type = null;
        view_ll_city.setOnClickListener(null);
        view_ll_city = null;
        view_ll_payable.setOnClickListener(null);
        view_ll_payable = null;
        view_ll_hunting_type.setOnClickListener(null);
        view_ll_hunting_type = null;
        view_btn_push.setOnClickListener(null);
        view_btn_push = null;

        // Cleared last, which is what the guard above checks on a repeat call.
        this.target = null;
    }
}
