/*
 * Drives the group-chat management screen: it reads group details and members, changes the group's
 * name and disturb value, and adds or removes members, all through the mine service. Each of the
 * five methods builds one request, applies the XApi response transformer and scheduler, binds it
 * to GroupChatManagerActivity's lifecycle and reports through the view method of the same name as
 * (true, model, null) or (false, null, error). The presenter holds no state, so after a change the
 * view decides whether to refetch details or members; calls can overlap and finish in any order.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.GroupDetailBean;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.GroupChatManagerActivity;

public class GroupManagerPresent extends XPresent<GroupChatManagerActivity> {

    public void groupDetail(String userId, String companyId, String teamId) {
        // Binding to the activity lifecycle ends the subscription when the screen goes away, so
        // neither callback runs against a finished activity.
        Api.getMineModelService().groupDetail(userId, companyId, teamId)
                .compose(XApi.<GroupDetailBean>getApiTransformer())
                .compose(XApi.<GroupDetailBean>getScheduler())
                .compose(getV().<GroupDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().groupDetail(false, null, error);
                    }

                    @Override
                    public void onNext(GroupDetailBean baseModel) {
                        getV().groupDetail(true, baseModel, null);
                    }
                });
    }

    /**
     * Note the argument order: teamId comes before companyId here, unlike the other methods of
     * this class, and the service receives them in that order.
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
     * name and disturb travel in the same request with no checks; whatever the caller passes,
     * including null or empty, reaches the service.
     */
    public void updateGroup(String userId, String companyId, String teamId, String name, String disturb) {
        Api.getMineModelService().updateGroup(userId, companyId, teamId, name, disturb)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateGroup(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().updateGroup(true, baseModel, null);
                    }
                });
    }

    /**
     * Same request and callback shape as GroupInfoPresent.addGroupMember, but the result goes to
     * this screen's own addGroupMember.
     */
    public void addGroupMember(String userId, String companyId, String teamId, String uids) {
        Api.getMineModelService().addGroupMember(userId, companyId, teamId, uids)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addGroupMember(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addGroupMember(true, baseModel, null);
                    }
                });
    }

    /**
     * Removes the members in uids; this method reloads neither members nor details, so refreshing
     * after success is left to the view.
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
