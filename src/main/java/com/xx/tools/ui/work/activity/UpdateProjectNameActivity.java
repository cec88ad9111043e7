/*
 * Edits a project name. The current name comes in through the "projectName" extra; confirming
 * posts an UpdateProjectNameEvent with the typed text, shows a toast and closes the screen.
 * Nothing is saved here, and newP returns null, so there is no presenter and the new name leaves
 * this screen only through that event.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.xx.tools.R;
import com.xx.tools.event.UpdateProjectNameEvent;
import com.xx.tools.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改项目名称
 */
public class UpdateProjectNameActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_name)
    TextInputEditText editName;

    private String projectName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_project_name;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("项目名称");
        tvRight.setText("确认");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.x_green));

        // A missing extra gives null, which leaves the field empty.
        projectName = getIntent().getStringExtra("projectName");
        this.editName.setText(projectName);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                // An empty name marks the field with an error and returns, so no event is posted
                // and the screen stays open.
                if (StringUtils.isEmpty(editName.getText().toString())) {
                    editName.setError("请输入项目名称");
                    return;
                }
                EventBus.getDefault().post(new UpdateProjectNameEvent(editName.getText().toString()));
                showToast("保存成功", 0);
                finish();
                break;
        }
    }
}
