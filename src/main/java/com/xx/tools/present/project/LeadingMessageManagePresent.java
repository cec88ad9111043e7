/*
 * Handles notices for LeadingMessageManagerActivity: listing a team group's notices, listing sent
 * notices, and updating one notice's status, all through the work service. Each method applies the
 * XApi transformer and scheduler, binds to the activity lifecycle and reports through the view
 * method of the same name as (true, model, null) or (false, null, error). Both list methods return
 * a MessageBean, so the view tells their results apart only by which callback fires. No page
 * position is kept here; the caller passes page and pagesize on every call.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.MessageBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.LeadingMessageManagerActivity;

public class LeadingMessageManagePresent extends XPresent<LeadingMessageManagerActivity> {

    /**
     * page and pagesize are Strings while type and sendstatus are ints; all are forwarded
     * unchanged, with teamGroupId placed between pagesize and type.
     */
    public void noticeList(String userId, String companyId, String page, String pagesize, String teamGroupId, int type, int sendstatus) {
        Api.getWorkModelService().noticeList(userId, companyId, page, pagesize, teamGroupId,type, sendstatus)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().<MessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().noticeList(false, null, error);
                    }

                    @Override
                    public void onNext(MessageBean baseModel) {
                        getV().noticeList(true, baseModel, null);
                    }
                });
    }

    /**
     * Takes the same paging, type and sendstatus values as noticeList but no teamGroupId.
     */
    public void sendNoticeList(String userId, String companyId, String page, String pagesize, int type, int sendstatus) {
        Api.getWorkModelService().sendNoticeList(userId, companyId, page, pagesize, type, sendstatus)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().<MessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendNoticeList(false, null, error);
                    }

                    @Override
                    public void onNext(MessageBean baseModel) {
                        getV().sendNoticeList(true, baseModel, null);
                    }
                });
    }

    /**
     * status is a String here, unlike the int sendstatus of the list calls, and is sent without
     * checks.
     */
    public void updateNotice(String userId, String companyId, String noticeId, String status) {
        Api.getWorkModelService().updateNotice(userId, companyId, noticeId, status)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateNotice(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().updateNotice(true, baseModel, null);
                    }
                });
    }
}
