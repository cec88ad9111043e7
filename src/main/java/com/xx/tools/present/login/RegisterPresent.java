/*
 * Presenter for the role-selection activity. It sends a registration request and a role-update
 * request, and both return a UserBean through the view's method of the same name. Each chain
 * applies the API transformer, the scheduler and the activity's lifecycle binding before
 * subscribing. Any error reaches the view as a NetError with null data.
 */
package com.xx.tools.present.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.UserBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.start.activity.SelectedRoleActivity;

public class RegisterPresent extends XPresent<SelectedRoleActivity> {

    public void userRegist(String userName, String realName, String password, String agencyId,
                           String workIdentity, String workType, String workDetailId) {
        // All seven strings are passed to the service in the order they are declared, so the
        // parameter order here must match the service signature.
        Api.getLoginModelService().userRegist(userName, realName, password, agencyId, workIdentity, workType, workDetailId)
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

    public void updateRole(String updateUser, String roleId, String token) {
        // The token is passed last, after the user and role id. A successful response replaces
        // nothing here and is simply handed to the view as a UserBean.
        Api.getLoginModelService().updateRole(updateUser, roleId, token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateRole(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean o) {
                        getV().updateRole(true, o, null);
                    }
                });
    }
}
