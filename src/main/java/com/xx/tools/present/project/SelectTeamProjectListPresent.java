/*
 * Loads the project list, filtered by name, for SelectTeamProjectListActivity and hands it to the
 * view's projectList callback. The chain composes XApi's API and scheduler transformers and the
 * activity's lifecycle binding before it subscribes.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.SelectTeamProjectListActivity;

public class SelectTeamProjectListPresent extends XPresent<SelectTeamProjectListActivity> {

    /**
     * name is forwarded unchanged, so an empty or null name reaches the service as given; no
     * filtering happens here.
     */
    public void projectList(String token, String userId, String name) {
        Api.getWorkModelService().projectList(token, userId, name).compose(
                XApi.<ProjectBean>getApiTransformer()).compose(
                XApi.<ProjectBean>getScheduler()).compose(
                getV().<ProjectBean>bindToLifecycle()).subscribe(
                new ApiSubscriber<ProjectBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, a null ProjectBean and the error.
                        getV().projectList(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectBean result) {
                        getV().projectList(true, result, null);
                    }
                });
    }
}
