/*
 * Attaches TeamManagerActivity's annotated view fields to views found under a root view and routes
 * nine clickable views to its onViewClicked. The constructor looks up each id with a required
 * lookup, which throws if the view is absent or has another type. For every clickable id it keeps
 * the View in a private field so that unbind can detach the listener later. unbind clears the
 * fields, listeners and target in that order, so a second call fails its own check.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.xx.tools.R;

/**
 * Held until unbind so that unbind can clear the activity's fields; set to null there afterwards.
 */
public class TeamManagerActivity_ViewBinding<T extends TeamManagerActivity> implements Unbinder {
    protected T target;
    private View rlTransferManagementView;
    private View ivTitleBackView;
    private View rlProjectSelectedView;
    private View rlProjectNameView;
    private View rlTcodeView;
    private View rlProjectCityView;
    private View btnDelProjectView;
    private View rlProjectAddressView;
    private View llAllMemberView;

    @UiThread
    public TeamManagerActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The descriptive string only labels the field in the exception thrown when the id is
        // missing or of the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNumOfPeople = Utils.findRequiredViewAsType(source, R.id.tv_num_of_people, "field 'tvNumOfPeople'", TextView.class);
        target.recyclerProjectPeople = Utils.findRequiredViewAsType(source, R.id.recycler_project_people, "field 'recyclerProjectPeople'", RecyclerView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.ivProjectTcode = Utils.findRequiredViewAsType(source, R.id.iv_project_tcode, "field 'ivProjectTcode'", ImageView.class);
        target.tvProjectCity = Utils.findRequiredViewAsType(source, R.id.tv_project_city, "field 'tvProjectCity'", TextView.class);
        target.switchSignAddress = Utils.findRequiredViewAsType(source, R.id.switch_sign_address, "field 'switchSignAddress'", SwitchButton.class);
        target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
        target.switchDisturb = Utils.findRequiredViewAsType(source, R.id.switch_disturb, "field 'switchDisturb'", SwitchButton.class);
        // btn_del_project and rl_project_address are both fields and click targets, so they are
        // found once and then cast. The other seven clickable ids have no field and are only
        // found.
        view = Utils.findRequiredView(source, R.id.btn_del_project, "field 'btnDelProject' and method 'onViewClicked'");
        target.btnDelProject = Utils.castView(view, R.id.btn_del_project, "field 'btnDelProject'", Button.class);
        btnDelProjectView = view;
        // The debouncing listener drops further taps in the same frame, so a double tap does not
        // open two screens or two delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_project_address, "field 'rl_project_address' and method 'onViewClicked'");
        target.rl_project_address = Utils.castView(view, R.id.rl_project_address, "field 'rl_project_address'", RelativeLayout.class);
        rlProjectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        // Clickable views without a field are still stored privately, so that unbind can remove
        // their listeners.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_member, "method 'onViewClicked'");
        llAllMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_project_selected, "method 'onViewClicked'");
        rlProjectSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_project_name, "method 'onViewClicked'");
        rlProjectNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tcode, "method 'onViewClicked'");
        rlTcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_project_city, "method 'onViewClicked'");
        rlProjectCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_transfer_management, "method 'onViewClicked'");
        rlTransferManagementView = view;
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
        // unbind sets target to null at its end, so a second unbind reaches this throw rather than
        // a null field access.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twelve view fields are cleared so that the activity no longer holds its views after
        // unbinding.
        target.tvTitle = null;
        target.tvNumOfPeople = null;
        target.recyclerProjectPeople = null;
        target.tvProjectName = null;
        target.ivProjectTcode = null;
        target.tvProjectCity = null;
        target.switchSignAddress = null;
        target.tvProjectAddress = null;
        target.switchDisturb = null;
        target.btnDelProject = null;
        target.rl_project_address = null;
        target.tvTeamName = null;

        // Each listener is removed because these anonymous listeners hold target, and the private
        // references are dropped next.
        btnDelProjectView.setOnClickListener(null);
        btnDelProjectView = null;
        rlProjectAddressView.setOnClickListener(null);
        rlProjectAddressView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        llAllMemberView.setOnClickListener(null);
        llAllMemberView = null;
        rlProjectSelectedView.setOnClickListener(null);
        rlProjectSelectedView = null;
        rlProjectNameView.setOnClickListener(null);
        rlProjectNameView = null;
        rlTcodeView.setOnClickListener(null);
        rlTcodeView = null;
        rlProjectCityView.setOnClickListener(null);
        rlProjectCityView = null;
        rlTransferManagementView.setOnClickListener(null);
        rlTransferManagementView = null;

        // Cleared last, after the fields and listeners that needed it, so that any later unbind
        // call is rejected by the check above.
        this.target = null;
    }
}
