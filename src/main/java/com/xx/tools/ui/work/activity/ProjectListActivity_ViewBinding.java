/*
 * Connects ProjectListActivity's title, list, state controller and create button to the inflated
 * layout and sends clicks on the create button and the back icon to onViewClicked(View), which
 * tells them apart by id. unbind() reverses this and may run only once.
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
import cn.droidlover.xstatecontroller.XStateController;
import com.xx.tools.R;

public class ProjectListActivity_ViewBinding<T extends ProjectListActivity> implements Unbinder {
    protected T target;
    /**
     * Held so unbind() can remove the listener; the activity has no field for the back icon.
     */
    private View view_iv_title_back;
    private View view_btn_create;

    @UiThread
    public ProjectListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view has a different type, and
        // the message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        // The same view gets both the field assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
        view_btn_create = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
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
        // A repeated unbind() fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.recycler = null;
        target.controller = null;
        target.btnCreate = null;

        // Detaching the listeners stops a late click from calling into an activity whose fields
        // are already null.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_btn_create.setOnClickListener(null);
        view_btn_create = null;

        this.target = null;
    }
}
