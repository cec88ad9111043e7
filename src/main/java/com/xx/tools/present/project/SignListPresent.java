/*
 * Loads the group sign list for SignListActivity and returns it through the view's groupSigns
 * callback. The chain composes XApi's API and scheduler transformers and the activity's lifecycle
 * binding before it subscribes.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.GroupSignsBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.SignListActivity;

public class SignListPresent extends XPresent<SignListActivity> {
    /**
     * createdAtOrder is forwarded as a plain string with no validation, so the caller must pass a
     * value the service accepts.
     */
    public void groupSigns(String token, String projectId, String projectGroupId
            , String createdAtOrder) {
        Api.getWorkModelService().groupSigns(token, projectId, projectGroupId, createdAtOrder)
                .compose(XApi.<GroupSignsBean>getApiTransformer())
                .compose(XApi.<GroupSignsBean>getScheduler())
                .compose(getV().<GroupSignsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupSignsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure hands false, a null GroupSignsBean and the error to the view.
                        getV().groupSigns(false, null, error);
                    }

                    @Override
                    public void onNext(GroupSignsBean result) {
                        getV().groupSigns(true, result, null);
                    }
                });
    }
}
