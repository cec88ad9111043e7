/*
 * Ties a phone number to a login that arrived with openId and wxIcon extras. The user requests a
 * verification code, enters it, and the screen then registers or logs in based on the server's
 * answer. The agreement checkbox enables the login button, a 60-second CountDownTimer blocks
 * resending the code, and LoginBindPhonePresent carries every request. The result handlers chain
 * the steps. wxVerifyCode picks registration when its data is 0 and login otherwise. Registration
 * ends in the chat login and MainActivity, while a successful login moves on to
 * SelectedRoleActivity.
 */
package com.xx.tools.ui.start.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.xx.tools.data.UserData;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.mobel.WXVerifyCodeBean;
import com.xx.tools.present.login.LoginBindPhonePresent;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.mine.activity.WebActivity;
import com.xx.tools.util.StringUtils;

/**
 * 绑定手机号
 */
public class WechatLoginBindPhoneActivity extends XActivity<LoginBindPhonePresent> {
    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String openId = "";
    private String wxIcon = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("绑定手机号");
        // The login button follows the checkbox. Its state before the first change comes from the
        // layout, not from this code.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnLogin.setEnabled(isChecked);
        });
        // getStringExtra replaces the "" defaults with null when an extra is absent.
        openId = getIntent().getStringExtra("openId");
        wxIcon = getIntent().getStringExtra("wxIcon");

    }

    @Override
    public LoginBindPhonePresent newP() {
        return new LoginBindPhonePresent();
    }

    @OnClick({R.id.iv_clear_phone, R.id.tv_send_code, R.id.btn_login, R.id.tv_user_txt, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                editPhone.setText("");
                break;
            case R.id.tv_send_code:
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                } else {
                    // Only emptiness is checked before the code request; the number's format is
                    // not checked here.
                    getP().getVerifyCode(Kits.Package.getVersionName(context), editPhone.getText().toString(), "3");
                }
                break;
            case R.id.btn_login:
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                } else if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                } else {
                    // Both fields must be non-empty. The code goes to wxVerifyCode first, and the
                    // handler of that result decides between registration and login.
                    getP().wxVerifyCode(Kits.Package.getVersionName(context), editPhone.getText().toString(), editCode.getText().toString());
                }
                break;
            case R.id.tv_user_txt:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.iv_title_back:
                finish();

                break;
        }
    }

    /**
     * 倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        // Ticks every 1000 ms for 60000 ms, with l as the remaining time. For example, l = 59998
        // gives 59998 / 1000 = 59 after the int cast, so the label shows "59s". Disabling on every
        // tick keeps the label locked until onFinish.
        @Override
        public void onTick(long l) {
            String sec = String.valueOf((int) (l / 1000));
            tvSendCode.setText(sec + "s");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Resending is allowed again once the full minute has passed.
            tvSendCode.setText("重新获取");
            tvSendCode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled here so that no tick or finish touches the views after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(boolean isSuccess, BaseModel impressBean, NetError error) {
        if (isSuccess) {
            if (impressBean.isSuccess()) {
                // The countdown starts only after the server accepts the request, so after a
                // failure the send label stays usable.
                countDownTimer.start();
            } else {
                showToast(impressBean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    public void wxVerifyCode(boolean isSuccess, WXVerifyCodeBean impressBean, NetError error) {
        if (isSuccess) {
            if (impressBean.isSuccess()) {
                // A data value of 0 registers with the fixed values "5" and "PARTY" plus openId
                // and wxIcon. Any other value logs in with the phone and code.
                if (impressBean.getData() == 0) {
                    getP().userRegist(Kits.Package.getVersionName(context), editPhone.getText().toString(), editCode.getText().toString(), "5", "PARTY", openId, wxIcon);
                } else {
                    getP().userLogin(Kits.Package.getVersionName(context), editPhone.getText().toString(), editCode.getText().toString());
                }
            } else {
                showToast(impressBean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * A successful login does not enter the app from here. It passes phone, code, openId and
     * wxIcon to SelectedRoleActivity without a type extra, so that screen takes its registration
     * path with type 0.
     */
    public void userLogin(boolean isSuccess, UserBean impressBean, NetError error) {
        if (isSuccess) {
            if (impressBean.isSuccess()) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", editPhone.getText().toString());
                bundle.putString("code", editCode.getText().toString());
                bundle.putString("openId", openId);
                bundle.putString("wxIcon", wxIcon);
                readyGo(SelectedRoleActivity.class, bundle);
                finish();
            } else {
                showToast(impressBean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Successful registration goes straight to the chat login; failures only show a toast.
     */
    public void userRegist(boolean isSuccess, UserBean impressBean, NetError error) {
        if (isSuccess) {
            if (impressBean.isSuccess()) {
                imLogin(impressBean);
            } else {
                showToast(impressBean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * 登录IM
     */
    private void imLogin(UserBean bean) {
        // The user id and phone are the chat login arguments. Both callbacks save the user, cache
        // the name and head image, open MainActivity and finish, with the UI work posted to the
        // main thread.
        EMClient.getInstance().login(bean.getData().getUserId() + "", bean.getData().getPhone(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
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
                // An error still lets the user in; the only difference is the toast about the chat
                // server.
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
