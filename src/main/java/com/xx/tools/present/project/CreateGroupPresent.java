/*
 * Presenter for the group-creation screen. It loads the friend list and creates a group. Each call
 * reports to CreateGroupActivity through a same-named method taking (success, data, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.mobel.GroupBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.CreateGroupActivity;

public class CreateGroupPresent extends XPresent<CreateGroupActivity> {
    /**
     * This loads the friend list for proID and appID. Its chain stops at the scheduler step and
     * has no bindToLifecycle stage, unlike createGroup.
     */
    public void friends(String token, String proID, String appID) {
        Api.getWorkModelService().friends( token,  proID,  appID)
                .compose(XApi.<FriendsBean>getApiTransformer())
                .compose(XApi.<FriendsBean>getScheduler())
                .subscribe(new ApiSubscriber<FriendsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().friends(false,null,error);
                    }

                    @Override
                    public void onNext(FriendsBean data) {
                        getV().friends(true,data,null);
                    }
                });
    }

    /**
     * names is one string, so if several members are chosen the caller must join them before this
     * call. The GroupBean reply arrives as createGroup(true, data, null).
     */
    public void createGroup(String token,String names, String appID) {
        Api.getWorkModelService().createGroup( token,  names,  appID)
                .compose(XApi.<GroupBean>getApiTransformer())
                .compose(XApi.<GroupBean>getScheduler())
                .compose(getV().<GroupBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().createGroup(false,null,error);
                    }

                    @Override
                    public void onNext(GroupBean data) {
                        getV().createGroup(true,data,null);
                    }
                });
    }
}
