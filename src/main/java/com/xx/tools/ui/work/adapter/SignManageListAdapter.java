/*
 * Shows project-management sign-in entries with the same row layout as the group sign list: user
 * name, sign time as hours and minutes, and address.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.ProjectManageSignsBean;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class SignManageListAdapter extends BaseQuickAdapter<ProjectManageSignsBean.ProjectManageSign, BaseViewHolder> {

    public SignManageListAdapter(@Nullable List<ProjectManageSignsBean.ProjectManageSign> data) {
        super(R.layout.item_sign_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManageSignsBean.ProjectManageSign item) {
        helper.setText(R.id.tv_username, item.getUserName());
        // signTime is parsed by TimeUtils and shown as 24-hour "HH:mm", so 6:45 pm appears as
        // "18:45" and the day is not shown.
        helper.setText(R.id.tv_sign_type, TimeUtils.date2String(TimeUtils.string2Date(item.getSignTime()), "HH:mm"));
        helper.setText(R.id.tv_location_address, item.getSignAddress());
    }
}
