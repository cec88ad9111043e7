/*
 * Fetches one notice's detail by noticeId and hands the parsed MessageInfoBean, or the NetError,
 * to the activity's noticeDetail callback.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.MessageInfoBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.MessageInfoActivity;

public class MessageInfoPresent extends XPresent<MessageInfoActivity> {

    //消息详情
    public void noticeDetail(String token, String userId, String noticeId) {
        // Calling this again starts an independent request, and each request delivers its own
        // callback.
        Api.getWorkModelService().noticeDetail(token, userId, noticeId)
                .compose(XApi.<MessageInfoBean>getApiTransformer())
                .compose(XApi.<MessageInfoBean>getScheduler())
                .compose(getV().<MessageInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // In every callback here exactly one of the bean and the error is
                        // non-null.
                        getV().noticeDetail(false, null, error);
                    }

                    @Override
                    public void onNext(MessageInfoBean model) {
                        getV().noticeDetail(true, model, null);
                    }
                });
    }
}
