/*
 * Backs the add-group-member screen with two calls: one adds a user to a team and one looks users
 * up by name. Each request runs through the library's API, scheduler and lifecycle transformers.
 * Each ends in a single view callback taking a success flag, the bean or null, and the error or
 * null.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.AddGroupMemberActivity;

public class AddGroupMemberPresent extends XPresent<AddGroupMemberActivity> {

    /**
     * The id is the user to add and teamId the target team, both sent to the mine-model service.
     * The reply is a plain BaseModel.
     */
    public void addGroupMember(String userId, String token, String id, String teamId) {
        Api.getMineModelService().addGroupMember(userId, token, id, teamId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addGroupMember(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addGroupMember(true, baseModel, null);
                    }
                });
    }

    /**
     * Search results arrive as a UserListBean. Nothing is cached here, so each call issues a fresh
     * request.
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
