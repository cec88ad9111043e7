/*
 * Loads a friend's details and removes a friend for the member home screen, passing each outcome
 * to the activity method of the same name as (success flag, result, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.MemberHomeActivity;

/**
 * Holds no state, so each call starts its own request. Binding to the activity's lifecycle ends
 * each subscription together with the screen, so a late response does not reach a finished
 * activity.
 */
public class MemberHomePresent extends XPresent<MemberHomeActivity> {

    //好友详情
    public void friendInfo(String token, String userId, String friendId) {
        // The friend is picked by friendId next to the caller's token and userId, and the reply is
        // parsed as a UserBean.
        Api.getWorkModelService().friendInfo(token, userId, friendId)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed lookup reaches the activity as false with a null bean.
                        getV().friendInfo(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().friendInfo(true, userBean, null);
                    }
                });
    }

    //删除好友
    public void deleFriend(String token, String userId, String friendId) {
        // Uses the same three arguments as friendInfo, but the reply is only a BaseModel with no
        // friend data.
        Api.getWorkModelService().deleFriend(token, userId, friendId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure no model reaches the activity, only the NetError.
                        getV().deleFriend(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().deleFriend(true, model, null);
                    }
                });
    }
}
