/*
 * Loads the friend list for MyFriendUserActivity from the work service, keyed by user, company and
 * the gid value. The request runs through the XApi transformer, scheduler and activity lifecycle
 * binding, and the result reaches the view's friends method as either (true, bean, null) or
 * (false, null, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.MyFriendUserActivity;

public class FriendPresent extends XPresent<MyFriendUserActivity> {

    public void friends(String userId, String companyId,  String gid) {
        Api.getWorkModelService().friends(userId, companyId, gid)
                .compose(XApi.<FriendsBean>getApiTransformer())
                .compose(XApi.<FriendsBean>getScheduler())
                .compose(getV().<FriendsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<FriendsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().friends(false, null, error);
                    }

                    @Override
                    public void onNext(FriendsBean baseModel) {
                        getV().friends(true, baseModel, null);
                    }
                });

    }
}
