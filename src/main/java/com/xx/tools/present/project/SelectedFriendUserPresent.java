/*
 * Fetches the friends list, narrowed by keyword, for SelectedFriendUserActivity and returns it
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
import com.xx.tools.ui.mine.activity.SelectedFriendUserActivity;

public class SelectedFriendUserPresent extends XPresent<SelectedFriendUserActivity> {
    /**
     * token, userId and keyword go to the work service unchanged and in this order; no argument is
     * checked here.
     */
    public void friends(String token, String userId, String keyword) {
        Api.getWorkModelService().friends(token, userId,
                keyword).compose(XApi.<FriendsBean>getApiTransformer())
                .compose(XApi.<FriendsBean>getScheduler())
                .compose(getV().<FriendsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<FriendsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, a null bean and the error.
                        getV().friends(false, null, error);
                    }

                    @Override
                    public void onNext(FriendsBean result) {
                        getV().friends(true, result, null);
                    }
                });
    }
}
