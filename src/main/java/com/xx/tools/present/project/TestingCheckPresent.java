/*
 * Submits one check for the item named by instrId in a project, with check time, normal flag,
 * attachment and remark, for TestingCheckActivity and reports the outcome through instrCheck as a
 * success flag, a BaseModel and the error.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.TestingCheckActivity;

public class TestingCheckPresent extends XPresent<TestingCheckActivity> {

    /**
     * isNormal and checkTime are strings, so the caller chooses their encoding; nothing here
     * checks any argument before all eight are sent in this order.
     */
    public void instrCheck(String token, String userId, String projectId, String instrId,
                           String checkTime, String isNormal, String attachment,
                           String remark) {
        Api.getWorkModelService().instrCheck(token, userId, projectId, instrId, checkTime,
                isNormal, attachment, remark)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().instrCheck(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().instrCheck(true, baseModel, null);
                    }
                });
    }
}
