/*
 * Requests one page of a project's members and hands it to the all-member activity. A single
 * callback carries a success flag, the ProjectMemberBean and the error.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.AllMemberActivity;

public class AllMemberPresent extends XPresent<AllMemberActivity> {
    /**
     * pageIndex and pageSize are forwarded unchanged. The activity therefore keeps the paging
     * position and must change pageIndex itself to request another page.
     */
    public void projectMember(String userId, String token, String id, int pageIndex, int pageSize) {
        Api.getWorkModelService().projectMember(userId, token, id, pageIndex, pageSize)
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

}
