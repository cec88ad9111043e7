/*
 * Loads a project's detail and adds a friend to that project, each through the work service. Every
 * outcome is handed to the activity method of the same name as (success flag, result, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.InProjectActivity;

/**
 * Holds no fields, so the two calls share nothing and can run in either order.
 */
public class ProjectInfoPresent extends XPresent<InProjectActivity>{
    /**
     * Fetches the project by projectId and parses the reply as a ProjectDataBean.
     */
    public void projectDetail(String token, String userId,String projectId){
        Api.getWorkModelService().projectDetail(token, userId,projectId)
                .compose(XApi.<ProjectDataBean>getApiTransformer())
                .compose(XApi.<ProjectDataBean>getScheduler())
                .compose(getV().<ProjectDataBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectDataBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the activity receives a null data bean.
                        getV().projectDetail(false,null, error);
                    }

                    @Override
                    public void onNext(ProjectDataBean projectDataBean) {
                        getV().projectDetail(true,projectDataBean, null);
                    }
                });
    }

    //添加到项目
    public void addProjectMember(String token, String userId,String projectId,String friendId){
        // Sends the projectId and friendId pair. The reply is only a BaseModel, so the activity
        // gets no updated member list from it.
        Api.getWorkModelService().addProjectMember(token, userId,projectId,friendId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed add gives only the NetError.
                        getV().addProjectMember(false,null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addProjectMember(true,baseModel, null);
                    }
                });
    }
}
