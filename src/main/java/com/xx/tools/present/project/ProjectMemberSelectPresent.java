/*
 * Serves ProjectMemberSelectActivity with two calls to the work-model service: reading a page of a
 * project's members and removing one member. Both use the same chain of API transformer, scheduler
 * transformer and lifecycle binding. Each reports to the view method of the same name with a
 * success flag, the response or null, and the error or null. Nothing is stored between calls, so a
 * removal does not refresh the member page on its own.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectMemberSelectActivity;

public class ProjectMemberSelectPresent extends XPresent<ProjectMemberSelectActivity> {


    /**
     * Sends the same request as ProjectManagerPresent.projectMember, but the page goes to this
     * activity's callback.
     */
    public void projectMember(String token, String memberId, String projectId, int pageNum, int pageSize) {
        Api.getWorkModelService().projectMember(token, memberId, projectId, pageNum, pageSize)
                .compose(XApi.<ProjectMemberBean>getApiTransformer())
                .compose(XApi.<ProjectMemberBean>getScheduler())
                .compose(getV().<ProjectMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectMember(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectMemberBean member) {
                        getV().projectMember(true, member, null);
                    }
                });
    }

    /**
     * The removal returns only a BaseModel, so fetching the members again is up to the view.
     */
    public void deleProjectMember(String token, String memberId, String projectId, String member_id) {
        Api.getWorkModelService().deleProjectMember(token, memberId, projectId, member_id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().deleProjectMember(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().deleProjectMember(true, baseModel, null);
                    }
                });
    }
}
