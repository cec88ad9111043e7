/*
 * Attaches MessageManagerActivity's tab buttons, create button, list and state controller to the
 * inflated layout, and sends clicks from all four clickable views to the single
 * onViewClicked(View), which branches on the view id. unbind() clears the fields and listeners
 * again. Every lookup is required, so a layout missing any of these ids fails in the constructor.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xstatecontroller.XStateController;
import com.xx.tools.R;

public class MessageManagerActivity_ViewBinding<T extends MessageManagerActivity> implements Unbinder {
    protected T target;
    /**
     * Each clickable view is kept here so unbind() can remove its listener; the back icon has no
     * field in the activity.
     */
    private View view_iv_title_back;
    private View view_btn_tab1;
    private View view_btn_tab2;
    private View view_btn_create_message;

    @UiThread
    public MessageManagerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both roles: the view receives the click listener and, after a
        // type-checked cast, fills the btnTab1 field.
        view = Utils.findRequiredView(source, R.id.btn_tab1, "field 'btnTab1' and method 'onViewClicked'");
        target.btnTab1 = Utils.castView(view, R.id.btn_tab1, "field 'btnTab1'", Button.class);
        view_btn_tab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, because onViewClicked tells the buttons apart by
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tab2, "field 'btnTab2' and method 'onViewClicked'");
        target.btnTab2 = Utils.castView(view, R.id.btn_tab2, "field 'btnTab2'", Button.class);
        view_btn_tab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create_message, "field 'btnCreateMessage' and method 'onViewClicked'");
        // Cast to plain View, so the create control may be any view type in the layout.
        target.btnCreateMessage = Utils.castView(view, R.id.btn_create_message, "field 'btnCreateMessage'", View.class);
        view_btn_create_message = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The state controller is required as well, since initData installs the loading and empty
        // views into it.
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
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
        // Fails on a second call, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnTab1 = null;
        target.btnTab2 = null;
        target.btnCreateMessage = null;
        target.recycler = null;
        target.controller = null;

        // Listeners are removed so a late click cannot reach an activity whose fields are already
        // null.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_btn_tab1.setOnClickListener(null);
        view_btn_tab1 = null;
        view_btn_tab2.setOnClickListener(null);
        view_btn_tab2 = null;
        view_btn_create_message.setOnClickListener(null);
        view_btn_create_message = null;

        this.target = null;
    }
}
