/*
 * Loads one page of a project's full member list for ProjectMemberActivity. The request goes
 * through the API transformer, the scheduler transformer and the activity's lifecycle binding. The
 * single subscriber then calls the view's projectAllMember with true and the page on success, or
 * with false, null and the NetError on failure.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectMemberActivity;

public class ProjectMemberPresent extends XPresent<ProjectMemberActivity> {

    /**
     * pageNum and pageSize go straight to the server, and each call yields exactly one page.
     */
    public void projectAllMember(String token, String memberId, String projectId, int pageNum, int pageSize) {
        Api.getWorkModelService().projectAllMember(token, memberId, projectId, pageNum, pageSize)
                .compose(XApi.<ProjectMemberBean>getApiTransformer())
                .compose(XApi.<ProjectMemberBean>getScheduler())
                .compose(getV().<ProjectMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectAllMember(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectMemberBean member) {
                        getV().projectAllMember(true, member, null);
                    }
                });
    }


}
