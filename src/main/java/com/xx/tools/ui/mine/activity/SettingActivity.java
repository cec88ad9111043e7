/*
 * Shows the app version and offers the user agreement and logout, with clicks dispatched by view
 * id. Logout runs only after the dialog's positive button. It signs out of the chat client, blanks
 * each stored login and project value, and starts the login screen in a fresh task before
 * finishing.
 */
package com.xx.tools.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.hyphenate.chat.EMClient;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.ui.start.activity.LoginActivity;

/**
 * 设置：显示版本号、用户协议，退出登录。退出时清除登录保存的用户信息和当前项目、退出环信，
 * 然后清空任务栈打开登录页。
 */
public class SettingActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设置");
        // The version name is read from the installed package at runtime.
        tvVersion.setText("当前版本：" + Kits.Package.getVersionName(context));
    }

    @OnClick({R.id.iv_title_back, R.id.rl_agreement, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_agreement:
                // WebActivity type 1：用户协议
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.btn_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确定退出登录吗？");
                // Cancel has a null listener, so it only dismisses the dialog.
                builder.setPositiveButton("退出", (dialog, which) -> logout());
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    private void logout() {
        EMClient.getInstance().logout(true);
        clearUserData();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the old task, so Back from the login
        // page cannot return to a logged-in screen. finish still ends this activity explicitly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** 清除 UserData.saveUserData 及各页面保存的登录用户数据（保存 null 即删除该键） */
    private void clearUserData() {
        // Strings are saved as null and numbers as 0. A stored login value that is not listed here
        // survives logout, so any new PreManager user field needs a matching line in this method.
        PreManager pre = PreManager.instance(context);
        pre.saveUserId(null);
        pre.saveToken(null);
        pre.saveType(0);
        pre.saveUserRole(null);
        pre.saveUserRoleCode(0);
        pre.savePhone(null);
        pre.saveHeadImage(null);
        pre.saveEaseId(null);
        pre.saveRealName(null);
        pre.saveQrImg(null);
        pre.saveAuthenStatus(0);
        pre.saveOpenId(null);
        pre.saveCurrentProjectId(null);
        pre.saveTempProjectId(null);
        pre.saveCurrentProjectName(null);
        pre.saveCurrentBeProjectId(null);
        pre.saveCurrentBeProjectName(null);
        pre.saveProjectQrImg(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public Object newP() {
        return null;
    }
}
