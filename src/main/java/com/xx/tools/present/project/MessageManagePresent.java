/*
 * Serves the message management screen with two list queries and one edit. noticeList and
 * sendNoticeList both return a MessageBean, and only noticeList sends a type filter. updateNotice
 * sends a noticeId and an isReturn value and yields a plain BaseModel. Every outcome goes to the
 * activity method of the same name as (success flag, result, error), so the activity can tell the
 * replies apart even when several requests are in flight.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.MessageBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.MessageManagerActivity;

public class MessageManagePresent extends XPresent<MessageManagerActivity>{

    //消息列表
    public void noticeList(String token, String userId,String keyword,String type,String projectId,final int strategy,int pageSize){
        // The keyword, type and projectId filters, strategy and pageSize all pass straight
        // through, so how a null or empty filter is treated is left to the server.
        Api.getWorkModelService().noticeList(token, userId,keyword,type,projectId,strategy,pageSize)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().<MessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The flag lets the activity tell a failed load from an empty result,
                        // because a failure passes a null bean.
                        getV().noticeList(false,null, error);
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        getV().noticeList(true,messageBean, null);
                    }
                });
    }

    //发布消息列表
    public void sendNoticeList(String token, String userId,String keyword,String projectId,final int strategy,int pageSize){
        // This is the same chain as noticeList without the type argument, and it reports to
        // sendNoticeList.
        Api.getWorkModelService().sendNoticeList(token, userId,keyword,projectId,strategy,pageSize)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().<MessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendNoticeList(false, null, error);
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        getV().sendNoticeList(true,messageBean, null);
                    }
                });
    }

    //编辑消息
    public void updateNotice(String token, String userId,String noticeId,String isReturn){
        // isReturn is sent as a string, not a boolean, and is passed through as is.
        Api.getWorkModelService().updateNotice(token, userId,noticeId,isReturn)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed edit gives the activity only the error, with no model.
                        getV().updateNotice(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().updateNotice(true,model, null);
                    }
                });
    }
}
