/*
 * Shows one row per group, with the group's user name as the title and the count of people signed
 * in.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.ProjectSignBean;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<ProjectSignBean.ProjectSign.GroupListEntity, BaseViewHolder> {

    public SignAdapter(@Nullable List<ProjectSignBean.ProjectSign.GroupListEntity> data) {
        super(R.layout.item_sign_num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSignBean.ProjectSign.GroupListEntity item) {
        helper.setText(R.id.tv_sign_title, item.getUserName());
        // The count sits between a prefix and a person unit; for example a count of 7 gives
        // "已签到：7人".
        helper.setText(R.id.tv_sign_num, "已签到：" + item.getSignCount() + "人");
    }
}
