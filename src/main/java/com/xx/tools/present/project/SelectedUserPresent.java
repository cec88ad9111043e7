/*
 * Requests one page of a project's members and forwards it to an IMemberV view through its
 * projectMember callback. The view must handle both a success call carrying the bean and a failure
 * call carrying the NetError.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;

public class SelectedUserPresent extends XPresent<IMemberV> {
    /**
     * current and pageSize pass straight to the service without a bounds check, so a zero or
     * negative value reaches the server as given.
     */
    public void projectMember(String token, String userId, String projectId,
                              int current, int pageSize) {
        // This chain composes only XApi's API and scheduler transformers before it subscribes; no
        // lifecycle binding is applied in this code.
        Api.getWorkModelService().projectMember(token, userId,
                projectId, current, pageSize).compose(XApi.<ProjectMemberBean>getApiTransformer())
                .compose(XApi.<ProjectMemberBean>getScheduler())
                .subscribe(new ApiSubscriber<ProjectMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure delivers false, a null ProjectMemberBean and the error.
                        getV().projectMember(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectMemberBean result) {
                        getV().projectMember(true, result, null);
                    }
                });
    }
}
