/*
 * Backs RoleManagerActivity with two work-model requests: listing a project's roles and deleting
 * one role. Each request runs through the API transformer, the scheduler transformer and the
 * activity's lifecycle binding. Its subscriber then calls the view method of the same name with
 * true and the response, or with false, null and the NetError. The presenter does not reload the
 * list after a delete, so calling roleList again is left to the view.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.RoleBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.RoleManagerActivity;

public class RoleMangePresent extends XPresent<RoleManagerActivity> {

    /**
     * Returns all roles of projectId in one RoleBean. No paging arguments are sent.
     */
    public void roleList(String token, String memeberId, String projectId) {
        Api.getWorkModelService().roleList(token, memeberId, projectId)
                .compose(XApi.<RoleBean>getApiTransformer())
                .compose(XApi.<RoleBean>getScheduler())
                .compose(getV().<RoleBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RoleBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().roleList(false, null, error);
                    }

                    @Override
                    public void onNext(RoleBean roleBean) {
                        getV().roleList(true, roleBean, null);
                    }
                });
    }

    /**
     * role_id names the role to remove within projectId. The reply is a BaseModel acknowledgement.
     */
    public void deleProjectRole(String token, String memeberId, String projectId,String role_id) {
        Api.getWorkModelService().deleProjectRole(token, memeberId, projectId,role_id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().deleProjectRole(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().deleProjectRole(true, baseModel, null);
                    }
                });
    }
}
