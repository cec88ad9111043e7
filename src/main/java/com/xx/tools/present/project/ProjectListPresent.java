/*
 * Fetches a project list for ProjectListActivity and passes the result back to it. The request
 * from the work-model service goes through the API transformer, the scheduler transformer and a
 * binding to the activity's lifecycle. A single subscriber then calls the view's projectList with
 * true and the bean on success, or with false, null and the NetError on failure.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectListActivity;

public class ProjectListPresent extends XPresent<ProjectListActivity> {

    public void projectList(String token,
                            String memberId,
                            String type) {
        Api.getWorkModelService().projectList(token, memberId, type)
                .compose(XApi.<ProjectBean>getApiTransformer())
                .compose(XApi.<ProjectBean>getScheduler())
                .compose(getV().<ProjectBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On the failure path the bean argument is null, so the view has to check
                        // the flag before it reads any data.
                        getV().projectList(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectBean projectBean) {
                        getV().projectList(true, projectBean, null);
                    }
                });
    }

}
