/*
 * Connects the instrument screen's nine view fields to their ids and routes clicks on tv_right,
 * btn_new_device, the back icon and tv_cancel to onViewClicked. Every lookup is required, so a
 * layout missing one of these ids makes the constructor fail with a message naming the field or
 * method. The two red-dot fields are bound to the layout's device-manager dot ids. unbind reverses
 * the constructor: it nulls the fields, removes the four listeners and drops the target, and a
 * second call throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xstatecontroller.XStateController;
import com.xx.tools.R;

public class TestingManagerActivity_ViewBinding<T extends TestingManagerActivity> implements Unbinder {
    /**
     * Holds the bound screen until unbind; the click listeners capture it as well.
     */
    protected T target;
    /**
     * The four click sources are kept only so that unbind can detach their listeners.
     */
    private View view_iv_title_back;
    private View view_tv_cancel;
    private View view_btn_new_device;
    private View view_tv_right;

    @UiThread
    public TestingManagerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that needs a listener, whether or not it also has a field.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        // tv_right and btn_new_device are both fields and click sources: one lookup finds the
        // view, and castView then checks its type for the field.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view_tv_right = view;
        // Debounced, so rapid repeat taps on the role button reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View because only its visibility changes.
        target.viewExRed = Utils.findRequiredViewAsType(source, R.id.view_device_manger_red, "field 'viewExRed'", View.class);
        target.viewWaitRed = Utils.findRequiredViewAsType(source, R.id.view_device_manger_jy_red, "field 'viewWaitRed'", View.class);
        view = Utils.findRequiredView(source, R.id.btn_new_device, "field 'btnNewTesting' and method 'onViewClicked'");
        target.btnNewTesting = Utils.castView(view, R.id.btn_new_device, "field 'btnNewTesting'", TextView.class);
        view_btn_new_device = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon and tv_cancel have no field and are looked up only for their click
        // handlers.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view_tv_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads this.target first, so a second call fails fast with IllegalStateException instead of
     * touching views that are already nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.editSearch = null;
        target.tab = null;
        target.recycler = null;
        target.controller = null;
        target.tvRight = null;
        target.viewExRed = null;
        target.viewWaitRed = null;
        target.btnNewTesting = null;

        // Removing the listeners breaks the path from these views back to the screen that the
        // anonymous listeners hold.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_tv_cancel.setOnClickListener(null);
        view_tv_cancel = null;
        view_btn_new_device.setOnClickListener(null);
        view_btn_new_device = null;
        view_tv_right.setOnClickListener(null);
        view_tv_right = null;

        this.target = null;
    }
}
