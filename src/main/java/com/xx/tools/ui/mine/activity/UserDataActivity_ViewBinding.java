/*
 * Connects the profile editing page's views to UserDataActivity: the avatar, twelve text views,
 * two text editors and five row layouts become fields. Sixteen views send taps to the single
 * onViewClicked(View), which must branch by view id. Views that are both fields and click targets
 * are looked up once and then cast. Every clickable view is kept in a private field so unbind can
 * detach its listener. unbind must run at most once, and afterwards neither fields nor listeners
 * remain.
 */
package com.xx.tools.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

/**
 * All fields and the handler are reached through T, so a subclass of UserDataActivity can reuse
 * this binding.
 */
public class UserDataActivity_ViewBinding<T extends UserDataActivity> implements Unbinder {
    protected T target;
    /**
     * Nine of the sixteen click targets held here have no field in the activity. The other seven
     * are held uncast, so unbind can remove listeners after it has nulled the activity fields.
     */
    private View view_iv_title_back;
    private View view_rl_user_head;
    private View view_ll_real_name;
    private View view_ll_sex;
    private View view_ll_phone;
    private View view_ll_work_age;
    private View view_ll_job_type;
    private View view_ll_project_type;
    private View view_ll_post;
    private View view_ll_work_type;
    private View view_ll_proficiency;
    private View view_ll_num;
    private View view_edit_self_introduction;
    private View view_edit_exp;
    private View view_rl_qrcode;
    private View view_ll_city;

    @UiThread
    public UserDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts. A missing id or a view of another class
        // throws with the quoted field name, so the layout and the field must agree.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWorkAge = Utils.findRequiredViewAsType(source, R.id.tv_work_age, "field 'tvWorkAge'", TextView.class);
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
        target.tvProficiency = Utils.findRequiredViewAsType(source, R.id.tv_proficiency, "field 'tvProficiency'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // The self-introduction editor is a field and a click target: the uncast view goes to the
        // listener reference, and the cast one goes to the activity.
        view = Utils.findRequiredView(source, R.id.edit_self_introduction, "field 'editSelfIntroduction' and method 'onViewClicked'");
        target.editSelfIntroduction = Utils.castView(view, R.id.edit_self_introduction, "field 'editSelfIntroduction'", TextInputEditText.class);
        view_edit_self_introduction = view;
        // Each listener forwards the tapped view itself, which is what lets one handler serve all
        // sixteen targets by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_exp, "field 'editExp' and method 'onViewClicked'");
        // castView checks the type of the view already found and raises with the editExp label if
        // the layout uses something other than TextInputEditText.
        target.editExp = Utils.castView(view, R.id.edit_exp, "field 'editExp'", TextInputEditText.class);
        view_edit_exp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title has no listener. Each lookup here is independent of the others, so their order
        // carries no dependency.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // These five rows are the only ones exposed as activity fields. Each is cast to
        // LinearLayout, so the layout must declare it as that class or a subclass.
        view = Utils.findRequiredView(source, R.id.ll_num, "field 'll_num' and method 'onViewClicked'");
        target.ll_num = Utils.castView(view, R.id.ll_num, "field 'll_num'", LinearLayout.class);
        view_ll_num = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_post, "field 'll_post' and method 'onViewClicked'");
        target.ll_post = Utils.castView(view, R.id.ll_post, "field 'll_post'", LinearLayout.class);
        view_ll_post = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_type, "field 'll_work_type' and method 'onViewClicked'");
        target.ll_work_type = Utils.castView(view, R.id.ll_work_type, "field 'll_work_type'", LinearLayout.class);
        view_ll_work_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_proficiency, "field 'll_proficiency' and method 'onViewClicked'");
        target.ll_proficiency = Utils.castView(view, R.id.ll_proficiency, "field 'll_proficiency'", LinearLayout.class);
        view_ll_proficiency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
        target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
        view_ll_city = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_city gets no click handling; taps on the city line reach the activity through the
        // ll_city row.
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        // From here on, the click targets have no activity field, so findRequiredView returns them
        // uncast and only the private reference keeps them.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Here the method label only names the handler in the error raised when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.rl_user_head, "method 'onViewClicked'");
        view_rl_user_head = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onViewClicked'");
        view_ll_real_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        view_ll_sex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        view_ll_phone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_age, "method 'onViewClicked'");
        view_ll_work_age = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job_type, "method 'onViewClicked'");
        view_ll_job_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_project_type, "method 'onViewClicked'");
        view_ll_project_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If any earlier required view is missing, the constructor has already thrown before this
        // point and the activity's setup fails.
        view = Utils.findRequiredView(source, R.id.rl_qrcode, "method 'onViewClicked'");
        view_rl_qrcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind undoes the constructor in order: it nulls every activity field, then detaches and
     * drops each held click target, and finally clears target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reading target into a local both guards against repeat calls and keeps the reference for
        // the field clears below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields releases the views from the activity. Activity code that runs after
        // unbind and touches them will see null.
        target.ivUserHead = null;
        target.tvRealName = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.tvWorkAge = null;
        target.tvJobType = null;
        target.tvProjectType = null;
        target.tvPost = null;
        target.tvWorkType = null;
        target.tvProficiency = null;
        target.tvNum = null;
        target.editSelfIntroduction = null;
        target.editExp = null;
        target.tvTitle = null;
        target.ll_num = null;
        target.ll_post = null;
        target.ll_work_type = null;
        target.ll_proficiency = null;
        target.ll_city = null;
        target.tv_city = null;

        // Listeners are removed through the private references, not through the activity fields,
        // which are already null at this point for seven of these views.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_rl_user_head.setOnClickListener(null);
        view_rl_user_head = null;
        view_ll_real_name.setOnClickListener(null);
        view_ll_real_name = null;
        view_ll_sex.setOnClickListener(null);
        view_ll_sex = null;
        view_ll_phone.setOnClickListener(null);
        view_ll_phone = null;
        view_ll_work_age.setOnClickListener(null);
        view_ll_work_age = null;
        view_ll_job_type.setOnClickListener(null);
        view_ll_job_type = null;
        view_ll_project_type.setOnClickListener(null);
        view_ll_project_type = null;
        view_ll_post.setOnClickListener(null);
        view_ll_post = null;
        view_ll_work_type.setOnClickListener(null);
        view_ll_work_type = null;
        view_ll_proficiency.setOnClickListener(null);
        view_ll_proficiency = null;
        view_ll_num.setOnClickListener(null);
        view_ll_num = null;
        view_edit_self_introduction.setOnClickListener(null);
        view_edit_self_introduction = null;
        view_edit_exp.setOnClickListener(null);
        view_edit_exp = null;
        view_rl_qrcode.setOnClickListener(null);
        view_rl_qrcode = null;
        // Removal order does not matter, because each view's listener is independent.
        view_ll_city.setOnClickListener(null);
        view_ll_city = null;

        // Clearing target last is what makes the guard at the top reject a second unbind.
        this.target = null;
    }
}
