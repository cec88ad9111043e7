/*
 * Sends a single friend request with a greeting message to the user with the given id. It reports
 * the outcome to the add-friend activity as a success flag, the BaseModel reply and the error.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.AddFriendActivity;

public class AddFriendPresent extends XPresent<AddFriendActivity> {
    public void applyAddFriend(String userId, String token,String id,String hello){
        // Success and failure both call the same view method, so the activity must branch on the
        // flag before touching the BaseModel.
        Api.getWorkModelService().applyAddFriend(userId, token, id,hello)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().applyAddFriend(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().applyAddFriend(true,baseModel,null);
                    }
                });
    }
}
