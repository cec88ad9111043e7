/*
 * Binds a CreateTeamActivity-type target to its layout. The constructor fills three view fields of
 * the target and routes clicks on iv_title_back, rl_project and btn_commit to target.onViewClicked
 * through debounced listeners. unbind undoes this by nulling those fields and removing the
 * listeners, and a second call throws IllegalStateException.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class CreateTeamActivity_ViewBinding<T extends CreateTeamActivity> implements Unbinder {
    protected T target;
    private View view_iv_title_back;
    private View view_rl_project;
    private View view_btn_commit;

    @UiThread
    public CreateTeamActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        // Click-only view: the target gets no field for it, so the private copy exists only to
        // detach the listener in unbind. A missing id throws at construction, and the error names
        // the method.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, so it has to tell the views apart by
                // the View passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_project, "method 'onViewClicked'");
        view_rl_project = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view_btn_commit = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulled so the activity does not keep its views after unbind; code that reads these
        // fields afterwards gets null.
        target.tvTitle = null;
        target.editName = null;
        target.tvProjectName = null;

        // Each listener captures target, so removing it ends the views' hold on the activity.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_rl_project.setOnClickListener(null);
        view_rl_project = null;
        view_btn_commit.setOnClickListener(null);
        view_btn_commit = null;

        this.target = null;
    }
}
