/*
 * Shows each entry of a group's work list as a row with the user name as the title and that user's
 * number of sign-ins.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.GroupSignsBean;

import java.util.List;

public class SignTeamAdapter extends BaseQuickAdapter<GroupSignsBean.GroupSigns.WorkListEntity, BaseViewHolder> {

    public SignTeamAdapter(@Nullable List<GroupSignsBean.GroupSigns.WorkListEntity> data) {
        super(R.layout.item_sign_num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSignsBean.GroupSigns.WorkListEntity item) {
        helper.setText(R.id.tv_sign_title, item.getUserName());
        // The unit here counts occurrences rather than people, so a count of 3 gives "已签到：3次".
        helper.setText(R.id.tv_sign_num, "已签到：" + item.getSignCount() + "次");
    }
}
