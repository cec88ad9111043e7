/*
 * Runs a user search for SearchUserActivity and hands the outcome to the view's searchUser
 * callback as a success flag, the bean or null, and the error or null.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.UserListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.SearchUserActivity;

public class SearchUserPresent extends XPresent<SearchUserActivity> {

    /**
     * description: 搜索用户
     */
    public void searchUser(String token, String keyword, String userId) {
        // keyword goes to the service unchanged, so an empty keyword is not filtered here.
        // bindToLifecycle ties the subscription to the activity, so a reply that arrives after
        // teardown is not delivered.
        Api.getWorkModelService().searchUser(token, keyword, userId).compose(
                XApi.<UserListBean>getApiTransformer()).compose(
                XApi.<UserListBean>getScheduler()).compose(
                getV().<UserListBean>bindToLifecycle()).subscribe(
                new ApiSubscriber<UserListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().searchUser(false, null, error);
                    }

                    @Override
                    public void onNext(UserListBean result) {
                        getV().searchUser(true, result, null);
                    }
                });
    }
}
