/*
 * Backs RecruitmentInfoActivity with two unrelated requests on the recruitment-or-job service. The
 * first fetches a recruitment post's detail by id. The second, addUserJob, returns only a
 * BaseModel. Both follow the same transformer, scheduler and lifecycle steps and report to a
 * same-named activity method with a success flag, the bean and the error. Nothing is shared
 * between them, so they may run in any order or at the same time.
 */
package com.xx.tools.present.recruitment;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.RecruitDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.recruitment.activity.RecruitmentInfoActivity;

public class RecruitmentInfoPresent extends XPresent<RecruitmentInfoActivity> {
   public void recruitDetail(String member,String mobile,String id){
       // Calling this twice sends two independent requests. Both results reach recruitDetail in
       // whatever order they arrive.
       Api.getRecruitmentOrJobModelService().recruitDetail(member,mobile,id)
               .compose(XApi.<RecruitDetailBean>getApiTransformer())
               .compose(XApi.<RecruitDetailBean>getScheduler())
               .compose(getV().bindToLifecycle())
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
     * This takes ids rather than id, and its result is only a BaseModel. The activity therefore
     * learns success or failure but receives no detail data.
     */
    public void addUserJob(String member,String mobile,String ids){
        Api.getRecruitmentOrJobModelService().addUserJob(member,mobile,ids)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure, the null bean and the error reach addUserJob, so the
                        // activity must not read the bean when the flag is false.
                        getV().addUserJob(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addUserJob(true,baseModel,null);
                    }
                });
    }

}
