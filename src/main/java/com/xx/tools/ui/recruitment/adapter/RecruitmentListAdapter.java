/*
 * Binds recruitment posts to list rows. It turns jobType into full-time, part-time or unlimited,
 * and payType into a per-day, per-month or per-year wage range. It shows the fixed labels for
 * address, category and head count. When the comma-separated treatment text is non-empty, a
 * horizontal nested list of benefit tags is built inside the row.
 */
package com.xx.tools.ui.recruitment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.RecruitListBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentListAdapter extends BaseQuickAdapter<RecruitListBean.RecruitList, BaseViewHolder> {
    /**
     * Replaced on every bind that has treatments, so it refers only to the most recently bound
     * row's tag adapter.
     */
    JobTagAdapter tagAdapter;
    Context context;

    public RecruitmentListAdapter(Context context, @Nullable List<RecruitListBean.RecruitList> data) {
        super(R.layout.item_recruitment_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitListBean.RecruitList item) {
        String tag = "";
        // Job types other than 0, 1 and 2 leave the tag empty, giving text such as "电工()".
        if (item.getJobType() == 0) {
            tag = "全职";
        } else if (item.getJobType() == 1) {
            tag = "兼职";
        } else if (item.getJobType() == 2) {
            tag = "不限";
        }

        helper.setText(R.id.tv_recruitType, item.getRecruitType() + "(" + tag + ")");
        helper.setText(R.id.tv_workVocation, item.getWorkVocation());
        helper.setText(R.id.tv_projectAddress, "项目所在地：" + item.getProjectAddress());
        helper.setText(R.id.tv_workType, "工程类别：" + item.getWorkType());
        helper.setText(R.id.tv_needCount, "所需人数：" + item.getNeedCount() + "人");

        // Any payType other than 0 or 1 falls to the per-year label; e.g. type 0 with 200 and 300
        // shows "200-300元/天".
        if (item.getPayType() == 0) {
            helper.setText(R.id.wages, item.getWagesMin() + "-" + item.getWagesMax() + "元/天");
        } else if (item.getPayType() == 1) {
            helper.setText(R.id.wages, item.getWagesMin() + "-" + item.getWagesMax() + "元/月");
        } else {
            helper.setText(R.id.wages, item.getWagesMin() + "-" + item.getWagesMax() + "元/年");
        }

        helper.setText(R.id.tv_createTime, item.getCreateTime());

        // Each bind creates a new layout manager and tag adapter for the row's nested list.
        if (!StringUtils.isEmpty(item.getTreatment())) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_treatment);
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(ms);
            List<String> list = new ArrayList<>();
            // Splits on commas, e.g. "包吃,包住" becomes two tags.
            String[] s = item.getTreatment().split(",");
            for (int i = 0; i < s.length; i++) {
                list.add(s[i]);
            }
            tagAdapter = new JobTagAdapter(list);
            recyclerView.setAdapter(tagAdapter);
        } else {
            // Clears the nested list so a recycled row shows no tags from its previous item.
            helper.<RecyclerView>getView(R.id.recycler_treatment).setAdapter(null);
        }
    }
}
