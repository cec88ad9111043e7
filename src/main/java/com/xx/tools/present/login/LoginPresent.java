/*
 * Presenter for the login activity. Its four methods each send one request through the login
 * service and give the result back to the view method of the same name. The chain is always the
 * API transformer, then the scheduler, then the lifecycle binding, so callbacks arrive on the
 * scheduler's thread only while the activity's lifecycle is still active. Success passes (true,
 * data, null) and failure passes (false, null, error). The presenter keeps no state between calls,
 * so requests are independent and may overlap.
 */
package com.xx.tools.present.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.start.activity.LoginActivity;

public class LoginPresent extends XPresent<LoginActivity> {
    public void getVerifyCode(String userName, String codeType, String token) {
        // getV() is called right away for bindToLifecycle, so this method needs an attached view
        // at the time it is called, not only when the response comes back.
        Api.getLoginModelService().getVerifyCode(userName, codeType, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().getVerifyCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel o) {
                        getV().getVerifyCode(true, o, null);
                    }
                });
    }

    /**
     * Sends the user's code together with the code type and reports only success or failure
     * through a BaseModel. No parsed payload is kept here.
     */
    public void verifyCode(String userName, String code, String codeType) {
        Api.getLoginModelService().verifyCode(userName, code, codeType)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().verifyCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel o) {
                        getV().verifyCode(true, o, null);
                    }
                });
    }

    public void userLogin(String userName, String password, String appType) {
        // This chain is the same as userLogin in the bind-phone presenter, but here the result
        // goes to LoginActivity.userLogin.
        Api.getLoginModelService().userLogin(userName, password, appType)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().userLogin(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean o) {
                        getV().userLogin(true, o, null);
                    }
                });
    }

    /**
     * Sends an openId in place of a password and returns a UserBean through the same
     * success/failure pair used by userLogin.
     */
    public void wxLogin(String userName, String wechatOpenId, String appType) {
        Api.getLoginModelService().wxLogin(userName, wechatOpenId, appType)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().wxLogin(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean o) {
                        getV().wxLogin(true, o, null);
                    }
                });
    }
}
