/*
 * Loads one page of members for a team group from the work service and delivers it to
 * JiGongSelectedUserActivity. projectMember passes page and pagesize as ints straight to the
 * service, runs the call through the XApi transformer, scheduler and lifecycle binding, and calls
 * the view's projectMember with true and the bean, or false, null and the NetError.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.JiGongSelectedUserActivity;

public class JiGongSelectedUserPresent extends XPresent<JiGongSelectedUserActivity> {

    /**
     * Paging state stays with the caller; this method neither counts pages nor checks their range.
     */
    public void projectMember(String userId, String companyId, String teamGroupId, int page, int pagesize) {
        Api.getWorkModelService().projectMember(userId, companyId, teamGroupId, page, pagesize)
                .compose(XApi.<ProjectMemberBean>getApiTransformer())
                .compose(XApi.<ProjectMemberBean>getScheduler())
                .compose(getV().<ProjectMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectMember(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectMemberBean baseModel) {
                        getV().projectMember(true, baseModel, null);
                    }
                });
    }
}
