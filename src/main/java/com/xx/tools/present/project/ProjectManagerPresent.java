/*
 * Backs ProjectManagerActivity with seven network calls: reading a project's detail, updating or
 * deleting the project, paging its members, and adding or removing members. Each method builds a
 * request from the work-model service and runs it through the API transformer, the scheduler
 * transformer and the activity's lifecycle binding. It then reports to the view method of the same
 * name with a success flag, the response bean and a NetError. The bean slot is null on failure and
 * the error slot is null on success. The presenter keeps no state of its own, so calls can overlap
 * and their results arrive in whatever order the server answers.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectManagerActivity;

public class ProjectManagerPresent extends XPresent<ProjectManagerActivity> {

    /**
     * Loads one project's detail. On success the view receives the ProjectDataBean; on failure it
     * receives null and the NetError.
     */
    public void projectDetail(String token, String memeberId, String projectId) {
        // The transformers are applied in a set order. The API transformer comes first, so
        // responses the model marks as errors become failures before the scheduler transformer
        // decides where delivery happens. The lifecycle binding comes last, so the subscription is
        // dropped when the activity's lifecycle ends and neither callback runs after that.
        Api.getWorkModelService().projectDetail(token, memeberId, projectId)
                .compose(XApi.<ProjectDataBean>getApiTransformer())
                .compose(XApi.<ProjectDataBean>getScheduler())
                .compose(getV().<ProjectDataBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectDataBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectDetail(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectDataBean projectDataBean) {
                        getV().projectDetail(true, projectDataBean, null);
                    }
                });

    }


    /**
     * Sends every editable project field in one request. Each field is a String, including the
     * start and end times, the progress and the tag, so the caller is responsible for formatting
     * them. The reply is typed as a plain BaseModel, so the view gets back an acknowledgement
     * rather than the updated project.
     */
    public void projectUpdate(String token, String memberId, String projectId, String name,
                              String description, String startTime, String endTime, String projectProcess,
                              String tag, String source, String construct) {
        Api.getWorkModelService().projectUpdate(token, memberId, projectId, name, description, startTime, endTime, projectProcess,
                tag, source, construct)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectUpdate(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().projectUpdate(true, baseModel, null);
                    }
                });
    }

    /**
     * Deletes the project using only groupId, with no memberId, unlike the other calls in this
     * class. The view receives a BaseModel acknowledgement.
     */
    public void projectDelete(String token, String groupId) {
        Api.getWorkModelService().projectDelete(token, groupId)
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
     * Requests one page of members. pageNum and pageSize reach the server unchanged, so the server
     * sets paging rules such as whether numbering starts at 0 or 1. Each call delivers a single
     * page, and merging pages is left to the view.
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
     * Takes memberId and member_id as separate values, plus a role_id. addProjectMember below
     * sends the same request without a role.
     */
    public void mAddProjectMember(String token, String memberId, String projectId,
                                  String member_id, String role_id) {
        Api.getWorkModelService().mAddProjectMember(token, memberId, projectId, member_id, role_id)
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
     * Sends the same request as mAddProjectMember, minus the role id. The result goes to the
     * view's addProjectMember, so the two kinds of add report through separate callbacks.
     */
    public void addProjectMember(String token, String memberId, String projectId, String member_id) {
        Api.getWorkModelService().addProjectMember(token, memberId, projectId, member_id)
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

    /**
     * Removes the member given by member_id from projectId. The view's deleProjectMember receives
     * a BaseModel on success.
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
