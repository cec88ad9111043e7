/*
 * Fetches one project's detail for ProjectQRCodeActivity, using the same request that
 * ProjectManagerPresent.projectDetail sends. The result passes through the API transformer, the
 * scheduler transformer and the lifecycle binding. The view's projectDetail is then called with
 * true and the ProjectDataBean, or with false, null and the NetError.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectQRCodeActivity;

public class ProjectQRCodePresent extends XPresent<ProjectQRCodeActivity> {

    public void projectDetail(String token, String memeberId, String projectId) {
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
                        // On success the error argument is null, so the view can branch on the
                        // flag alone.
                        getV().projectDetail(true, projectDataBean, null);
                    }
                });

    }
}
