/*
 * Serves the address-book group screen. It adds a member to a chat team and searches users by
 * name, each through the same transformer and lifecycle chain. Results go to the activity's
 * same-named method as a success flag, the bean and the error. One of the bean and the error is
 * always null.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.AddressBookGroupActivity;

public class AddGroupBookPresent extends XPresent<AddressBookGroupActivity> {

    /**
     * Uses the mine-model service rather than the work-model one. memberId and teamId are
     * forwarded unchanged and in that order, and the reply is a plain BaseModel.
     */
    public void addGroupMember(String userId, String token,String memberId,String teamId) {
        Api.getMineModelService().addGroupMember(userId, token, memberId, teamId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addGroupMember(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addGroupMember(true,baseModel,null);
                    }
                });

    }

    /**
     * Same search request as the other address-book presenters. The activity receives a
     * UserListBean on success and a null bean with the error on failure.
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

}
