/*
 * Lets the user pick one of three roles, asks for a real name in a dialog, and then either changes
 * the role of a stored user or registers a new account, depending on the "type" extra read in
 * initData. Each role row sets userType before opening the dialog, and the dialog's confirm button
 * reads that field when it sends the request through RegisterPresent. userRegist and updateRole
 * take a result as a success flag, a UserBean and a NetError. On success both end in imLogin,
 * which saves the user, logs into EMClient and opens MainActivity whether that chat login succeeds
 * or fails.
 */
package com.xx.tools.ui.start.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.xx.tools.R;
import com.xx.tools.cache.UserCacheManager;
import com.xx.tools.data.PreManager;
import com.xx.tools.data.UserData;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.present.login.RegisterPresent;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.util.StringUtils;

/**
 * 选择角色
 */
public class SelectedRoleActivity extends XActivity<RegisterPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * initData replaces these "" defaults through getStringExtra, which yields null when an extra
     * is absent, so openId can be null when showDialog checks it.
     */
    private String code = "";
    private String openId = "";
    private String wxIcon = "";
    private String phone;
    /**
     * -1 selects the role-change flow for an already stored user. Any other value, including the
     * default 0 when the extra is missing, selects registration.
     */
    private int type;
    /**
     * Role code from the last row tapped (0, 1 or 2). It is read only when confirm is pressed and
     * is sent as a string, e.g. 1 becomes "1".
     */
    private int userType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selected_role;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择角色");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        openId = getIntent().getStringExtra("openId");
        wxIcon = getIntent().getStringExtra("wxIcon");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public RegisterPresent newP() {
        return new RegisterPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.rl_project_manager, R.id.rl_team_leader, R.id.rl_worker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // In the -1 flow, back opens LoginActivity before this screen closes; otherwise
                // back only closes it.
                if (type == -1) {
                    readyGo(LoginActivity.class);
                }
                finish();
                break;
            case R.id.rl_project_manager:
                userType = 0;
                showDialog("项目管理人员");
                break;
            case R.id.rl_team_leader:
                userType = 1;
                showDialog("班组长/工头");
                break;
            case R.id.rl_worker:
                userType = 2;
                showDialog("工人");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 插入真实姓名
     */
    private void showDialog(String s) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_insert_realname, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled, so it closes only through its cancel or confirm button.
        dialog.setCancelable(false);
        dialog.show();
        TextView tvRole = view.findViewById(R.id.tv_role);
        tvRole.setText(s);
        TextInputEditText editText = view.findViewById(R.id.edit_name);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.btn_config).setOnClickListener(v -> {
            // An empty name keeps the dialog open with a toast. The dialog is dismissed before any
            // request is sent.
            if (StringUtils.isEmpty(editText.getText().toString())) {
                showToast("请输入真实姓名", 1);
            } else {
                dialog.dismiss();
                if (type == -1) {
                    // The role-change request carries only the version name, the stored user id
                    // and the role; the typed name is not sent.
                    getP().updateRole(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), userType + "");
                } else {
                    // Without an openId, registration sends empty strings in place of openId and
                    // wxIcon.
                    if (StringUtils.isEmpty(openId)) {
                        getP().userRegist(Kits.Package.getVersionName(context), phone, code, userType + "", editText.getText().toString(), "", "");
                    } else {
                        getP().userRegist(Kits.Package.getVersionName(context), phone, code, userType + "", editText.getText().toString(), openId, wxIcon);
                    }
                }
            }
        });
    }

    /**
     * The transport result is checked first and the server's own flag second. Either failure shows
     * a toast and leaves this screen open, so the user can pick a role again.
     */
    public void userRegist(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                imLogin(bean);
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    public void updateRole(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                // The returned user is saved here as well as in both imLogin callbacks.
                UserData.saveUserData(context, bean.getData());
                imLogin(bean);
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * 登录IM
     */
    private void imLogin(UserBean bean) {
        // The user id as a string and the phone are the login arguments. Work that touches views
        // or starts activities is posted with runOnUiThread.
        EMClient.getInstance().login(bean.getData().getUserId() + "", bean.getData().getPhone(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before the screen moves on to MainActivity.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(() -> {
                    UserData.saveUserData(context, bean.getData());
                    UserCacheManager.save(bean.getData().getUserId() + "", bean.getData().getRealName(), bean.getData().getHeadImage());
                    readyGo(MainActivity.class);
                    finish();
                });
            }

            @Override
            public void onError(int code, String message) {
                // A failed chat login still saves the user, fills UserCacheManager and enters
                // MainActivity; the only difference is the toast.
                runOnUiThread(() -> {
                    String msg = code + ":" + message;
                    showToast("登录聊天服务器失败", 2);
                    UserData.saveUserData(context, bean.getData());
                    UserCacheManager.save(bean.getData().getUserId() + "", bean.getData().getRealName(), bean.getData().getHeadImage());
                    readyGo(MainActivity.class);
                    finish();
                });

            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
