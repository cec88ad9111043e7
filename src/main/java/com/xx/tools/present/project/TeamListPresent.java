/*
 * Loads project data for TeamListActivity through the same projectList service call that
 * TeamManagerPresent makes, and reports a success flag, the bean and the error to the view.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.TeamListActivity;

public class TeamListPresent extends XPresent<TeamListActivity> {

    public void projectList(String token, String userId, String projectId) {
        Api.getWorkModelService().projectList(token, userId, projectId)
                .compose(XApi.<ProjectBean>getApiTransformer())
                .compose(XApi.<ProjectBean>getScheduler())
                .compose(getV().<ProjectBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure reaches the view with a null bean, whether it came from the
                        // network or from the api transformer rejecting the response.
                        getV().projectList(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectBean projectBean) {
                        getV().projectList(true, projectBean, null);
                    }
                });
    }
}
