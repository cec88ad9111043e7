/*
 * Fetches one group's details from the mine service for GroupQRCodeActivity. groupDetail runs the
 * call through the XApi transformer, scheduler and activity lifecycle binding, then hands the view
 * either true with the GroupDetailBean or false with null and the NetError, keeping nothing
 * itself.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.GroupDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.GroupQRCodeActivity;

public class GroupQRCodePresent extends XPresent<GroupQRCodeActivity> {

    /**
     * Each call starts a new request; repeated calls are not merged or skipped.
     */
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
