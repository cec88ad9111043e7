/*
 * Supports adding members to a project: it searches users by name and submits member ids with
 * remarks for a project. Both calls report through the activity's same-named method with a success
 * flag, the response bean and the error. The activity must therefore check the flag before using
 * the bean.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.AddMemberActivity;

public class AddMemberPresent extends XPresent<AddMemberActivity> {
    /**
     * The project id, memberIds and remarks are forwarded unchanged. The presenter does no
     * validation, so empty values reach the service as they are.
     */
    public void mAddProjectMember(String userId, String token, String id, String memberIds, String remarks) {
        Api.getWorkModelService().mAddProjectMember(userId, token, id, memberIds, remarks)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().mAddProjectMember(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().mAddProjectMember(true, baseModel, null);
                    }
                });
    }

    /**
     * Same shape as the other searchUser presenters, delivering a UserListBean or an error to this
     * activity.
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
