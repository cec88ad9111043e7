/*
 * Presenter for the recruitment detail screen: it loads one recruitment record and deletes it, and
 * reports each result back to the activity. Both methods build the same chain. The service call
 * comes first. The library's API transformer then sends error responses to onFail, and the
 * scheduler step runs the request off the main thread and delivers on it. Last, the lifecycle
 * binding stops callbacks once the activity's lifecycle ends. The success call passes a null
 * error, and the failure call passes a null payload.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.RecruitDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.mine.activity.MineRecruitmentInfoActivity;

public class MineRecruitmentInfoPresent extends XPresent<MineRecruitmentInfoActivity> {


    /**
     * Loads the detail for id through the recruitment/job service, so the activity must handle a
     * null bean whenever the flag is false.
     */
    public void recruitDetail(String token,String userId,String id){
        Api.getRecruitmentOrJobModelService().recruitDetail(token,userId,id)
                .compose(XApi.<RecruitDetailBean>getApiTransformer())
                .compose(XApi.<RecruitDetailBean>getScheduler())
                .compose(getV().<RecruitDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RecruitDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().recruitDetail(false,null,error);
                    }

                    @Override
                    public void onNext(RecruitDetailBean recruitDetailBean) {
                        getV().recruitDetail(true,recruitDetailBean,null);
                    }
                });
    }

    /**
     * Deletion uses the mine-model service, not the service used by recruitDetail above. This
     * method only reports the BaseModel reply and does not reload the detail afterwards.
     */
    public void deleRecruit(String token,String userId,String id){
        Api.getMineModelService().deleRecruit(token,userId,id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().deleRecruit(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().deleRecruit(true,baseModel,null);
                    }
                });
    }
}
