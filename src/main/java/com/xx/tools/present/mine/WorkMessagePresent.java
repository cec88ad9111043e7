/*
 * Presenter for the work notice screen: it loads the user's notice list and marks a single notice
 * as read. Both requests go through the mine-model service, the library transformer and scheduler,
 * and the activity lifecycle binding. Each then calls the activity method of the same name with
 * (true, bean, null) on success or (false, null, error) on failure.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.WorkMessageBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.WorkMessageActivity;

/**
 * @desc   : 工作通知
 */
public class WorkMessagePresent extends XPresent<WorkMessageActivity> {

    public void workNoticeList(String token, String userId){

        // The notices come back as one WorkMessageBean. The presenter keeps no copy, so read state
        // is only what the service returns.
        Api.getMineModelService().workNoticeList(token,userId)
                .compose(XApi.<WorkMessageBean>getApiTransformer())
                .compose(XApi.<WorkMessageBean>getScheduler())
                .compose(getV().<WorkMessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WorkMessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().workNoticeList(false,null,error);
                    }

                    @Override
                    public void onNext(WorkMessageBean workMessageBean) {
                        getV().workNoticeList(true,workMessageBean,null);
                    }
                });
    }

    public void setNoticRead(String token,String userId,String noticeId){
        // Marks noticeId as read on the server only. The list already shown is not touched here,
        // so the view has to update or reload it itself.
        Api.getMineModelService().setNoticRead(token,userId,noticeId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().setNoticRead(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().setNoticRead(true,baseModel,null);
                    }
                });
    }


}
