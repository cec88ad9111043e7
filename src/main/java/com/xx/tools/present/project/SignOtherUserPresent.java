/*
 * Loads one sign record's detail for SignOtherUserActivity and returns it through the view's
 * signDetail callback. The chain composes XApi's API and scheduler transformers and the activity's
 * lifecycle binding before it subscribes.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SignDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.SignOtherUserActivity;

public class SignOtherUserPresent extends XPresent<SignOtherUserActivity> {
    /**
     * The four string arguments are forwarded in this order, so the caller must keep id and
     * projectId in their places.
     */
    public void signDetail(String token, String userId, String id
            , String projectId) {
        Api.getWorkModelService().signDetail(token, userId, id, projectId).compose(XApi.<SignDetailBean>getApiTransformer())
                .compose(XApi.<SignDetailBean>getScheduler()).compose(getV().<SignDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SignDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, a null bean and the error.
                        getV().signDetail(false, null, error);
                    }

                    @Override
                    public void onNext(SignDetailBean result) {
                        getV().signDetail(true, result, null);
                    }
                });
    }
}
