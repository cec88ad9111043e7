/*
 * Links MineRecruitmentActivity's title, list and state-controller fields to views in the source
 * layout and wires the back button, then undoes all of this on unbind. Each lookup goes through
 * Utils and fails if the id is missing or the view has the wrong type. The back button is kept in
 * view2131296664 so that unbind can remove its listener.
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

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class MineRecruitmentActivity_ViewBinding<T extends MineRecruitmentActivity> implements Unbinder {
    protected T target;

    private View view2131296664;

    @UiThread
    public MineRecruitmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view2131296664 = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a fast double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also serves as the bound flag; because it is cleared at the end, any later unbind
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.recycler = null;
        target.controller = null;

        view2131296664.setOnClickListener(null);
        view2131296664 = null;

        this.target = null;
    }
}
