/*
 * Presenter that sends a new recruitment post to the server and reports back to PushJobActivity.
 * The request passes through the API transformer, the scheduler and the view's lifecycle binding
 * before subscribing. Either outcome lands in the view's addRecruit with a success flag, the reply
 * and the error.
 */
package com.xx.tools.present.recruitment;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.recruitment.activity.PushJobActivity;

/**
 * 发布招工的 presenter：把表单原样交给 addRecruit，结果回到 PushJobActivity.addRecruit。
 */
public class PushJobPresent extends XPresent<PushJobActivity> {

    /**
     * 16 个参数与 RecruitmentOrJobModelService.addRecruit 顺序一致。
     */
    public void addRecruit(String versionName, String userId, String recruitType, String workVocation,
                           String workType, String payType, String jobType, String wagesMin, String wagesMax,
                           String needCount, String treatment, String projectAddress, String detailAddress,
                           String longitude, String latitude, String projectDescribe) {
        // Order of compose steps: the transformer checks the reply, the scheduler sets the
        // threads, and bindToLifecycle ends the subscription when the view's lifecycle ends, so
        // getV() in the callbacks is not reached after that.
        Api.getRecruitmentOrJobModelService().addRecruit(versionName, userId, recruitType, workVocation, workType,
                payType, jobType, wagesMin, wagesMax, needCount, treatment, projectAddress, detailAddress,
                longitude, latitude, projectDescribe)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure passes no reply, only the error.
                        getV().addRecruit(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Success passes the reply with a null error; the reply's own success flag
                        // is not looked at here.
                        getV().addRecruit(true, baseModel, null);
                    }
                });
    }
}
