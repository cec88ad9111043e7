/*
 * Backs InGroupActivity with two mine-service requests: adding members to a group and fetching the
 * group's details. Both follow one pattern: call the service, apply the XApi transformer and
 * scheduler, bind to the activity lifecycle, then forward the result to the view method of the
 * same name with a success flag. Nothing is cached or chained, so a screen that wants fresh
 * details after adding members has to call groupDetail itself once addGroupMember reports success.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.GroupDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.InGroupActivity;

public class GroupInfoPresent extends XPresent<InGroupActivity> {

    /**
     * uids is a single String sent as is; any joining of several ids happens before this call.
     */
    public void addGroupMember(String userId, String companyId, String teamId, String uids) {
        Api.getMineModelService().addGroupMember(userId, companyId, teamId, uids)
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

    public void groupDetail(String userId, String companyId, String teamId) {
        Api.getMineModelService().groupDetail(userId, companyId, teamId)
                .compose(XApi.<GroupDetailBean>getApiTransformer())
                .compose(XApi.<GroupDetailBean>getScheduler())
                .compose(getV().<GroupDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().groupDetail(false, null, error);
                    }

                    @Override
                    public void onNext(GroupDetailBean baseModel) {
                        getV().groupDetail(true, baseModel, null);
                    }
                });
    }
}
