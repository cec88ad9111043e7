/*
 * Fetches a page of notices filtered by title, content and send time for SystemManagerActivity and
 * reports it through noticeList as a success flag, the bean and the error.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.MessageBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.SystemManagerActivity;

public class SystemManagePresent extends XPresent<SystemManagerActivity> {

    /**
     * page and pageSize go to the server as given and nothing here remembers them, so the activity
     * must track which page it asked for and decide whether to append to or replace its list.
     */
    public void noticeList(String token, String userId, String title, String content, String sendTime, int page, int pageSize) {
        Api.getWorkModelService().noticeList(token, userId, title, content, sendTime, page, pageSize)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().<MessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().noticeList(false, null, error);
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        getV().noticeList(true, messageBean, null);
                    }
                });
    }
}
