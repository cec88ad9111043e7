/*
 * Loads a single notice by id for SystemInfoActivity and reports it through noticeDetail, with the
 * same request chain and flag, bean, error contract as the other presenters in this package.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.MessageInfoBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.SystemInfoActivity;

public class SystemInfoPresent extends XPresent<SystemInfoActivity> {

    public void noticeDetail(String token, String userId, String noticeId) {
        Api.getWorkModelService().noticeDetail(token, userId, noticeId)
                .compose(XApi.<MessageInfoBean>getApiTransformer())
                .compose(XApi.<MessageInfoBean>getScheduler())
                .compose(getV().<MessageInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On any failure, whether from the network or raised by the api
                        // transformer from the response, the bean argument is null, so the
                        // activity has to check the flag before reading the notice.
                        getV().noticeDetail(false, null, error);
                    }

                    @Override
                    public void onNext(MessageInfoBean messageBean) {
                        getV().noticeDetail(true, messageBean, null);
                    }
                });
    }
}
