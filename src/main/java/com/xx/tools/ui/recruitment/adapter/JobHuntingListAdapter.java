/*
 * Binds job-seeker entries to list rows. userRole picks the label: 0 is project-management job
 * seeking, 1 is team leader seeking work with a team size, and 2 is worker seeking work. The
 * avatar loads as a circle from a fixed image host plus the stored path, and semicolon-separated
 * lists show with "|" separators.
 */
package com.xx.tools.ui.recruitment.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.JobUserListBean;

import java.util.List;

public class JobHuntingListAdapter extends BaseQuickAdapter<JobUserListBean.JobUserList, BaseViewHolder> {
    public JobHuntingListAdapter(@Nullable List<JobUserListBean.JobUserList> data) {
        super(R.layout.item_job_hunting_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobUserListBean.JobUserList item) {
        // Roles other than 0, 1 and 2 leave the tag empty and set no team-count text.
        String tag = "";
        if (item.getUserRole() == 0) {
            tag = "项目管理求职";
            helper.setText(R.id.tv_teamCount, "");
        } else if (item.getUserRole() == 1) {
            tag = "班组长找活";
            helper.setText(R.id.tv_teamCount, "队伍：" + item.getTeamCount() + "人");
        } else if (item.getUserRole() == 2) {
            tag = "工人找活";
            helper.setText(R.id.tv_teamCount, "");
        }
        helper.setText(R.id.tv_city, item.getJobAddress());
        // Example: role 1 with job type "木工" shows "班组长找活(木工)".
        helper.setText(R.id.tv_wordSite, tag + "(" + item.getJobType() + ")");
        ILFactory.getLoader().loadCircle("http://images.example/" + item.getHeadImage(), (ImageView) helper.getView(R.id.iv_headImage), null);
        helper.setText(R.id.tv_realName, item.getRealName());
        helper.setText(R.id.tv_wordYear, "工龄：" + item.getWordYear() + "年");
        helper.setText(R.id.tv_workType, item.getWorkType());
        // Role 0 shows the work-site list and other roles the vocation list; "a;b" shows as "a|b".
        if (item.getUserRole() == 0)
            helper.setText(R.id.tv_workVocation, item.getWordSite().replace(";", "|"));
        else
            helper.setText(R.id.tv_workVocation, item.getWorkVocation().replace(";", "|"));
    }
}
