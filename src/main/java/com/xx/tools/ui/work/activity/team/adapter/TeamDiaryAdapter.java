/*
 * Renders one team work record per row in item_team_diary. The row shows the record's name, its
 * work type, the two wage figures, the recorder, an optional note, and a date or date range that
 * depends on the work type.
 */
package com.xx.tools.ui.work.activity.team.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.GroupRecordBean;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class TeamDiaryAdapter extends BaseQuickAdapter<GroupRecordBean.GroupRecord, BaseViewHolder>{

    public TeamDiaryAdapter(@Nullable List<GroupRecordBean.GroupRecord> data) {
        super(R.layout.item_team_diary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRecordBean.GroupRecord item) {
        helper.setText(R.id.tv_username, item.getPkName());
        // A work type of 0 is labelled 点工. Any other value, not only 1, is labelled 包工, and the
        // date branch below uses the same test.
        helper.setText(R.id.tv_work_type, item.getWorkType() == 0 ? "点工" : "包工");
        helper.setText(R.id.tv_wages_standard, "上班：" + item.getWagesStandard());
        helper.setText(R.id.tv_over_money, "加班：" + item.getOverMoney());
        helper.setText(R.id.tv_record_name, "记工人：" + item.getRecordName());

        LinearLayout linearLayout = helper.getView(R.id.ll_note);
        // The note row is hidden and shown on every bind, so a reused view never keeps a note from
        // an earlier record.
        if (StringUtils.isEmpty(item.getNote())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_record_note, "备注：" + item.getNote());
        }
        // Type 0 rows show a single recordTime day. Other rows show startTime to endTime joined by
        // 至, for example 2020-03-01至2020-03-05, each reformatted to yyyy-MM-dd.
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
