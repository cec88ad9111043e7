/*
 * Loads the group records of a project between two dates for TeamDiaryActivity and reports them
 * through groupRecord, passing a null bean on failure and a null error on success.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.GroupRecordBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.TeamDiaryActivity;

public class TeamDiaryPresent extends XPresent<TeamDiaryActivity> {

    /**
     * The date strings are sent as they are; this method does not parse them or check that
     * startDate comes before endDate, so any such check falls to the caller or the server.
     */
    public void groupRecord(String token, String userId, String projectId, String startDate, String endDate) {
        Api.getWorkModelService().groupRecord(token, userId, projectId, startDate, endDate)
                .compose(XApi.<GroupRecordBean>getApiTransformer())
                .compose(XApi.<GroupRecordBean>getScheduler())
                .compose(getV().<GroupRecordBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupRecordBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().groupRecord(false, null, error);
                    }

                    @Override
                    public void onNext(GroupRecordBean groupRecordBean) {
                        getV().groupRecord(true, groupRecordBean, null);
                    }
                });
    }
}
