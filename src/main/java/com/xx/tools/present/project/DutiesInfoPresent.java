/*
 * Presenter with one call that loads a duty's details by project, work item and role. It forwards
 * the DutiesInfoBean or the NetError to DutiesInfoActivity.dutiesDetail as (success, data, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.DutiesInfoBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.duties.DutiesInfoActivity;

public class DutiesInfoPresent extends XPresent<DutiesInfoActivity> {
    /**
     * All four arguments go to the work service in this order. roleID is the last of them.
     */
    public void dutiesDetail(String token, String proID, String workID, String roleID) {
        Api.getWorkModelService().dutiesDetail( token,  proID,  workID,  roleID)
                .compose(XApi.<DutiesInfoBean>getApiTransformer())
                .compose(XApi.<DutiesInfoBean>getScheduler())
                .compose(getV().<DutiesInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DutiesInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure reports false and a null DutiesInfoBean, so the activity should
                        // show the error and no details.
                        getV().dutiesDetail(false,null,error);
                    }

                    @Override
                    public void onNext(DutiesInfoBean data) {
                        getV().dutiesDetail(true,data,null);
                    }
                });
    }
}
