/*
 * Binds each UserJob to an item_mine_recruitment row, taking every displayed field from its nested
 * recruit object: a title joining recruit type with a job-type label, location, category, head
 * count, a stopped-recruiting note, a wage range whose unit depends on pay type, and horizontal
 * tags built from the comma-separated treatment string. The delete button posts a DelUserJobEvent
 * with the row's recruit id on the default EventBus, and whichever subscriber handles that event
 * does the removal.
 */
package com.xx.tools.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.event.DelUserJobEvent;
import com.xx.tools.mobel.UserJobBean;
import com.xx.tools.ui.recruitment.adapter.JobTagAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineRecruitmentAdapter extends BaseQuickAdapter<UserJobBean.UserJob, BaseViewHolder> {
    /**
     * Holds only the tag adapter made by the latest convert call; each row's RecyclerView keeps
     * its own adapter.
     */
    JobTagAdapter tagAdapter;
    Context context;

    public MineRecruitmentAdapter(Context context, @Nullable List<UserJobBean.UserJob> data) {
        super(R.layout.item_mine_recruitment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserJobBean.UserJob item) {
        if (item.getRecruit() != null) {
            String jobType = "";
            // Job type 0 gives the full-time label, 1 the part-time label, and any other value the
            // unrestricted label.
            if (item.getRecruit().getJobType() == 0) {
                jobType = "全职";
            } else if (item.getRecruit().getJobType() == 1) {
                jobType = "兼职";
            } else {
                jobType = "不限";
            }
            helper.setText(R.id.tv_recruitType, item.getRecruit().getRecruitType() + "（" + jobType + "）");
            helper.setText(R.id.tv_workVocation, item.getRecruit().getWorkVocation());
            helper.setText(R.id.tv_projectAddress, "项目所在地：" + item.getRecruit().getProjectAddress());
            helper.setText(R.id.tv_workType, "工程类别：" + item.getRecruit().getWorkType());
            helper.setText(R.id.tv_needCount, "所需人数：" + item.getRecruit().getNeedCount() + "人");
            // Status 1 shows the stopped-recruiting text; any other status writes an empty string
            // so a reused row loses an earlier note.
            helper.setText(R.id.tv_recrutiStatus, item.getRecruit().getRecrutiStatus() == 1 ? "已停止招聘" : "");
            // Pay type 0, 1 and 2 pick a per-day, per-month or per-year unit, e.g. min 200, max
            // 300 and type 0 give "200-300元/天"; any other pay type does not set tv_wages here.
            if (item.getRecruit().getPayType() == 0) {
                helper.setText(R.id.tv_wages, item.getRecruit().getWagesMin() + "-" + item.getRecruit().getWagesMax() + "元/天");
            } else if (item.getRecruit().getPayType() == 1) {
                helper.setText(R.id.tv_wages, item.getRecruit().getWagesMin() + "-" + item.getRecruit().getWagesMax() + "元/月");
            } else if (item.getRecruit().getPayType() == 2) {
                helper.setText(R.id.tv_wages, item.getRecruit().getWagesMin() + "-" + item.getRecruit().getWagesMax() + "元/年");
            }
            // An empty treatment string takes the else branch, which clears the adapter so a
            // reused row shows no earlier tags.
            if (!StringUtils.isEmpty(item.getRecruit().getTreatment())) {
                RecyclerView recycler_treatment = (RecyclerView) helper.getView(R.id.recycler_treatment);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler_treatment.setLayoutManager(layoutManager);
                List<String> recruitTags = new ArrayList<>();
                // Splitting "A,B,C" gives three tags; "A,,B" keeps an empty middle tag, while
                // trailing empty pieces are dropped by split.
                String[] recruits = item.getRecruit().getTreatment().split(",");
                for (int i = 0; i < recruits.length; i++) {
                    recruitTags.add(recruits[i]);
                }
                tagAdapter = new JobTagAdapter(recruitTags);
                recycler_treatment.setAdapter(tagAdapter);
            } else {
                ((RecyclerView) helper.getView(R.id.recycler_treatment)).setAdapter(null);
            }
        } else {
            helper.setText(R.id.tv_recruitType, "数据异常");
        }


        // The listener is set outside the null check, so the delete button posts its event even
        // for a row with no recruit object.
        helper.getView(R.id.btn_del).setOnClickListener(v -> EventBus.getDefault().post(new DelUserJobEvent(item.getRecruitId())));
    }
}
