/*
 * Lists the inspection records of a device in item_device_check. Each row shows the checker's
 * name, the check date, a pass or fail label and the check description.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.DeviceInfoBean;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class DeviceInfoCheckAdapter extends BaseQuickAdapter<DeviceInfoBean.DeviceInfo.Checks, BaseViewHolder> {

    public DeviceInfoCheckAdapter(@Nullable List<DeviceInfoBean.DeviceInfo.Checks> data) {
        super(R.layout.item_device_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoBean.DeviceInfo.Checks item) {
        helper.setText(R.id.tv_check_user, item.getRealName());
        // createTime is parsed and reformatted to yyyy-MM-dd, so the time of day is dropped.
        helper.setText(R.id.tv_user_check_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()), "yyyy-MM-dd"));
        // A checkResult of 0 reads 未通过, and any other value reads 已通过.
        helper.setText(R.id.tv_check_result, item.getCheckResult() == 0 ? "未通过" : "已通过");
        helper.setText(R.id.tv_check_desc, item.getCheckDescribe());
    }
}
