/*
 * Presenter for the main activity. It groups five requests: index settings, app update, group
 * list, unread count and friend info. These are spread across the mine and work services, and each
 * reports to the activity method of the same name. Four of the chains end with the activity's
 * lifecycle binding before subscribing. The calls share no state, so the activity may start them
 * in any order and their results can arrive in any order.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.GroupListBean;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.MsgReadCountBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.mobel.VersionBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.MainActivity;

public class MainPresent extends XPresent<MainActivity> {
    /**
     * appUpdate skips bindToLifecycle, so it runs to the end even if the activity is destroyed, and
     * it still calls getV(). indexSetList and the other three calls here are bound.
     */
    public void indexSetList(String token, String pixelRatio) {
        // This is the same chain as WelcomePresent.indexSetList and MinePresent.indexSetList. Only
        // the view that receives the result is different.
        Api.getMineModelService().indexSetList(token, pixelRatio)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .compose(getV().<IndexSetBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetBean o) {
                        getV().indexSetList(true, o, null);
                    }
                });
    }

    public void appUpdate(String updateType, String token, int pixelRatio) {
        Api.getMineModelService().appUpdate(updateType, token, pixelRatio)
                .compose(XApi.<VersionBean>getApiTransformer())
                .compose(XApi.<VersionBean>getScheduler())
                .subscribe(new ApiSubscriber<VersionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // When this callback runs, getV() returns whatever view the presenter
                        // holds at that moment, because no lifecycle binding has cut the stream.
                        getV().appUpdate(false, null, error);
                    }

                    @Override
                    public void onNext(VersionBean o) {
                        getV().appUpdate(true, o, null);
                    }
                });
    }

    public void groupList(String token, String logoSize) {
        // The group list comes from the mine service even though the unread count and friend info
        // below come from the work service.
        Api.getMineModelService().groupList(token, logoSize)
                .compose(XApi.<GroupListBean>getApiTransformer())
                .compose(XApi.<GroupListBean>getScheduler())
                .compose(getV().<GroupListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().groupList(false, null, error);
                    }

                    @Override
                    public void onNext(GroupListBean o) {
                        getV().groupList(true, o, null);
                    }
                });
    }

    public void msgNReadCount(String token, String logoSize) {
        // The token comes first and logoSize second, the same order used by
        // IMPresent.msgNReadCount.
        Api.getWorkModelService().msgNReadCount(token, logoSize)
                .compose(XApi.<MsgReadCountBean>getApiTransformer())
                .compose(XApi.<MsgReadCountBean>getScheduler())
                .compose(getV().<MsgReadCountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MsgReadCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().msgNReadCount(false, null, error);
                    }

                    @Override
                    public void onNext(MsgReadCountBean o) {
                        getV().msgNReadCount(true, o, null);
                    }
                });
    }

    public void friendInfo(String toUserId, String token, String logoSize) {
        // The friend is identified by toUserId. A UserBean comes back on success, and null data
        // plus a NetError comes back on failure.
        Api.getWorkModelService().friendInfo(toUserId, token, logoSize)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().friendInfo(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean o) {
                        getV().friendInfo(true, o, null);
                    }
                });
    }
}
