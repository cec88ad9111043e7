/*
 * Requests sign detail for one user, project and date and passes the outcome to
 * SignUserActivity.signDetail as a success flag, the bean and the error, with a null bean on
 * failure and a null error on success.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SignDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.SignUserActivity;

public class SignUserPresent extends XPresent<SignUserActivity> {

    public void signDetail(String token, String userId, String projectId, String date) {
        // The api transformer sends responses the model reports as failed to onFail, the scheduler
        // runs the call off the main thread and delivers results on it, and the lifecycle binding
        // stops delivery when the activity's lifecycle ends.
        Api.getWorkModelService().signDetail(token, userId, projectId, date)
                .compose(XApi.<SignDetailBean>getApiTransformer())
                .compose(XApi.<SignDetailBean>getScheduler())
                .compose(getV().<SignDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SignDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().signDetail(false, null, error);
                    }

                    @Override
                    public void onNext(SignDetailBean signDetailBean) {
                        getV().signDetail(true, signDetailBean, null);
                    }
                });
    }
}
