/*
 * Loads one inspection record by checkId and shows its status, category, people, times, problem
 * description, handling history and problem images, plus one action button for the user who must
 * act next. initData reads checkId and projectId from the intent and requests the detail;
 * onRestart requests it again, and the presenter answers through checkDetail. The action button
 * opens ProjectCheckRestartActivity with checkId, the loaded status and projectId.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.CheckDetailBean;
import com.xx.tools.present.project.ProjectCheckInfoPresent;
import com.xx.tools.ui.work.adapter.CheckProjectRestartAdapter;
import com.xx.tools.ui.work.adapter.UploadPicAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectCheckInfoActivity extends XActivity<ProjectCheckInfoPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_project_class)
    TextView tvProjectClass;
    @BindView(R.id.tv_project_create_user)
    TextView tvProjectCreateUser;
    @BindView(R.id.tv_project_create_time)
    TextView tvProjectCreateTime;
    @BindView(R.id.tv_project_in)
    TextView tvProjectIn;
    @BindView(R.id.tv_project_question_desc)
    TextView tvProjectQuestionDesc;
    @BindView(R.id.tv_project_check_user)
    TextView tvProjectCheckUser;
    @BindView(R.id.tv_project_check_time)
    TextView tvProjectCheckTime;
    @BindView(R.id.tv_project_check_measure)
    TextView tvProjectCheckMeasure;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_deal_with)
    Button btnDealWith;

    @BindView(R.id.recycler_question_img)
    RecyclerView recyclerQuestionImg;

    UploadPicAdapter adapter;
    CheckProjectRestartAdapter checkProjectRestartAdapter;

    /**
     * 0 when the intent carries no checkId.
     */
    private int checkId;//检查id
    /**
     * Status from the last detail response; forwarded by the action button and 0 until the first
     * response arrives.
     */
    private int checkStutas;
    private String projectId;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("检查详情");

        checkId = getIntent().getIntExtra("checkId", 0);

        recycler.setLayoutManager(new LinearLayoutManager(context));

        // Problem images are laid out five per row.
        recyclerQuestionImg.setLayoutManager(new GridLayoutManager(context, 5));

        projectId = getIntent().getStringExtra("projectId");
        // When the intent has no projectId, as with the list screen's launch that passes only
        // checkId, the stored current project is used.
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;

        getP().checkDetail(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                projectId,
                checkId + ""
        );
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches on return from any other screen, such as the handling screen, so status and
        // button reflect changes made there.
        getP().checkDetail(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                projectId,
                checkId + ""
        );
    }

    /**
     * A server-side or network failure shows a toast with the message and closes the screen.
     */
    public void checkDetail(boolean isSuccess, CheckDetailBean checkDetailBean, NetError error) {
        if (isSuccess) {
            if (checkDetailBean.isSuccess()) {
                checkStutas = checkDetailBean.getData().getCheckStatus();
                String status = "";
                // Status 0 labels the button for handling and shows it only when the current user
                // id equals getCheckUserId(); status 1 labels it for recheck and shows it only
                // when it equals getUserId(); any other value counts as finished and hides it. Ids
                // are compared as strings, so id 12 becomes "12".
                if (checkDetailBean.getData().getCheckStatus() == 0) {//待整改
                    status = "待整改";
                    if (StringUtils.equals(PreManager.instance(context).getUserId(),checkDetailBean.getData().getCheckUserId()+"")){
                        btnDealWith.setText("处理");
                        btnDealWith.setVisibility(View.VISIBLE);
                    }else {
                        btnDealWith.setVisibility(View.GONE);
                    }
                } else if (checkDetailBean.getData().getCheckStatus() == 1) {//待复查
                    status = "待复查";
                    if (StringUtils.equals(PreManager.instance(context).getUserId(),checkDetailBean.getData().getUserId()+"")){
                        btnDealWith.setText("复查");
                        btnDealWith.setVisibility(View.VISIBLE);
                    }else {
                        btnDealWith.setVisibility(View.GONE);
                    }
                } else {
                    status = "已完成";
                    btnDealWith.setVisibility(View.GONE);
                }

                tvProjectType.setText(status);
                tvProjectClass.setText(checkDetailBean.getData().getProblemType());
                // Concatenating "" turns the value into text; a null object would display as
                // "null".
                tvProjectCreateUser.setText(checkDetailBean.getData().getCreateUser() + "");
                tvProjectCreateTime.setText(checkDetailBean.getData().getCreateTime());
                tvProjectIn.setText(checkDetailBean.getData().getProjectName());
                tvProjectQuestionDesc.setText(checkDetailBean.getData().getProblemDescribe());
                tvProjectCheckUser.setText(checkDetailBean.getData().getCheckUser() + "");
                tvProjectCheckTime.setText(checkDetailBean.getData().getFinishTime());
                tvProjectCheckMeasure.setText(checkDetailBean.getData().getHandleContent());

                // With no handles the list keeps whatever adapter it already had, which is none on
                // the first load.
                if (checkDetailBean.getData().getHandles().size()>0){
                    checkProjectRestartAdapter = new CheckProjectRestartAdapter(context,checkDetailBean.getData().getHandles());
                    recycler.setAdapter(checkProjectRestartAdapter);
                }

                // The images arrive as one comma-separated string; "a.jpg,b.jpg" becomes two grid
                // cells.
                if (!StringUtils.isEmpty(checkDetailBean.getData().getProblemImages())) {
                    List<String> stringList = new ArrayList<>();
                    stringList.addAll(Arrays.asList(checkDetailBean.getData().getProblemImages().split(",")));
                    adapter = new UploadPicAdapter(context, stringList);
                    recyclerQuestionImg.setAdapter(adapter);
                }
            }else {
                showToast(checkDetailBean.getMessage(), 2);
                finish();
            }
        } else {
            showToast(error.getErrorMessage(), 2);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_check_info;
    }

    @Override
    public ProjectCheckInfoPresent newP() {
        return new ProjectCheckInfoPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_deal_with})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Sends the loaded status along so the next screen knows whether this is handling or
            // recheck.
            case R.id.btn_deal_with:
                Bundle bundle = new Bundle();
                bundle.putInt("checkId", checkId);
                bundle.putInt("checkStutas", checkStutas);
                bundle.putString("projectId",projectId);
                readyGo(ProjectCheckRestartActivity.class, bundle);
                break;
        }
    }
}
