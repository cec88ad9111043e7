/*
 * Join-group screen: initData reads the group id pkId from the intent and requests the group's
 * details. groupDetail then shows the group's name or, on any failure, closes the screen. The add
 * button sends a membership request through the presenter, and addGroupMember closes the screen
 * only on full success.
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
import com.xx.tools.mobel.GroupDetailBean;
import com.xx.tools.present.project.GroupInfoPresent;
import com.xx.tools.util.DoubleClickUtil;

public class InGroupActivity extends XActivity<GroupInfoPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Group id from the intent, used for both the detail request and the join request.
     */
    String pkId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("加入群组");
        pkId = getIntent().getStringExtra("pkId");
        getP().groupDetail(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                pkId);
    }

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;

    /**
     * Unlike addGroupMember, both failure paths here finish the screen as well as showing the
     * message.
     */
    public void groupDetail(boolean isSuccess, GroupDetailBean data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                tvProjectName.setText(data.getData().getChatName());
            } else {
                showToast(data.getMessage(), 2);
                finish();
            }
        } else {
            showToast(error.getErrorMessage(), 2);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_group;
    }

    @Override
    public GroupInfoPresent newP() {
        return new GroupInfoPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_add:
                // A repeat tap flagged by DoubleClickUtil with 3000 is dropped, so one tap sends
                // one request.
                if (DoubleClickUtil.isDoubleClick(3000))
                    return;
                // The current user id goes in twice, once as the caller and once as the member to
                // add, so the user adds themselves to the group.
                getP().addGroupMember(Kits.Package.getVersionName(context),
                        PreManager.instance(context).getUserId(),
                        pkId,
                        PreManager.instance(context).getUserId()
                );
                break;
        }
    }

    public void addGroupMember(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                showToast("加入成功", 0);
                finish();
            } else {
                showToast(data.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }
}
