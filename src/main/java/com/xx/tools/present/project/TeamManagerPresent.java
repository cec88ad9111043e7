/*
 * Sends the server requests TeamManagerActivity uses: reading project data and members, updating
 * or deleting a project, and adding members. Each method builds one service call, runs it through
 * the api transformer, the scheduler and the activity's lifecycle binding, then reports to the
 * activity method of the same name with a success flag, the response and the error. The presenter
 * keeps no state between calls, so requests may overlap and their callbacks arrive in the order
 * the server answers, not the order they were made. Nothing here reloads project data after an
 * update, delete or member change.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.TeamManagerActivity;

public class TeamManagerPresent extends XPresent<TeamManagerActivity> {

    /**
     * Same request as TeamListPresent.projectList; the result goes to this activity's projectList
     * callback.
     */
    public void projectList(String token, String userId, String projectId) {
        Api.getWorkModelService().projectList(token, userId, projectId)
                .compose(XApi.<ProjectBean>getApiTransformer())
                .compose(XApi.<ProjectBean>getScheduler())
                .compose(getV().<ProjectBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectList(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectBean projectBean) {
                        getV().projectList(true, projectBean, null);
                    }
                });
    }

    /**
     * The eleven strings, including status, managerId and endTime, are forwarded positionally
     * without checks; the reply is typed as BaseModel rather than ProjectBean.
     */
    public void projectUpdate(String token, String projectId, String userId, String name,
                              String location, String department, String status, String managerId,
                              String remark, String attachment, String endTime) {
        Api.getWorkModelService().projectUpdate(token, projectId, userId, name, location,
                department, status, managerId, remark, attachment, endTime)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets a null model, so it must check the flag before
                        // reading the reply.
                        getV().projectUpdate(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().projectUpdate(true, baseModel, null);
                    }
                });
    }

    /**
     * Deletion sends only the token and project id; no user id goes out and no check is made here
     * before the request is sent.
     */
    public void projectDelete(String token, String projectId) {
        Api.getWorkModelService().projectDelete(token, projectId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectDelete(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().projectDelete(true, baseModel, null);
                    }
                });
    }

    /**
     * status and roleId are ints and go to the service in the order token, projectId, userId,
     * status, roleId; the ProjectMemberBean reply is delivered to projectMember.
     */
    public void projectMember(String token, String projectId, String userId, int status, int roleId) {
        Api.getWorkModelService().projectMember(token, projectId, userId, status, roleId)
                .compose(XApi.<ProjectMemberBean>getApiTransformer())
                .compose(XApi.<ProjectMemberBean>getScheduler())
                .compose(getV().<ProjectMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectMember(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectMemberBean projectMemberBean) {
                        getV().projectMember(true, projectMemberBean, null);
                    }
                });
    }

    /**
     * Unlike addProjectMember, this variant also sends targetUserId next to userId and the role
     * name, and reports to mAddProjectMember.
     */
    public void mAddProjectMember(String token, String projectId, String userId, String targetUserId,
                                  String roleName) {
        Api.getWorkModelService().mAddProjectMember(token, projectId, userId, targetUserId, roleName)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().mAddProjectMember(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().mAddProjectMember(true, baseModel, null);
                    }
                });
    }

    /**
     * Sends only the token, project id, user id and role name, and reports through
     * addProjectMember, separately from mAddProjectMember, so the activity can tell which of the
     * two requests finished.
     */
    public void addProjectMember(String token, String projectId, String userId, String roleName) {
        Api.getWorkModelService().addProjectMember(token, projectId, userId, roleName)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addProjectMember(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addProjectMember(true, baseModel, null);
                    }
                });
    }

}
