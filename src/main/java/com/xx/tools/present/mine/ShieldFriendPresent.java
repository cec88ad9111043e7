/*
 * Presenter for the screen where users are selected for shielding: it loads a page of project
 * members that match a search key and hands the result to ShieldSelectedUserActivity.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.mine.adapter.ShieldSelectedUserActivity;

/**
 * @desc   : 屏蔽的朋友
 */
public class ShieldFriendPresent extends XPresent<ShieldSelectedUserActivity> {


    /**
     * page, pageSize and searchKey go straight to the work-model service, so paging rules such as
     * the first page number are set there. This chain composes no bindToLifecycle step, so the
     * subscriber fires whenever the response or error arrives.
     */
    public void projectAllMember(String token,String userId,String searchKey,int page,int pageSize){
        Api.getWorkModelService().projectAllMember(token,userId,searchKey,page,pageSize)
                .compose(XApi.<ProjectMemberBean>getApiTransformer())
                .compose(XApi.<ProjectMemberBean>getScheduler())
                .subscribe(new ApiSubscriber<ProjectMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectAllMember(false,null,error);
                    }

                    @Override
                    public void onNext(ProjectMemberBean projectMemberBean) {
                        getV().projectAllMember(true,projectMemberBean,null);
                    }
                });
    }


}
