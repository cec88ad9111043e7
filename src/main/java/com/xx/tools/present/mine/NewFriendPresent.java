/*
 * Presenter for the new-friends screen: it lists friend entries for the user and accepts one, both
 * through the mine-model service. Each request runs off the main thread through the library
 * scheduler and is bound to the activity lifecycle. It then calls the activity method of the same
 * name with a success flag, the payload and the error, passing null for whichever is absent.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.NewFriendsBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.im.activity.NewFriendsActivity;

/**
 * @desc   : 新朋友
 */
public class NewFriendPresent extends XPresent<NewFriendsActivity> {

    /**
     * Loads the list for userId. On failure the activity receives a null bean together with the
     * NetError.
     */
    public void newFriendList(String token,String userId){
        Api.getMineModelService().newFriendList(token,userId)
                .compose(XApi.<NewFriendsBean>getApiTransformer())
                .compose(XApi.<NewFriendsBean>getScheduler())
                .compose(getV().<NewFriendsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NewFriendsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().newFriendList(false,null,error);
                    }

                    @Override
                    public void onNext(NewFriendsBean newFriendsBean) {
                        getV().newFriendList(true,newFriendsBean,null);
                    }
                });
    }

    /**
     * Accepts friendId and returns only the generic BaseModel. This method does not reload the
     * list, so the view has to call newFriendList again if it wants fresh entries.
     */
    public void acceptFriend(String token,String userId,String friendId){
        Api.getMineModelService().acceptFriend(token,userId,friendId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().acceptFriend(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().acceptFriend(true,baseModel,null);
                    }
                });
    }
}
