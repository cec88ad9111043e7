/*
 * Fetches the friends list, narrowed by keyword, for MyFriendSelectedUserActivity and returns it
 * through the view's friends callback. The chain composes XApi's API and scheduler transformers
 * and the activity's lifecycle binding before it subscribes.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.MyFriendSelectedUserActivity;

public class SelectedFriendPresent extends XPresent<MyFriendSelectedUserActivity> {
    /**
     * keyword passes straight through to the work service, so an empty keyword is not treated
     * specially here.
     */
    public void friends(String token, String userId, String keyword) {
        Api.getWorkModelService().friends(token, userId,
                keyword).compose(XApi.<FriendsBean>getApiTransformer())
                .compose(XApi.<FriendsBean>getScheduler())
                .compose(getV().<FriendsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<FriendsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                       // A failure hands false, a null FriendsBean and the NetError to the view.
                       getV().friends(false, null, error);
                    }

                    @Override
                    public void onNext(FriendsBean result) {
                        getV().friends(true, result, null);
                    }
                });
    }
}
