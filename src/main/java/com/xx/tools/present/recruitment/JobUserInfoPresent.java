/*
 * Loads one job seeker's detail record by id for JobHuntingInfoActivity through the
 * recruitment-or-job service. The single request passes through the API transformer, the scheduler
 * and the lifecycle binding. The activity's jobUserDetail then receives (true, bean, null) or
 * (false, null, error).
 */
package com.xx.tools.present.recruitment;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.JobUserDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.recruitment.activity.JobHuntingInfoActivity;

public class JobUserInfoPresent extends XPresent<JobHuntingInfoActivity> {

    public void jobUserDetail(String member, String mobile, String id) {
        // member, mobile and id go to the service unchanged, and this method checks none of them.
        Api.getRecruitmentOrJobModelService().jobUserDetail(member, mobile, id)
                .compose(XApi.<JobUserDetailBean>getApiTransformer())
                .compose(XApi.<JobUserDetailBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<JobUserDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().jobUserDetail(false, null, error);
                    }

                    @Override
                    public void onNext(JobUserDetailBean jobUserDetailBean) {
                        getV().jobUserDetail(true, jobUserDetailBean, null);
                    }
                });
    }

}
