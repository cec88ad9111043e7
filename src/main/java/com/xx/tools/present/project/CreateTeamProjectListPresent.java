/*
 * Presenter that fetches one page of projects and forwards the ProjectBean or the NetError to
 * CreateTeamProjectListActivity.projectList as (success, data, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.CreateTeamProjectListActivity;

public class CreateTeamProjectListPresent extends XPresent<CreateTeamProjectListActivity> {
    /**
     * page is a string passed through unchanged. Each call fetches only the page given, and
     * nothing here remembers which page was last loaded.
     */
    public void projectList(String token,String proID, String page) {
        Api.getWorkModelService().projectList( token,  proID,  page)
                .compose(XApi.<ProjectBean>getApiTransformer())
                .compose(XApi.<ProjectBean>getScheduler())
                .compose(getV().<ProjectBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the body is null, so the activity has to handle this path
                        // without any list data.
                        getV().projectList(false,null,error);
                    }

                    @Override
                    public void onNext(ProjectBean data) {
                        getV().projectList(true,data,null);
                    }
                });
    }
}
