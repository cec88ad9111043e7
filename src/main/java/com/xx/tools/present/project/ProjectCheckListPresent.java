/*
 * Feeds the rectification list screen with three independent queries: project members, the
 * filtered check list and the pending work counts. Each one uses the work service and reports to
 * the activity method of the same name as (success flag, result, error). The requests run
 * separately and can finish in any order, so the activity must not assume one callback comes
 * before another.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectCheckListBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectCheckActivity;

public class ProjectCheckListPresent extends XPresent<ProjectCheckActivity> {

    //成员列表
    public void projectMember(String token, String userId, String projectId, int type, int strategy) {
        // This is the same member request as in MessageSelectedUserPresent, with type and strategy
        // passed unchanged.
        Api.getWorkModelService().projectMember(token, userId, projectId, type, strategy)
                .compose(XApi.<ProjectMemberBean>getApiTransformer())
                .compose(XApi.<ProjectMemberBean>getScheduler())
                .compose(getV().<ProjectMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed member load passes a null bean.
                        getV().projectMember(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectMemberBean baseModel) {
                        getV().projectMember(true, baseModel, null);
                    }
                });
    }

    //整改列表
    public void checkList(String token, String userId, String projectId, String handleUserId, String status, String sendUserId) {
        // The handleUserId, status and sendUserId filters are strings forwarded as given, so how
        // an empty filter is treated is left to the server.
        Api.getWorkModelService().checkList(token, userId, projectId, handleUserId, status, sendUserId)
                .compose(XApi.<ProjectCheckListBean>getApiTransformer())
                .compose(XApi.<ProjectCheckListBean>getScheduler())
                .compose(getV().<ProjectCheckListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectCheckListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure passes a null list bean, which lets the activity tell it apart
                        // from an empty list.
                        getV().checkList(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectCheckListBean baseModel) {
                        getV().checkList(true, baseModel, null);
                    }
                });
    }

    //待办事项
    public void waitWorkCount(String token, String userId, String projectId) {
        // This request is scoped only by projectId and parses into a WorkCountBean.
        Api.getWorkModelService().waitWorkCount(token, userId, projectId)
                .compose(XApi.<WorkCountBean>getApiTransformer())
                .compose(XApi.<WorkCountBean>getScheduler())
                .compose(getV().<WorkCountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WorkCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().waitWorkCount(false, null, error);
                    }

                    @Override
                    public void onNext(WorkCountBean baseModel) {
                        // A successful count reaches the activity with a null error.
                        getV().waitWorkCount(true, baseModel, null);
                    }
                });
    }
}
