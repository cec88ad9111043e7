/*
 * Binds IMFragment's views and click targets. The constructor resolves fourteen view fields from
 * the root view and attaches debouncing listeners to six clickable views. All six route to
 * target.onViewClicked(View), so the fragment branches on the view id. The search box and the
 * right icon are both a field and a click target, so each is looked up once and then cast.
 * unbind() reverses all of this once: it nulls the fields, removes all six listeners and nulls
 * target.
 */
package com.xx.tools.ui.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xstatecontroller.XStateController;
import com.xx.tools.R;

public class IMFragment_ViewBinding<T extends IMFragment> implements Unbinder {
    protected T target;
    /**
     * The four rl_ row views have no field on the target, so these references are the only way
     * unbind() can reach them to clear their listeners; the search box and right icon are kept
     * here for the same reason.
     */
    private View view_edit_search;
    private View view_rl_add_friend;
    private View view_rl_new_friend;
    private View view_rl_sys_message;
    private View view_rl_work_message;
    private View view_iv_right;

    @UiThread
    public IMFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Looked up once with findRequiredView, which fails with the given description if the id
        // is missing, then cast to EditText for the field; the same untyped view then gets the
        // click listener.
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
        view_edit_search = view;
        // A click on the search box goes to the same onViewClicked(View) as the other five
        // targets, with the box itself as the argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields get no listener; the binding only fills them here and nulls them in
        // unbind().
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Same find-then-cast pattern as the search box, because iv_right is both a field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view_iv_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNewFriendMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_friend_message, "field 'tvNewFriendMessage'", TextView.class);
        target.tvNewFriendTime = Utils.findRequiredViewAsType(source, R.id.tv_new_friend_time, "field 'tvNewFriendTime'", TextView.class);
        target.tvSysMessage = Utils.findRequiredViewAsType(source, R.id.tv_sys_message, "field 'tvSysMessage'", TextView.class);
        target.tvSysTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_time, "field 'tvSysTime'", TextView.class);
        target.iv_work = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'iv_work'", ImageView.class);
        target.recycler_group = Utils.findRequiredViewAsType(source, R.id.recycler_group, "field 'recycler_group'", RecyclerView.class);
        target.iv_sys = Utils.findRequiredViewAsType(source, R.id.iv_sys, "field 'iv_sys'", ImageView.class);
        target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
        // The four row containers are bound only for clicks, so the fragment sees them solely
        // through the View argument of onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_add_friend, "method 'onViewClicked'");
        view_rl_add_friend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_friend, "method 'onViewClicked'");
        view_rl_new_friend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sys_message, "method 'onViewClicked'");
        view_rl_sys_message = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_work_message, "method 'onViewClicked'");
        view_rl_work_message = view;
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
        // target is nulled at the end of unbind(), so a second call throws here before touching
        // any already-nulled view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editSearch = null;
        target.recycler = null;
        target.controller = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvNewFriendMessage = null;
        target.tvNewFriendTime = null;
        target.tvSysMessage = null;
        target.tvSysTime = null;
        target.iv_work = null;
        target.recycler_group = null;
        target.iv_sys = null;
        target.iv_new = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the fragment even if they outlive this binding.
        view_edit_search.setOnClickListener(null);
        view_edit_search = null;
        view_rl_add_friend.setOnClickListener(null);
        view_rl_add_friend = null;
        view_rl_new_friend.setOnClickListener(null);
        view_rl_new_friend = null;
        view_rl_sys_message.setOnClickListener(null);
        view_rl_sys_message = null;
        view_rl_work_message.setOnClickListener(null);
        view_rl_work_message = null;
        view_iv_right.setOnClickListener(null);
        view_iv_right = null;

        this.target = null;
    }
}
