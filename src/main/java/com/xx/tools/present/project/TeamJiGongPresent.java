/*
 * Submits one work record entry with its title, remark, location, status, reminder settings, start
 * time and attachment for TeamJiGongActivity and reports the outcome through recordWord. The reply
 * is typed as BaseModel, not as a record bean.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.TeamJiGongActivity;

public class TeamJiGongPresent extends XPresent<TeamJiGongActivity> {

    /**
     * All thirteen parameters are strings passed positionally to the service in this exact order,
     * so a reordering here or at the call site is not caught by the compiler; status, reminder
     * type and times go out as text in whatever format the caller built.
     */
    public void recordWord(String token, String projectId, String userId, String sponsor,
                           String title, String remark, String location, String status,
                           String remindType, String reminderTime, String reminderTarget,
                           String startTime, String attachment) {
        Api.getWorkModelService().recordWord(token, projectId, userId, sponsor, title, remark,
                location, status, remindType, reminderTime, reminderTarget, startTime, attachment)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().recordWord(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().recordWord(true, baseModel, null);
                    }
                });
    }
}
