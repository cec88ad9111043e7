/*
 * Connects a SupplierFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and attaches click listeners that forward to
 * onViewClicked. unbind reverses all of this. Each lookup throws if the id is missing or the view
 * has the wrong type, and the error message names the field or method involved.
 */
package com.xx.tools.ui.supplier.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class SupplierFragment_ViewBinding<T extends SupplierFragment> implements Unbinder {
    protected T target;

    private View editSearchView;
    private View ivZpView;

    @UiThread
    public SupplierFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
        editSearchView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so rapid taps don't open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        target.recycler_class = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'recycler_class'", RecyclerView.class);
        // The iv_zp view is kept only in this binding, for unbinding later; the fragment holds no
        // field for it.
        view = Utils.findRequiredView(source, R.id.iv_zp, "method 'onViewClicked'");
        ivZpView = view;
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
        // A second unbind call fails fast here, since the fields below were already cleared by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editSearch = null;
        target.recycler = null;
        target.controller = null;
        target.recycler_class = null;

        editSearchView.setOnClickListener(null);
        editSearchView = null;
        ivZpView.setOnClickListener(null);
        ivZpView = null;

        this.target = null;
    }
}
