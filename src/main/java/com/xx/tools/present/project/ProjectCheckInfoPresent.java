/*
 * Fetches one rectification's detail by projectId and checkId and returns the CheckDetailBean, or
 * the NetError, through the activity's checkDetail callback as (success flag, result, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.CheckDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectCheckInfoActivity;

public class ProjectCheckInfoPresent extends XPresent<ProjectCheckInfoActivity> {

    //整改详情
    public void checkDetail(String token, String userId, String projectId, String checkId) {
        // Both ids are sent together with the caller's token and userId.
        Api.getWorkModelService().checkDetail(token, userId, projectId, checkId)
                .compose(XApi.<CheckDetailBean>getApiTransformer())
                .compose(XApi.<CheckDetailBean>getScheduler())
                .compose(getV().<CheckDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CheckDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the detail bean is null.
                        getV().checkDetail(false, null, error);
                    }

                    @Override
                    public void onNext(CheckDetailBean model) {
                        getV().checkDetail(true, model, null);
                    }
                });
    }
}
