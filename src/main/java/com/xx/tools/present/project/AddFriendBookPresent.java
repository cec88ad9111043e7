/*
 * Backs the address-book add-friend screen with two independent requests: searching users by name
 * and sending an invitation to one user by id. Both report to the activity through a same-named
 * method taking a success flag, the response bean and the error. The bean is null on failure and
 * the error is null on success.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.AddressBookAddFriendActivity;

public class AddFriendBookPresent extends XPresent<AddressBookAddFriendActivity> {

    /**
     * Returns matches as a UserListBean. The search text is forwarded unchanged, so the presenter
     * does no trimming or empty-name check.
     */
    public void searchUser(String userId, String token, String name) {
        Api.getWorkModelService().searchUser(userId, token, name)
                .compose(XApi.<UserListBean>getApiTransformer())
                .compose(XApi.<UserListBean>getScheduler())
                .compose(getV().<UserListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().searchUser(false, null, error);
                    }

                    @Override
                    public void onNext(UserListBean userListBean) {
                        getV().searchUser(true, userListBean, null);
                    }
                });
    }

    /**
     * The id is forwarded unchanged. The reply is a plain BaseModel, so the success flag is the
     * main result the activity acts on.
     */
    public void sendInvit(String userId, String token, String id) {
        Api.getWorkModelService().sendInvit(userId, token, id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendInvit(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().sendInvit(true, baseModel, null);
                    }
                });
    }
}
