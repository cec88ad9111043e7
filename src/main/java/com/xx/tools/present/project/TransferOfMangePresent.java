/*
 * Backs TransferOfManagementActivity with two requests: a paged member list of a project and
 * manageRemove with a target user. Both report to the activity method of the same name with a
 * success flag, the response and the error, and neither touches the other's result, so after a
 * removal succeeds the activity must request the member list again itself to see the change.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.TransferOfManagementActivity;

public class TransferOfMangePresent extends XPresent<TransferOfManagementActivity> {

    /**
     * page and pageSize go straight to the service and are not stored here, so paging state lives
     * in the activity.
     */
    public void projectMember(String token, String userId, String projectId, int page, int pageSize) {
        Api.getWorkModelService().projectMember(token, userId, projectId, page, pageSize)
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
     * userId and targetUserId are both strings passed in this order; swapping them compiles but
     * sends a different request.
     */
    public void manageRemove(String token, String userId, String targetUserId, String projectId) {
        Api.getWorkModelService().manageRemove(token, userId, targetUserId, projectId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().manageRemove(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().manageRemove(true, baseModel, null);
                    }
                });
    }
}
