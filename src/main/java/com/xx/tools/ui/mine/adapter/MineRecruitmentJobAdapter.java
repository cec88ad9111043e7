/*
 * Binds each UserRecruit, whose fields sit directly on the item, into the same
 * item_mine_recruitment layout as user jobs, filling title, location, category, head count, status
 * note and treatment tags without wage text. The recruiting status decides how the two buttons
 * look, and both post a DelUserJobEvent with the recruit id and an action code on the default
 * EventBus for a subscriber to act on.
 */
package com.xx.tools.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.event.DelUserJobEvent;
import com.xx.tools.mobel.UserRecruitBean;
import com.xx.tools.ui.recruitment.adapter.JobTagAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineRecruitmentJobAdapter extends BaseQuickAdapter<UserRecruitBean.UserRecruit, BaseViewHolder> {
    JobTagAdapter tagAdapter;
    Context context;

    public MineRecruitmentJobAdapter(Context context, @Nullable List<UserRecruitBean.UserRecruit> data) {
        super(R.layout.item_mine_recruitment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRecruitBean.UserRecruit item) {
        String jobType = "";
        // Same mapping as for user jobs: 0 is full-time, 1 part-time, anything else the
        // unrestricted label.
        if (item.getJobType() == 0) {
            jobType = "全职";
        } else if (item.getJobType() == 1) {
            jobType = "兼职";
        } else {
            jobType = "不限";
        }
        helper.setText(R.id.tv_recruitType, item.getRecruitType() + "（" + jobType + "）");
        helper.setText(R.id.tv_workVocation, item.getWorkVocation());
        helper.setText(R.id.tv_projectAddress, "项目所在地：" + item.getProjectAddress());
        helper.setText(R.id.tv_workType, "工程类别：" + item.getWorkType());
        helper.setText(R.id.tv_needCount, "所需人数：" + item.getNeedCount() + "人");
        // An empty string for any status other than 1 clears a note left on a reused row.
        helper.setText(R.id.tv_recrutiStatus, item.getRecrutiStatus() == 1 ? "已停止招聘" : "");


        // Tags are rebuilt on every bind with a fresh horizontal layout manager and JobTagAdapter;
        // an empty treatment string instead clears the row's adapter.
        if (!StringUtils.isEmpty(item.getTreatment())) {
            RecyclerView recycler_treatment = (RecyclerView) helper.getView(R.id.recycler_treatment);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_treatment.setLayoutManager(layoutManager);
            List<String> recruitTags = new ArrayList<>();
            String[] recruits = item.getTreatment().split(",");
            for (int i = 0; i < recruits.length; i++) {
                recruitTags.add(recruits[i]);
            }
            tagAdapter = new JobTagAdapter(recruitTags);
            recycler_treatment.setAdapter(tagAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.recycler_treatment)).setAdapter(null);
        }
        Button btn_restart = (Button) helper.getView(R.id.btn_restart);
        Button btn_del = (Button) helper.getView(R.id.btn_del);
        // Status 0 relabels the delete button as stop recruiting and hides restart; status 1 shows
        // delete and restart; any other status changes neither button.
        if (item.getRecrutiStatus() == 0) {
            btn_del.setText("停止招聘");
            btn_restart.setVisibility(View.GONE);
        } else if (item.getRecrutiStatus() == 1) {
            btn_del.setText("删除");
            btn_restart.setVisibility(View.VISIBLE);
        }
        // The second value is the item's current status, so a subscriber gets 0 from the stop
        // button and 1 from delete, while the restart button always sends 2.
        helper.getView(R.id.btn_del).setOnClickListener(v -> EventBus.getDefault().post(new DelUserJobEvent(item.getRecruitId(), item.getRecrutiStatus())));
        helper.getView(R.id.btn_restart).setOnClickListener(v -> EventBus.getDefault().post(new DelUserJobEvent(item.getRecruitId(), 2)));
    }
}
