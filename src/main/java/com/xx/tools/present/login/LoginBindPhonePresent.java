/*
 * Presenter for the bind-phone activity. Each public method starts one request on the login
 * service and reports the outcome to the activity through the view method of the same name. Every
 * request goes through the API transformer, then the scheduler, then the view's lifecycle binding,
 * and ends in an ApiSubscriber. That subscriber calls the view with (true, data, null) on success
 * or (false, null, error) on failure. The class keeps no fields, so the only shared state is the
 * attached view that getV() returns.
 */
package com.xx.tools.present.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.mobel.WXVerifyCodeBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.start.activity.WechatLoginBindPhoneActivity;

public class LoginBindPhonePresent extends XPresent<WechatLoginBindPhoneActivity> {
    public void getVerifyCode(String userName, String codeType, String token) {
        // getV() is read here, while the request is being built, so that the stream can be bound
        // to the activity's lifecycle. A view must therefore already be attached when this method
        // is called, and the stream ends once that lifecycle event arrives.
        Api.getLoginModelService().getVerifyCode(userName, codeType, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Any failure reaches the view as a NetError with the data set to null, so
                        // the view has to check the flag before it reads the data.
                        getV().getVerifyCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel o) {
                        getV().getVerifyCode(true, o, null);
                    }
                });
    }

    /**
     * This method has the same shape as getVerifyCode but calls a different service method, and
     * its result type is WXVerifyCodeBean rather than a plain BaseModel.
     */
    public void wxVerifyCode(String userName, String codeType, String token) {
        Api.getLoginModelService().wxVerifyCode(userName, codeType, token)
                .compose(XApi.<WXVerifyCodeBean>getApiTransformer())
                .compose(XApi.<WXVerifyCodeBean>getScheduler())
                .compose(getV().<WXVerifyCodeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WXVerifyCodeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().wxVerifyCode(false, null, error);
                    }

                    @Override
                    public void onNext(WXVerifyCodeBean o) {
                        getV().wxVerifyCode(true, o, null);
                    }
                });
    }

    public void userLogin(String userName, String password, String appType) {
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

    public void userRegist(String userName, String realName, String password, String workIdentity,
                           String constactInfo, String wechatOpenId, String code) {
        // The seven strings are passed by position. Their order must match the service method,
        // because swapping two of them would still compile.
        Api.getLoginModelService().userRegist(userName, realName, password, workIdentity, constactInfo, wechatOpenId, code)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().userRegist(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean o) {
                        getV().userRegist(true, o, null);
                    }
                });
    }
}
