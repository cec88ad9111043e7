/*
 * Supports ProjectRoleSelectActivity with two work-model requests: a page of project members and
 * the creation of a new project role. Each request runs through the API transformer, the scheduler
 * transformer and the activity's lifecycle binding. Its subscriber then calls the same-named view
 * method with a success flag, the result or null, and the error or null. The two calls share no
 * state and can be issued in either order.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectRoleSelectActivity;

public class ProjectRoleSelectPresent extends XPresent<ProjectRoleSelectActivity> {

    /**
     * Sends the same member-page request as ProjectManagerPresent. pageNum and pageSize go to the
     * server as given.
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
     * Creates a role from role_name and remark within projectId. The reply is typed as a plain
     * BaseModel acknowledgement, so this callback does not hand the new role's details to the
     * view.
     */
    public void addProjectRole(String token, String memberId, String projectId, String role_name,
                               String remark) {
        Api.getWorkModelService().addProjectRole(token, memberId, projectId, role_name, remark)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addProjectRole(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addProjectRole(true, baseModel, null);
                    }
                });
    }
}
