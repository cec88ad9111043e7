/*
 * Connects the team picker's title, list and state controller to their ids, and sends back-icon
 * and 全部班组 clicks to onViewClicked through debouncing listeners. unbind nulls the three fields,
 * removes both listeners and drops the target; calling it twice throws.
 */
package com.xx.tools.ui.work.activity.duties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xstatecontroller.XStateController;
import com.xx.tools.R;

public class SelectTeamListActivity_ViewBinding<T extends SelectTeamListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so that unbind can remove their listeners.
     */
    private View view_iv_title_back;
    private View view_tv_all;

    @UiThread
    public SelectTeamListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        // Neither clickable view has a field, so the lookup serves only the listener. A layout
        // without the id fails here with the quoted method name.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        view_tv_all = view;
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
        // A null target marks a binding that has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.recycler = null;
        target.controller = null;

        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_tv_all.setOnClickListener(null);
        view_tv_all = null;

        this.target = null;
    }
}
