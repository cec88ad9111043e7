/*
 * Loads the member list of one chat team and passes it to the all-group-member activity. The
 * callback carries a success flag, the GroupMemberBean and the error. The bean is null on failure
 * and the error is null on success.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.AllGroupMemberActivity;

public class AllGroupMemberPresent extends XPresent<AllGroupMemberActivity> {
    /**
     * The member list is requested in one call with no paging arguments. The lifecycle binding
     * stops delivery once the activity's lifecycle ends.
     */
    public void teamChatMember(String userId, String token, String teamId) {
        Api.getMineModelService().teamChatMember(userId, token, teamId)
                .compose(XApi.<GroupMemberBean>getApiTransformer())
                .compose(XApi.<GroupMemberBean>getScheduler())
                .compose(getV().<GroupMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().teamChatMember(false, null, error);
                    }

                    @Override
                    public void onNext(GroupMemberBean groupMemberBean) {
                        getV().teamChatMember(true, groupMemberBean, null);
                    }
                });
    }


}
