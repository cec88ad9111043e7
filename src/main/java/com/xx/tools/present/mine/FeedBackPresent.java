/*
 * Presenter for the feedback activity. It posts the feedback text with a page value and token,
 * then reports the outcome through the view's feedBack callback. The response is bound to the
 * activity's lifecycle.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.mine.activity.FeedBackActivity;

public class FeedBackPresent extends XPresent<FeedBackActivity> {
    public void feedBack(String feedbackContent, String page, String token) {
        // Nothing is validated here. An empty or null feedbackContent is sent as given, and any
        // rejection comes back through onFail.
        Api.getMineModelService().feedBack(feedbackContent, page, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().feedBack(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel o) {
                        getV().feedBack(true, o, null);
                    }
                });
    }
}
