/*
 * Shows the full detail of one recruitment post and lets its owner delete it. initData reads the
 * "recruitId" string extra supplied by MineRecruitmentActivity and asks MineRecruitmentInfoPresent
 * for the detail. recruitDetail fills the labels and a horizontal tag row from the response, or
 * shows a toast and closes the screen on failure. The delete button opens a confirmation dialog
 * that sends the same recruitId. On success deleRecruit closes the screen, and the list screen
 * then reloads in its onRestart without the post.
 */
package com.xx.tools.ui.mine.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.RecruitDetailBean;
import com.xx.tools.present.mine.MineRecruitmentInfoPresent;
import com.xx.tools.ui.recruitment.adapter.JobTagAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：招工详情
 */

public class MineRecruitmentInfoActivity extends XActivity<MineRecruitmentInfoPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info_type)
    TextView tvInfoType;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_project_class)
    TextView tvProjectClass;
    @BindView(R.id.tv_project_num)
    TextView tvProjectNum;
    @BindView(R.id.tv_project_wage)
    TextView tvProjectWage;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_wage_type)
    TextView tvWageType;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_project_desc)
    TextView tvProjectDesc;
    @BindView(R.id.tv_push_user)
    TextView tvPushUser;//发布人
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_push_phone)
    TextView tvPushPhone;

    private String recruitId;
    JobTagAdapter tagAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("招工详情");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation lays the treatment tags out in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);

        recruitId = getIntent().getStringExtra("recruitId");
        getP().recruitDetail(
                Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                recruitId);
    }

    //招工详情
    public void recruitDetail(boolean isSuccess, RecruitDetailBean result, NetError error) {
        if (isSuccess) {
            if (result.isSuccess()) {
                // Any exception while reading the poster's name or phone is printed and swallowed.
                // Those two labels keep their layout text, and the rest of the detail is still
                // filled.
                try {
                    tvPushUser.setText("发布人：" + result.getData().getUser().getRealName());
                    tvPushPhone.setText("联系电话：" + result.getData().getUser().getPhone());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                tvPushTime.setText("发布时间：" + result.getData().getCreateTime());

                String jobType;
                // jobType 0 means full-time, 1 means part-time, and any other value shows as
                // unrestricted. The same label is used both in the title and in the job-type line.
                if (result.getData().getJobType() == 0) {
                    jobType = "全职";
                } else if (result.getData().getJobType() == 1) {
                    jobType = "兼职";
                } else {
                    jobType = "不限";
                }

                // The title is the recruit type followed by the job label in parentheses; for
                // example, jobType 1 appends "(兼职)".
                tvInfoTitle.setText(result.getData().getRecruitType() + "(" + jobType + ")");
                tvInfoType.setText(result.getData().getWorkVocation());
                tvProjectAddress.setText("项目所在地：" + result.getData().getProjectAddress());
                tvProjectClass.setText("工程类别：" + result.getData().getWorkType());
                tvProjectNum.setText("所需人数：" + result.getData().getNeedCount() + "人");
                tvJobType.setText("求职类型：" + jobType);

                String date;
                // payType 0 means daily, 1 means monthly, and any other value means yearly. The
                // wage line joins min and max with a dash and the matching unit, so 200 and 300
                // with payType 0 give "200-300元/天".
                if (result.getData().getPayType() == 0) {
                    date = "日薪";
                    tvProjectWage.setText(result.getData().getWagesMin() + "-" + result.getData().getWagesMax() + "元/天");
                } else if (result.getData().getPayType() == 1) {
                    date = "月薪";
                    tvProjectWage.setText(result.getData().getWagesMin() + "-" + result.getData().getWagesMax() + "元/月");
                } else {
                    date = "年薪";
                    tvProjectWage.setText(result.getData().getWagesMin() + "-" + result.getData().getWagesMax() + "元/年");
                }
                tvWageType.setText("计薪方式：" + date);

                // Treatment is a comma-separated string turned into one tag per piece.
                // String.split drops trailing empty pieces, so "meals,lodging," yields two tags.
                // When isEmpty reports true, no adapter is attached and the tag row stays blank.
                if (!StringUtils.isEmpty(result.getData().getTreatment())) {
                    List<String> list = new ArrayList<>();
                    String[] str = result.getData().getTreatment().split(",");
                    for (int i = 0; i < str.length; i++) {
                        list.add(str[i]);
                    }

                    tagAdapter = new JobTagAdapter(list);
                    recycler.setAdapter(tagAdapter);
                }
                tvProjectDesc.setText("项目描述：" + result.getData().getProjectDescribe());
            } else {
                // A detail request that fails at either level closes the screen, since there is
                // nothing to show.
                showToast(result.getMessage(), 2);
                finish();
            }
        } else {
            showToast(error.getErrorMessage(), 2);
            finish();
        }
    }

    @Override
    public MineRecruitmentInfoPresent newP() {
        return new MineRecruitmentInfoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_recruitment_info;
    }

    @OnClick({R.id.iv_title_back, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_del:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确认删除？");
                // Uses recruitId from the intent rather than the response, so delete can be
                // confirmed even before the detail has loaded.
                builder.setPositiveButton("删除", (dialog, which) -> getP().deleRecruit(
                        Kits.Package.getVersionName(context),
                        PreManager.instance(context).getUserId(),
                        recruitId));
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    /**
     * On success the screen closes and the list screen refetches in onRestart. On failure the
     * screen stays open and the message is shown.
     */
    public void deleRecruit(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {
            if (result.isSuccess()) {
                showToast("删除成功", 0);
                finish();
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }
}
