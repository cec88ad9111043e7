/*
 * Fetches a project's member list for the push-message user picker and returns the
 * ProjectMemberBean, or the error, through the activity's projectMember callback as (success flag,
 * result, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.PushMessageSelectedUserActivity;

public class MessageSelectedUserPresent extends XPresent<PushMessageSelectedUserActivity> {

    //成员列表
    public void projectMember(String token, String userId, String projectId, int type, int strategy) {
        // type and strategy are ints passed unchanged; ProjectCheckListPresent issues the same
        // request with the same parameters.
        Api.getWorkModelService().projectMember(token, userId, projectId, type, strategy)
                .compose(XApi.<ProjectMemberBean>getApiTransformer())
                .compose(XApi.<ProjectMemberBean>getScheduler())
                .compose(getV().<ProjectMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the bean is null, so the picker has no member list to show.
                        getV().projectMember(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectMemberBean baseModel) {
                        getV().projectMember(true, baseModel, null);
                    }
                });
    }
}
