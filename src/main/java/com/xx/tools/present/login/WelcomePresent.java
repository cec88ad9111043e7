/*
 * Presenter for the welcome activity. It loads index settings and checks for an app update, and
 * each result goes back through the view method of the same name. Both chains apply the API
 * transformer and then the scheduler, but only indexSetList also binds to the activity's
 * lifecycle.
 */
package com.xx.tools.present.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.VersionBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.start.activity.WelcomeActivity;

public class WelcomePresent extends XPresent<WelcomeActivity> {
    /**
     * Like the login presenters, this call is bound to the view's lifecycle, so no callback reaches
     * a screen that has gone away.
     */
    public void indexSetList(String token, String pixelRatio) {
        Api.getMineModelService().indexSetList(token, pixelRatio)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .compose(getV().<IndexSetBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetBean o) {
                        getV().indexSetList(true, o, null);
                    }
                });
    }
    public void appUpdate(String updateType, String token, int pixelRatio) {
        // This chain has no bindToLifecycle step, so the request keeps running after the activity
        // finishes.
        Api.getMineModelService().appUpdate(updateType, token, pixelRatio)
                .compose(XApi.<VersionBean>getApiTransformer())
                .compose(XApi.<VersionBean>getScheduler())
                .subscribe(new ApiSubscriber<VersionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Because of that, getV() is read only when a result arrives, not while
                        // the request is being built.
                        getV().appUpdate(false, null, error);
                    }

                    @Override
                    public void onNext(VersionBean o) {
                        getV().appUpdate(true, o, null);
                    }
                });
    }
}
