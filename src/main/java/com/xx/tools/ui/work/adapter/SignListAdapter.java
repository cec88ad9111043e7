/*
 * Shows a group's sign-in entries as rows with the user name, the sign time as hours and minutes,
 * and the sign address.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.GroupSignsBean;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class SignListAdapter extends BaseQuickAdapter<GroupSignsBean.GroupSigns.WorkListEntity, BaseViewHolder> {

    public SignListAdapter(@Nullable List<GroupSignsBean.GroupSigns.WorkListEntity> data) {
        super(R.layout.item_sign_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSignsBean.GroupSigns.WorkListEntity item) {
        helper.setText(R.id.tv_username, item.getUserName());
        // Parses signTime with TimeUtils and re-renders it as 24-hour "HH:mm", so a 9:30 am entry
        // shows "09:30"; the date part is dropped.
        helper.setText(R.id.tv_sign_type, TimeUtils.date2String(TimeUtils.string2Date(item.getSignTime()), "HH:mm"));
        helper.setText(R.id.tv_location_address, item.getSignAddress());
    }
}
