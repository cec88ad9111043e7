/*
 * Serves GroupMemberSelectActivity with two mine-service requests: fetching a group's members and
 * removing selected members. Each method runs the call through the XApi transformer, scheduler and
 * lifecycle binding, then calls the view method of the same name with a success flag, the response
 * model or null, and a NetError or null. The two calls are independent, so showing the list after
 * a removal means calling teamChatMember again once deleGroupMember reports success.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.GroupMemberSelectActivity;

public class GroupMemberSelectPresent extends XPresent<GroupMemberSelectActivity> {

    /**
     * As in GroupManagerPresent, teamId precedes companyId in this signature and in the service
     * call.
     */
    public void teamChatMember(String userId, String teamId, String companyId) {
        Api.getMineModelService().teamChatMember(userId, teamId, companyId)
                .compose(XApi.<GroupMemberBean>getApiTransformer())
                .compose(XApi.<GroupMemberBean>getScheduler())
                .compose(getV().<GroupMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().teamChatMember(false, null, error);
                    }

                    @Override
                    public void onNext(GroupMemberBean baseModel) {
                        getV().teamChatMember(true, baseModel, null);
                    }
                });
    }

    /**
     * uids is forwarded as one String exactly as given.
     */
    public void deleGroupMember(String userId, String companyId, String teamId, String uids) {
        Api.getMineModelService().deleGroupMember(userId, companyId, teamId, uids)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().deleGroupMember(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().deleGroupMember(true, baseModel, null);
                    }
                });
    }

}
