/*
 * Phone-number and WeChat sign-in screen backed by LoginPresent, whose results come into the
 * public methods getVerifyCode, verifyCode, userLogin and wxLogin as a success flag, a model and a
 * NetError. The SMS path sends a code, then verifies it, and verifyCode's success itself starts
 * userLogin. The WeChat path runs ShareSDK authorization, whose onComplete asks the presenter for
 * wxLogin. Both paths end in imLogin, which either opens a sign-up screen or signs into the chat
 * client, saves the user and opens MainActivity. The avi spinner is shown while a request is
 * pending.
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
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;
import com.xx.tools.cache.UserCacheManager;
import com.xx.tools.data.UserData;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.present.login.LoginPresent;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.mine.activity.WebActivity;
import com.xx.tools.util.StringUtils;

import java.util.HashMap;

public class LoginActivity extends XActivity<LoginPresent>implements PlatformActionListener{
    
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
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    /**
     * Avatar URL and open id captured in onComplete and forwarded by wxLogin to the phone-binding
     * screen; empty until WeChat authorization completes.
     */
    String wxIcon ="",openId ="";
    @Override
    public void initData(Bundle savedInstanceState) {
        // The agreement checkbox alone gates the login button: ticking enables it, unticking
        // disables it, and its state before the first change comes from the layout.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                btnLogin.setEnabled(true);
            }else {
                btnLogin.setEnabled(false);
            }
        });
    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    @OnClick({R.id.iv_clear_phone, R.id.tv_send_code, R.id.btn_login,R.id.iv_wx_login,R.id.tv_user_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                editPhone.setText("");
                break;
            case R.id.tv_send_code:
               // An empty phone field stops here with an inline error and no request; the number's
               // format is not checked in this class.
               if (StringUtils.isEmpty(editPhone.getText().toString())){
                   editPhone.setError("请输入手机号码");
                   return;
               }
               avi.setVisibility(View.VISIBLE);
                getP().getVerifyCode(Kits.Package.getVersionName(context),editPhone.getText().toString(),"2");
                break;
            case R.id.btn_login:
               if (StringUtils.isEmpty(editPhone.getText().toString())){
                   editPhone.setError("请输入手机号码");
                   return;
               }
               if (StringUtils.isEmpty(editCode.getText().toString())){
                   editCode.setError("请输入验证码");
                   return;
               }
               avi.setVisibility(View.VISIBLE);
                // Only verifies the code; on success verifyCode() starts userLogin with phone and
                // code read again from the fields.
                getP().verifyCode(Kits.Package.getVersionName(context),editPhone.getText().toString(),editCode.getText().toString());
                break;
            case R.id.iv_wx_login:
                login(Wechat.NAME);
                break;
            case R.id.tv_user_txt:
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                readyGo(WebActivity.class,bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 60-second resend countdown with 1-second ticks. onTick floors the remaining time (42 700 ms
     * shows "42s") and keeps the send text disabled until onFinish restores the retry label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            String time = String.valueOf((int)(l / 1000));
            tvSendCode.setText(time+"s");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled so a pending tick cannot write to tvSendCode after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void getVerifyCode(boolean isSuccess, BaseModel model, NetError error){
        avi.setVisibility(View.GONE);
        if (isSuccess){
            if (model.isSuccess()){
                // The countdown starts only when the server accepted the request; a rejected or
                // failed request leaves the send text enabled for an immediate retry.
                countDownTimer.start();
            }else {
                showToast(model.getMessage(),2);
            }
        }else {
            showToast(error.getErrorMessage(),2);
        }
    }

    public void verifyCode(boolean isSuccess, BaseModel model, NetError error){
        avi.setVisibility(View.GONE);
        if (isSuccess){
            if (model.isSuccess()){
                getP().userLogin(Kits.Package.getVersionName(context),editPhone.getText().toString(),editCode.getText().toString());
            }else {
                showToast(model.getMessage(),2);
            }
        }else {
            showToast(error.getErrorMessage(),2);
        }
    }

    /**
     * Does not hide the spinner itself (verifyCode already did); it is shown again only when the
     * account is accepted and imLogin starts.
     */
    public void userLogin(boolean isSuccess, UserBean model, NetError error){

        if (isSuccess){
            if (model.isSuccess()){
                avi.setVisibility(View.VISIBLE);
                imLogin(model);
            }else {
                showToast(model.getMessage(),2);
            }
        }else {
            showToast(error.getErrorMessage(),2);
        }

    }

    private void imLogin(UserBean model) {
        // isRegist 0 opens SelectedRoleActivity with phone and code instead of chat login; nothing
        // is saved and this screen is not finished.
        if (model.getData().getIsRegist() == 0){
            Bundle bundle = new Bundle();
            bundle.putString("phone",editPhone.getText().toString());
            bundle.putString("code",editCode.getText().toString());
            avi.setVisibility(View.GONE);
            readyGo(SelectedRoleActivity.class,bundle);
        }else {
            // The chat account name is the user id and its password is the phone number; both
            // callbacks move view and navigation work to the UI thread with runOnUiThread.
            EMClient.getInstance().login(model.getData().getUserId()+"",model.getData().getPhone(), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    runOnUiThread(()->{

                        UserData.saveUserData(context,model.getData());
                        UserCacheManager.save(model.getData().getUserId()+"",model.getData().getRealName(),model.getData().getHeadImage());

                        readyGo(MainActivity.class);
                        avi.setVisibility(View.GONE);
                        finish();
                    });
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(final int code, final String message) {
                    // A chat login failure still completes app login: the user is saved and
                    // MainActivity opened as on success, with only a toast added.
                    runOnUiThread(()->{
                        String error = code +":" + message;
                        showToast("登录聊天服务器失败",2);

                        UserData.saveUserData(context,model.getData());
                        UserCacheManager.save(model.getData().getUserId()+"",model.getData().getRealName(),model.getData().getHeadImage());

                        readyGo(MainActivity.class);
                        avi.setVisibility(View.GONE);
                        finish();
                    });
                }
            });
        }
    }

    /**
     * Starts ShareSDK authorization for the named platform with SSO off; its result arrives in
     * this class's onComplete, onError or onCancel.
     */
    private void login(String platformName) {
        avi.setVisibility(View.VISIBLE);
        Platform plat = ShareSDK.getPlatform(platformName);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(this);
        ShareSDK.setActivity(this);
        plat.authorize();
        plat.showUser(null);  //执行登录，登录后在回调里面获取用户资料
    }
    /**
     * An unregistered WeChat account (isRegist 0) goes to WechatLoginBindPhoneActivity with the
     * openId and wxIcon from onComplete; a registered one goes through imLogin with the spinner
     * shown again.
     */
    public void wxLogin(boolean isSuccess, UserBean model, NetError error){
        avi.setVisibility(View.GONE);
        if (isSuccess){
            if (model.isSuccess()){
                if (model.getData().getIsRegist() == 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("openId",openId);
                    bundle.putString("wxIcon",wxIcon);
                    readyGo(WechatLoginBindPhoneActivity.class,bundle);
                }else {
                    imLogin(model);
                    avi.setVisibility(View.VISIBLE);
                }
            }else {
                showToast(model.getMessage(),2);
            }
        }else {
            showToast(error.getErrorMessage(),2);
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only action code 8 is acted on; its map supplies headimgurl and openid, kept in fields
        // for wxLogin's result.
        if(i== 8){
            wxIcon = (String)hashMap.get("headimgurl");
            openId = (String)hashMap.get("openid");
            getP().wxLogin(Kits.Package.getVersionName(context),openId,wxIcon);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failure and cancel both hide the spinner shown by login(); only failure shows a toast.
        showToast("错误"+throwable.getMessage(),2);
        avi.setVisibility(View.GONE);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        avi.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

}
