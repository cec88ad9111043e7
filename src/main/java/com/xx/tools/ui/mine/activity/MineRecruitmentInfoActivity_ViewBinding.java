/*
 * Links MineRecruitmentInfoActivity's fourteen bound fields to views in the source layout and
 * routes the back and delete buttons to its onViewClicked, then undoes all of this on unbind.
 * Every lookup goes through Utils.findRequiredViewAsType or findRequiredView, which fail when an
 * id is absent or a view has another type, so the layout must contain each listed id. The two
 * buttons are kept in fields only so that unbind can detach their listeners.
 */
package com.xx.tools.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class MineRecruitmentInfoActivity_ViewBinding<T extends MineRecruitmentInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131296664;

    /**
     * Holds the delete button so unbind can remove its click listener.
     */
    private View view2131296369;

    @UiThread
    public MineRecruitmentInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
        target.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tvInfoType'", TextView.class);
        target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
        target.tvProjectClass = Utils.findRequiredViewAsType(source, R.id.tv_project_class, "field 'tvProjectClass'", TextView.class);
        target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
        target.tvProjectWage = Utils.findRequiredViewAsType(source, R.id.tv_project_wage, "field 'tvProjectWage'", TextView.class);
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
        target.tvWageType = Utils.findRequiredViewAsType(source, R.id.tv_wage_type, "field 'tvWageType'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tvProjectDesc'", TextView.class);
        target.tvPushUser = Utils.findRequiredViewAsType(source, R.id.tv_push_user, "field 'tvPushUser'", TextView.class);
        target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
        target.tvPushPhone = Utils.findRequiredViewAsType(source, R.id.tv_push_phone, "field 'tvPushPhone'", TextView.class);
        // Both buttons call the same handler and pass the clicked view through, so onViewClicked
        // can switch on its id to tell back from delete.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view2131296664 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap
        // on delete opens one dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target serves as the bound flag; because it is set to null at the end, a second unbind
        // fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvInfoTitle = null;
        target.tvInfoType = null;
        target.tvProjectAddress = null;
        target.tvProjectClass = null;
        target.tvProjectNum = null;
        target.tvProjectWage = null;
        target.tvJobType = null;
        target.tvWageType = null;
        target.recycler = null;
        target.tvProjectDesc = null;
        target.tvPushUser = null;
        target.tvPushTime = null;
        target.tvPushPhone = null;

        // Each anonymous listener captures target, so removing the listeners stops the buttons
        // from keeping a reference to the activity after unbind.
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;

        this.target = null;
    }
}
