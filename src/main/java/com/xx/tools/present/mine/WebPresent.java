/*
 * Presenter typed on the IIndexSetView view rather than on an activity class. It fetches the index
 * set list and checks for an app version, each through the library transformer and scheduler. Each
 * result goes to the view method of the same name with a success flag, the bean and the error.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.VersionBean;
import com.xx.tools.net.Api;

public class WebPresent extends XPresent<IIndexSetView> {

    /**
     * Neither chain in this presenter composes a lifecycle binding, so getV() is called whenever
     * the response or error arrives.
     */
    public void indexSetList(String token,String userId){
        Api.getMineModelService().indexSetList(token,userId)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetBean indexSetBean) {
                        getV().indexSetList(true,indexSetBean,null);
                    }
                });
    }

    /**
     * loginType is an int that is passed straight to the service. The VersionBean result goes to
     * the view without being read here.
     */
    public void appUpdate(String token,String userId,int loginType){
        Api.getMineModelService().appUpdate(token,userId,loginType)
                .compose(XApi.<VersionBean>getApiTransformer())
                .compose(XApi.<VersionBean>getScheduler())
                .subscribe(new ApiSubscriber<VersionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().appUpdate(false,null,error);
                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        getV().appUpdate(true,versionBean,null);
                    }
                });
    }

}
