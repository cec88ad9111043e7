/*
 * Loads the work records for one workerId in a project for TeamDiaryInfoActivity and reports them
 * through userRecordWork as a success flag, the bean and the error.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.UserRecordWorkBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.TeamDiaryInfoActivity;

public class TeamDiaryUserPresent extends XPresent<TeamDiaryInfoActivity> {

    /**
     * userId and workerId are both plain strings forwarded in that order, so swapping them at a
     * call site still compiles but sends a different request; date and endTime are likewise passed
     * on unparsed.
     */
    public void userRecordWork(String token, String userId, String projectId, String workerId,
                               String date, String endTime) {
        Api.getWorkModelService().userRecordWork(token, userId, projectId, workerId, date, endTime)
                .compose(XApi.<UserRecordWorkBean>getApiTransformer())
                .compose(XApi.<UserRecordWorkBean>getScheduler())
                .compose(getV().<UserRecordWorkBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserRecordWorkBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().userRecordWork(false, null, error);
                    }

                    @Override
                    public void onNext(UserRecordWorkBean userRecordWorkBean) {
                        getV().userRecordWork(true, userRecordWorkBean, null);
                    }
                });
    }
}
