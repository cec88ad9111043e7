/*
 * Presenter for the IM fragment. It loads the group list, one friend's info and the unread message
 * count. groupList uses the mine service, while the other two use the work service. Each result
 * returns through the fragment method of the same name as (true, data, null) or (false, null,
 * error). Every chain is bound to the fragment's lifecycle, so a response that arrives after that
 * lifecycle ends is not delivered.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.GroupListBean;
import com.xx.tools.mobel.MsgReadCountBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.fragment.IMFragment;

public class IMPresent extends XPresent<IMFragment> {
    public void groupList(String token, String logoSize) {
        // logoSize is passed through unchanged to the service, which returns the group list as a
        // GroupListBean.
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
    public void friendInfo(String toUserId, String token, String logoSize) {
        // The friend is identified by toUserId. The caller's own token comes second, which is a
        // different order from groupList.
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
    public void msgNReadCount(String token, String logoSize) {
        // The result is a MsgReadCountBean, and it is handed to the fragment whole, without
        // reading any counts here.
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
}
