/*
 * Butter Knife binding for MainActivity: the constructor finds six required views, stores each
 * into the activity's field and keeps its own reference. Every click goes to the single
 * onViewClicked(View) handler through a debouncing listener, so the handler must tell the views
 * apart by the View it receives. unbind() must run once after the constructor; it nulls the
 * activity fields, removes each listener and drops the target, and a second call throws.
 */
package com.xx.tools.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

/**
 * Generic on the target type so that a subclass of MainActivity can reuse the same bindings.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Kept apart from the activity fields so unbind() can still remove the listeners after those
     * fields are nulled.
     */
    private View view_tv_tab_work;
    private View view_tv_tab_im;
    private View view_tv_tab_supplier;
    private View view_tv_tab_recruitment;
    private View view_tv_tab_mine;
    private View view_iv_banner;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, naming the field and
        // method in its message, so a layout that drops a tab fails at this point.
        view = Utils.findRequiredView(source, R.id.tv_tab_work, "field 'tvTabWork' and method 'onViewClicked'");
        // castView fails, naming the field, when the found view is not a TextView.
        target.tvTabWork = Utils.castView(view, R.id.tv_tab_work, "field 'tvTabWork'", TextView.class);
        view_tv_tab_work = view;
        // The debouncing listener ignores further clicks within the same frame, so a double tap on
        // a tab triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six views share this handler, which receives the clicked view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_im, "field 'tvTabIm' and method 'onViewClicked'");
        target.tvTabIm = Utils.castView(view, R.id.tv_tab_im, "field 'tvTabIm'", TextView.class);
        view_tv_tab_im = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_supplier, "field 'tvTabSupplier' and method 'onViewClicked'");
        target.tvTabSupplier = Utils.castView(view, R.id.tv_tab_supplier, "field 'tvTabSupplier'", TextView.class);
        view_tv_tab_supplier = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_recruitment, "field 'tvTabRecruitment' and method 'onViewClicked'");
        target.tvTabRecruitment = Utils.castView(view, R.id.tv_tab_recruitment, "field 'tvTabRecruitment'", TextView.class);
        view_tv_tab_recruitment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'onViewClicked'");
        target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        view_tv_tab_mine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The banner is an ImageView, bound and wired the same way as the tabs.
        view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
        target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        view_iv_banner = view;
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
        // Guards against a second unbind() after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTabWork = null;
        target.tvTabIm = null;
        target.tvTabSupplier = null;
        target.tvTabRecruitment = null;
        target.tvTabMine = null;
        target.ivBanner = null;

        // Listeners are removed so the views no longer reference the activity through this
        // binding.
        view_tv_tab_work.setOnClickListener(null);
        view_tv_tab_work = null;
        view_tv_tab_im.setOnClickListener(null);
        view_tv_tab_im = null;
        view_tv_tab_supplier.setOnClickListener(null);
        view_tv_tab_supplier = null;
        view_tv_tab_recruitment.setOnClickListener(null);
        view_tv_tab_recruitment = null;
        view_tv_tab_mine.setOnClickListener(null);
        view_tv_tab_mine = null;
        view_iv_banner.setOnClickListener(null);
        view_iv_banner = null;

        // Cleared last, which marks the binding as already unbound.
        this.target = null;
    }
}
