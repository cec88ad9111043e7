/*
 * Shows a project the current user can join and adds them to it. initData reads the pkId extra and
 * asks ProjectInfoPresent for the project's details. The presenter answers through projectDetail,
 * which fills the name and user labels or closes the screen. The add button asks the presenter to
 * add the current user, and addProjectMember reports the outcome, closing the screen only on
 * success.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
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
import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.present.project.ProjectInfoPresent;
import com.xx.tools.util.DoubleClickUtil;

public class InProjectActivity extends XActivity<ProjectInfoPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;

    @BindView(R.id.tv_user)
    TextView tvUser;

    /**
     * Project key from the launching intent; both the detail request and the join request send it.
     */
    String pkId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("加入项目组");
        pkId = getIntent().getStringExtra("pkId");
        getP().projectDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), pkId);
    }

    /**
     * Callback for the detail request: a transport error and a server-side failure both show the
     * message and finish, since the screen has nothing to show without the project.
     */
    public void projectDetail(boolean isSuccess, ProjectDataBean result, NetError error) {
        if (isSuccess) {
            if (result.isSuccess()) {
                tvProjectName.setText(result.getData().getProjectName());
                // Appending "" makes a null real name show as the text "null" instead of passing
                // null to setText.
                tvUser.setText(result.getData().getUser().getRealName() + "");
            } else {
                showToast(result.getMessage(), 2);
                finish();
            }
        } else {
            showToast(error.getErrorMessage(), 2);
            finish();
        }
    }

    @Override
    public ProjectInfoPresent newP() {
        return new ProjectInfoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_project;
    }

    @OnClick({R.id.iv_title_back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_add:
                if (DoubleClickUtil.isDoubleClick(3000)) {
                    return;
                }
                // The current user's id fills both the second and the fourth argument.
                getP().addProjectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), pkId,
                        PreManager.instance(context).getUserId());
                break;
        }
    }

    /**
     * Unlike the detail callback, a failed join keeps the screen open so the user can tap the
     * button again.
     */
    public void addProjectMember(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {
            if (result.isSuccess()) {
                showToast("加入成功", 0);
                finish();
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }
}
