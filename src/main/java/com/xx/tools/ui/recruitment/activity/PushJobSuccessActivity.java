/*
 * Shows the confirmation screen after a job is posted. initData sets the title. The look button
 * opens MineRecruitmentActivity with type 0 and closes this page, while either back control only
 * closes it.
 */
package com.xx.tools.ui.recruitment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.xx.tools.R;
import com.xx.tools.ui.mine.activity.MineRecruitmentActivity;

/**
 * 招工发布成功页：提示发布成功，可去“我的招工”查看或返回。
 */
public class PushJobSuccessActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("发布成功");
    }

    @OnClick({R.id.iv_title_back, R.id.btn_look, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_look:
                // type 0：我的招工
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                readyGo(MineRecruitmentActivity.class, bundle);
                // Finishing after the launch removes this page, so backing out of the list does
                // not return here.
                finish();
                break;
            case R.id.iv_title_back:
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_job_success;
    }

    @Override
    public Object newP() {
        // Null means the screen has no presenter, and nothing here calls getP.
        return null;
    }
}
