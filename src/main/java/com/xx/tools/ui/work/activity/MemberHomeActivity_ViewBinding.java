/*
 * Binds MemberHomeActivity's title, head image, name and phone labels and its three action
 * buttons. Taps on send, add, delete and the back arrow all go to onViewClicked(View). The buttons
 * are both fields and click targets, so the activity can change them and still receive their
 * clicks. unbind nulls the seven fields and removes the four listeners, and it throws if run a
 * second time.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class MemberHomeActivity_ViewBinding<T extends MemberHomeActivity> implements Unbinder {
    protected T target;
    private View view_iv_title_back;
    /**
     * Only the clickable views are kept here, so that unbind can detach their listeners.
     */
    private View view_btn_send;
    private View view_btn_add;
    private View view_btn_del;

    @UiThread
    public MemberHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The button is found once as a View for the listener, then castView checks that it is a
        // Button for the field. The quoted text names both uses, so a missing btn_send reports
        // both.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        view_btn_send = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        view_btn_add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quoted name matches the activity's field btn_del as written; it only feeds the error
        // message.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btn_del' and method 'onViewClicked'");
        target.btn_del = Utils.castView(view, R.id.btn_del, "field 'btn_del'", Button.class);
        view_btn_del = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow needs no field; only its click is routed.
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
        // A repeated unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivHeadImage = null;
        target.tvUsername = null;
        target.tvPhone = null;
        target.btnSend = null;
        target.btnAdd = null;
        target.btn_del = null;

        // Each listener is removed before its view reference is dropped, since the anonymous
        // listener holds the activity.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_btn_send.setOnClickListener(null);
        view_btn_send = null;
        view_btn_add.setOnClickListener(null);
        view_btn_add = null;
        view_btn_del.setOnClickListener(null);
        view_btn_del = null;

        this.target = null;
    }
}
