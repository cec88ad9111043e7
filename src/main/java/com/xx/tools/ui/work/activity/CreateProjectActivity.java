/*
 * Screen that takes a project name and asks the presenter to create the project. The back arrow
 * closes the screen. The commit button checks that the name is not empty, ignores repeat taps
 * within 3000 ms, and passes the app version, the stored user id, the name and the fixed values
 * "0", "" and "" to the presenter. projectCreate(boolean, ...) handles the outcome. On server
 * success it posts DelProjectRefreshEvent and closes the screen.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DelProjectRefreshEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.present.project.CreateProjectPresent;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class CreateProjectActivity extends XActivity<CreateProjectPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_name)
    TextInputEditText editName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("创建项目");
    }

    @Override
    public CreateProjectPresent newP() {
        return new CreateProjectPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // Validation runs before the double-click guard. An empty name marks the field
                // with an error and sends nothing.
                if (StringUtils.isEmpty(editName.getText().toString())) {
                    editName.setError("请输入项目名称");
                    return;
                }
                // Taps within 3000 ms of the previous one are dropped, so one submit does not
                // create the project twice.
                if (DoubleClickUtil.isDoubleClick(3000)) return;
                getP().projectCreate(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), editName.getText().toString(), "0", "", "");
                break;
        }
    }

    /**
     * isSuccess false means the request itself failed and only error is read; true means a
     * response arrived, and baseModel then says whether the server accepted it.
     */
    public void projectCreate(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                showToast("创建成功", 0);
                // The event goes out before finish so that subscribers can react while this screen
                // closes.
                EventBus.getDefault().post(new DelProjectRefreshEvent());
                finish();

            } else {
                showToast(baseModel.getMessage(), 2);
            }

        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }
}
