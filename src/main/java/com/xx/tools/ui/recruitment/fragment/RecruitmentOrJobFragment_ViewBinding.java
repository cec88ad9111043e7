/*
 * Binds the recruitment/job fragment's views into its fields and sends clicks on eight views to
 * the fragment's single onViewClicked(View), which tells them apart by id. The constructor finds
 * each id in the source view and casts it where the fragment declares a field. It also stores each
 * clickable view in a private field and gives it a debouncing listener. unbind() undoes all of
 * this once, so the fragment may use its view fields only between construction and unbind().
 */
package com.xx.tools.ui.recruitment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

/**
 * T must be RecruitmentOrJobFragment or a subclass, since the fields and onViewClicked assigned
 * below must exist on it.
 */
public class RecruitmentOrJobFragment_ViewBinding<T extends RecruitmentOrJobFragment> implements Unbinder {
    protected T target;
    /**
     * These eight fields hold exactly the views that got a click listener, one per listener set in
     * the constructor, so unbind() can clear those listeners.
     */
    private View view2131296395;
    private View view2131296396;
    private View view2131297317;
    private View view2131297407;
    private View view2131297191;
    private View view2131297287;
    private View view2131296386;
    private View view2131296674;

    @UiThread
    public RecruitmentOrJobFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_tab1, "field 'btnTab1' and method 'onViewClicked'");
        target.btnTab1 = Utils.castView(view, R.id.btn_tab1, "field 'btnTab1'", Button.class);
        view2131296395 = view;
        // The debouncing listener drops a repeat click that arrives before the main thread has
        // re-enabled clicks. Every listener passes the clicked view, so onViewClicked must switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tab2, "field 'btnTab2' and method 'onViewClicked'");
        target.btnTab2 = Utils.castView(view, R.id.btn_tab2, "field 'btnTab2'", Button.class);
        view2131296396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recruitment_type, "field 'tvRecruitmentType' and method 'onViewClicked'");
        target.tvRecruitmentType = Utils.castView(view, R.id.tv_recruitment_type, "field 'tvRecruitmentType'", TextView.class);
        view2131297317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onViewClicked'");
        target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
        view2131297407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_engineering_type, "field 'tvEngineeringType' and method 'onViewClicked'");
        target.tvEngineeringType = Utils.castView(view, R.id.tv_engineering_type, "field 'tvEngineeringType'", TextView.class);
        view2131297191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_address, "field 'tvProjectAddress' and method 'onViewClicked'");
        target.tvProjectAddress = Utils.castView(view, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
        view2131297287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recycler, controller and llFilter get no listener, so no private field keeps them and
        // unbind() only nulls them on the fragment; llFilter is stored as a plain View with no
        // cast.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        target.llFilter = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
        view = Utils.findRequiredView(source, R.id.btn_push, "field 'btn_push' and method 'onViewClicked'");
        target.btn_push = Utils.castView(view, R.id.btn_push, "field 'btn_push'", Button.class);
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_zp has no fragment field; it is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.iv_zp, "method 'onViewClicked'");
        view2131296674 = view;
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
        // Reads target into a local; a second unbind() finds it already null and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.navView = null;
        target.drawerLayout = null;
        target.btnTab1 = null;
        target.btnTab2 = null;
        target.tvRecruitmentType = null;
        target.tvWorkType = null;
        target.tvEngineeringType = null;
        target.tvProjectAddress = null;
        target.recycler = null;
        target.controller = null;
        target.llFilter = null;
        target.btn_push = null;

        // Each listener captured target, so it is removed before the view reference is dropped;
        // otherwise a view outliving the binding would still call onViewClicked.
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131297317.setOnClickListener(null);
        view2131297317 = null;
        view2131297407.setOnClickListener(null);
        view2131297407 = null;
        view2131297191.setOnClickListener(null);
        view2131297191 = null;
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131296674.setOnClickListener(null);
        view2131296674 = null;

        // Cleared last, marking the binding as spent for the guard above.
        this.target = null;
    }
}
