/*
 * Fetches a WorkCountBean for the given id from the work-model service. It reports the result to
 * the approval activity as a success flag, the bean and the error.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ApprovalActivity;

public class ApprovalCountPresent extends XPresent<ApprovalActivity> {

    /**
     * Failure calls the same view method with a null bean, so the activity's handler must check
     * the flag before reading any counts.
     */
    public void waitWorkCount(String userId, String token,String id){
        Api.getWorkModelService().waitWorkCount(userId,token,id)
                .compose(XApi.<WorkCountBean>getApiTransformer())
                .compose(XApi.<WorkCountBean>getScheduler())
                .compose(getV().<WorkCountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WorkCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().waitWorkCount(false,null,error);
                    }

                    @Override
                    public void onNext(WorkCountBean workCountBean) {
                        getV().waitWorkCount(true,workCountBean,null);
                    }
                });
    }
}
