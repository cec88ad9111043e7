/*
 * Loads one approval's details and submits a status change for it, both for the approval-info
 * activity. Each call reports through a same-named view method with a success flag, the bean and
 * the error. The presenter holds no state, so refreshing the details after a status change is up
 * to the activity.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ApprovalInfoBean;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ApprovalInfoActivity;

public class ApprovalInfoPresent extends XPresent<ApprovalInfoActivity> {
    /**
     * Returns an ApprovalInfoBean for the given id. On failure the activity receives null in its
     * place along with the error.
     */
    public void approvalDetail(String userId, String token,String id){
        Api.getWorkModelService().approvalDetail(userId,token,id)
                .compose(XApi.<ApprovalInfoBean>getApiTransformer())
                .compose(XApi.<ApprovalInfoBean>getScheduler())
                .compose(getV().<ApprovalInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ApprovalInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().approvalDetail(false,null,error);

                    }

                    @Override
                    public void onNext(ApprovalInfoBean approvalInfoBean) {
                        getV().approvalDetail(true,approvalInfoBean,null);

                    }
                });
    }

    /**
     * Forwards id, status, hello and type unchanged in that order. The reply is only a BaseModel,
     * so updated details need a later approvalDetail call.
     */
    public void approvalStatus(String userId, String token,String id,String status,String hello,String type){
        Api.getWorkModelService().approvalStatus(userId,token,id,status,hello,type)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().approvalStatus(false,null,error);

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().approvalStatus(true,baseModel,null);

                    }
                });
    }
}
