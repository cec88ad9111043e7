/*
 * Presenter for the chat activity. It makes one service call that sends a message and reports
 * whether it worked through the view's sendMsgByGetui callback. Like the other presenters, it uses
 * the transformer, the scheduler and the lifecycle binding, in that order.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.ChatActivity;

public class ChatPresent extends XPresent<ChatActivity> {
    public void sendMsgByGetui(String message, String title, String hisId, int platform, String token) {
        // The platform code is the only int argument. The other arguments are passed through as
        // strings, without checks.
        Api.getMineModelService().sendMsgByGetui(message, title, hisId, platform, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendMsgByGetui(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel o) {
                        getV().sendMsgByGetui(true, o, null);
                    }
                });
    }
}
