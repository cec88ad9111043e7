/*
 * Loads the detail for one instrId in a project for TestingInfoActivity and reports it through
 * instrDetail as a success flag, an InstrInfoBean and the error.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.InstrInfoBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.TestingInfoActivity;

public class TestingInfoPresent extends XPresent<TestingInfoActivity> {

    public void instrDetail(String token, String userId, String projectId, String instrId) {
        Api.getWorkModelService().instrDetail(token, userId, projectId, instrId)
                .compose(XApi.<InstrInfoBean>getApiTransformer())
                .compose(XApi.<InstrInfoBean>getScheduler())
                .compose(getV().<InstrInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<InstrInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Any failure, from the network or from the api transformer rejecting the
                        // response, reaches the view with a null bean, so the activity must check
                        // the flag before using it.
                        getV().instrDetail(false, null, error);
                    }

                    @Override
                    public void onNext(InstrInfoBean instrInfoBean) {
                        getV().instrDetail(true, instrInfoBean, null);
                    }
                });
    }
}
