/*
 * Binds each check record of an instrument into an item_testing_check row; BaseQuickAdapter calls
 * convert once per bound item. The row shows the checker's name, the creation time as a yyyy-MM-dd
 * date, a pass or fail label and the check description.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.InstrInfoBean;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class TestingInfoCheckAdapter extends BaseQuickAdapter<InstrInfoBean.InstrInfo.Checks, BaseViewHolder> {

    public TestingInfoCheckAdapter( @Nullable List<InstrInfoBean.InstrInfo.Checks> data) {
        super(R.layout.item_testing_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrInfoBean.InstrInfo.Checks item) {

        helper.setText(R.id.tv_check_user,item.getRealName());
        helper.setText(R.id.tv_user_check_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()),"yyyy-MM-dd"));
        // A check result of 0 shows the not-passed label, and any other value, such as 1 or 2,
        // shows passed.
        helper.setText(R.id.tv_check_result,item.getCheckResult() == 0 ?  "未通过" : "通过");
        helper.setText(R.id.tv_check_desc,item.getCheckDescribe());

    }
}
