/*
 * Manages blocked targets for ShieldActivity through the mine service. addShield blocks a target,
 * shieldList loads the current blocked entries and deleShield removes one. Each call reports to
 * the view method of the same name with a success flag, the bean or null, and the NetError or
 * null. The presenter keeps no list of its own, so after an add or a delete the view decides
 * whether to call shieldList again to refresh.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ShieldListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.mine.activity.ShieldActivity;

public class ShieldPresent extends XPresent<ShieldActivity> {

    /**
     * description: 屏蔽
     */
    public void addShield(String token, String userId, String targetId) {
        // targetId is forwarded unchanged; this code does not guard against blocking the same
        // target twice or against an empty id.
        Api.getMineModelService().addShield(token, userId, targetId).compose(
                XApi.<BaseModel>getApiTransformer()).compose(
                XApi.<BaseModel>getScheduler()).compose(
                getV().<BaseModel>bindToLifecycle()).subscribe(
                new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, a null BaseModel and the error, so it
                        // should not update its list.
                        getV().addShield(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().addShield(true, result, null);
                    }
                });
    }

    /**
     * description: 获取被屏蔽人或团队列表
     */
    public void shieldList(String token, String userId) {
        // Only token and userId go into the request; no paging or filter arguments are sent.
        Api.getMineModelService().shieldList(token, userId).compose(
                XApi.<ShieldListBean>getApiTransformer()).compose(
                XApi.<ShieldListBean>getScheduler()).compose(
                getV().<ShieldListBean>bindToLifecycle()).subscribe(
                new ApiSubscriber<ShieldListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure hands false, a null ShieldListBean and the NetError to the
                        // view.
                        getV().shieldList(false, null, error);
                    }

                    @Override
                    public void onNext(ShieldListBean result) {
                        getV().shieldList(true, result, null);
                    }
                });
    }

    /**
     * description: 删除被屏蔽人或团队列表
     */
    public void deleShield(String token, String userId, String targetId) {
        // Takes the same arguments as addShield and returns the same BaseModel reply, so the
        // view's deleShield gets the same flag, result and error triple.
        Api.getMineModelService().deleShield(token, userId, targetId).compose(
                XApi.<BaseModel>getApiTransformer()).compose(
                XApi.<BaseModel>getScheduler()).compose(
                getV().<BaseModel>bindToLifecycle()).subscribe(
                new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false and the error, with no result.
                        getV().deleShield(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().deleShield(true, result, null);
                    }
                });
    }
}
