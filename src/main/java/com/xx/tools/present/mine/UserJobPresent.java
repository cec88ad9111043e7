/*
 * Presenter for MineRecruitmentActivity that handles both the user's recruitment posts and
 * job-seeking posts. It offers two list loads, two deletions, and stopping or resuming a post. All
 * six methods call the mine-model service, apply the library transformer and scheduler, and bind
 * to the activity lifecycle. Each then reports to the activity method of the same name as (true,
 * bean, null) or (false, null, error). The presenter holds no state, so after a delete, stop or
 * resume the view decides whether to reload a list.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserJobBean;
import com.xx.tools.mobel.UserRecruitBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.mine.activity.MineRecruitmentActivity;

/**
 * @desc   : 用户页面招聘客户
 */

public class UserJobPresent extends XPresent<MineRecruitmentActivity> {

    /**
     * Loads the recruitment posts for userId as one UserRecruitBean.
     */
    public void myRecruit(String token,String userId){
        Api.getMineModelService().myRecruit(token,userId)
                .compose(XApi.<UserRecruitBean>getApiTransformer())
                .compose(XApi.<UserRecruitBean>getScheduler())
                .compose(getV().<UserRecruitBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserRecruitBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The bean is null here, so the view must not read list data on this path.
                        getV().myRecruit(false,null,error);
                    }

                    @Override
                    public void onNext(UserRecruitBean userRecruitBean) {
                        getV().myRecruit(true,userRecruitBean,null);
                    }
                });

    }

    //  用户找工作列表
    public void myUserJob(String token, String userId){
        // Loads the job-seeking posts as a separate UserJobBean. The two list requests are
        // independent, so their responses can arrive in either order.
        Api.getMineModelService().myUserJob(token,userId)
                .compose(XApi.<UserJobBean>getApiTransformer())
                .compose(XApi.<UserJobBean>getScheduler())
                .compose(getV().<UserJobBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserJobBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().myUserJob(false,null,error);
                    }

                    @Override
                    public void onNext(UserJobBean userJobBean) {
                        getV().myUserJob(true,userJobBean,null);
                    }
                });
    }


    // 删除用户找工作
    public void deleMyUserJob(String token,String userId,String userJobId){
        // Deletes one job-seeking post by userJobId. Only the generic BaseModel comes back, not
        // the remaining list.
        Api.getMineModelService().deleMyUserJob(token,userId,userJobId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().deleMyUserJob(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().deleMyUserJob(true,baseModel,null);
                    }
                });
    }


    // 删除招聘
    public void deleRecruit(String token,String userId,String recruitId){
        // Calls the same service method as MineRecruitmentInfoPresent.deleRecruit, but this time
        // from the list screen.
        Api.getMineModelService().deleRecruit(token,userId,recruitId)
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


    //停止招聘（找工作）
    public void stopRecruit(String token, String userId,String recruitId){
        // Only recruitId is sent, so nothing here tells a recruitment post apart from a
        // job-seeking post.
        Api.getMineModelService().stopRecruit(token,userId,recruitId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRecruit(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().stopRecruit(true,baseModel,null);
                    }
                });
    }


    // 恢复招聘（找工作）
    public void recoveryRecruit(String token, String userId,String recruitId){
        // Each call is a separate request. If stop and resume are issued back to back, nothing
        // here orders their responses.
        Api.getMineModelService().recoveryRecruit(token,userId,recruitId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().recoveryRecruit(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().recoveryRecruit(true,baseModel,null);
                    }
                });
    }

}
