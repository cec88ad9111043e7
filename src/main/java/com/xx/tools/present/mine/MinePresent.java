/*
 * Presenter for the mine fragment. It loads the user's details, saves edited profile fields and
 * loads index settings, and each result returns to the fragment method of the same name. Every
 * chain applies the API transformer, the scheduler and the fragment's lifecycle binding. It keeps
 * nothing between calls: an update does not reload the details by itself.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.mine.fragment.MineFragment;

public class MinePresent extends XPresent<MineFragment> {
    public void userDetail(String token, String logoSize) {
        // The details come from the work service as a UserBean, while the other two calls here use
        // the mine service.
        Api.getWorkModelService().userDetail(token, logoSize)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().userDetail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean o) {
                        getV().userDetail(true, o, null);
                    }
                });
    }

    /**
     * All twenty fields are sent on every update. A field the caller does not change still has to
     * be passed with its current value.
     */
    public void updateUser(String userName, String from, String hospital, String picType, String department,
                           String realName, String sex, String city, String administerialOffice, String industry,
                           String workIdentity, String groupId, String groupName, String workInfo, String shortInfo,
                           String profession, String userId, String deviceCode, String constactInfo, String token) {
        // The arguments are forwarded by position in the order they are declared, with the token
        // last. A reordering on either side would still compile and send values under the wrong
        // fields.
        Api.getMineModelService().updateUser(userName, from, hospital, picType, department,
                realName, sex, city, administerialOffice, industry,
                workIdentity, groupId, groupName, workInfo, shortInfo,
                profession, userId, deviceCode, constactInfo, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On success only a BaseModel comes back, not the updated user, so the
                        // fragment gets no new profile data from this call.
                        getV().updateUser(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel o) {
                        getV().updateUser(true, o, null);
                    }
                });
    }

    /**
     * Like the two calls above, this one is lifecycle-bound, so its callback does not fire after
     * the fragment is gone.
     */
    public void indexSetList(String token, String pixelRatio) {
        // The token comes first and pixelRatio second, matching the order used by the welcome and
        // main presenters.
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
}
