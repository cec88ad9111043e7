/*
 * Renders one per-user work entry per row in item_team_diary_info. The binding matches the team
 * diary rows: a work-type label, the wage figures, the recorder, a note row that collapses when
 * the note is empty, and a date or date range chosen by work type.
 */
package com.xx.tools.ui.work.activity.team.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.UserRecordWorkBean;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class TeamDiaryInfoAdapter extends BaseQuickAdapter<UserRecordWorkBean.UserRecordWork.UserWorksEntity, BaseViewHolder>{

    public TeamDiaryInfoAdapter(@Nullable List<UserRecordWorkBean.UserRecordWork.UserWorksEntity> data) {
        super(R.layout.item_team_diary_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRecordWorkBean.UserRecordWork.UserWorksEntity item) {
        helper.setText(R.id.tv_username, item.getPkName());
        // A work type of 0 reads 点工 and every other value reads 包工. The same test picks the
        // single-date or date-range form further down.
        helper.setText(R.id.tv_work_type, item.getWorkType() == 0 ? "点工" : "包工");
        helper.setText(R.id.tv_wages_standard, "上班：" + item.getWagesStandard());
        helper.setText(R.id.tv_over_money, "加班：" + item.getOverMoney());
        helper.setText(R.id.tv_record_name, "记工人：" + item.getRecordName());

        LinearLayout linearLayout = helper.getView(R.id.ll_note);
        // Visibility is reset in both branches so that recycled rows stay correct. tv_record_note
        // is only written when there is a note to show.
        if (StringUtils.isEmpty(item.getNote())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_record_note, "备注：" + item.getNote());
        }
        // For type 0 the text is recordTime as yyyy-MM-dd. Otherwise it is startTime and endTime,
        // each parsed and reformatted, joined by 至.
        if (item.getWorkType() == 0) {
            helper.setText(R.id.tv_time, TimeUtils.date2String(TimeUtils.string2Date(item.getRecordTime()), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_time,
                    TimeUtils.date2String(TimeUtils.string2Date(item.getStartTime()), "yyyy-MM-dd") + "至"
                            + TimeUtils.date2String(TimeUtils.string2Date(item.getEndTime()), "yyyy-MM-dd")
            );
        }
    }
}
