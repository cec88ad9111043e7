/*
 * Sends two work-service requests for the team duty screen and reports each outcome to the
 * attached DutiesManagerTeamActivity. Each method builds one request from its arguments, runs it
 * through the XApi response transformer and scheduler, binds it to the activity lifecycle, then
 * subscribes. Results reach the view method of the same name as (true, bean, null) on success or
 * (false, null, error) on failure. No state is kept between calls, so requests may overlap and
 * their callbacks arrive in whatever order the replies do.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DutiesListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.duties.DutiesManagerTeamActivity;

public class DutiesListTeamPresent extends XPresent<DutiesManagerTeamActivity> {

    /**
     * All six values go to the service unchanged and in this order; since each is a String,
     * swapping two arguments still compiles but sends a different query.
     */
    public void dutiesList(String userId, String companyId, String page, String intVal, String xMPage, String xMPageSize) {
        Api.getWorkModelService().dutiesList(userId, companyId, page, intVal, xMPage, xMPageSize)
                .compose(XApi.<DutiesListBean>getApiTransformer())
                .compose(XApi.<DutiesListBean>getScheduler())
                .compose(getV().<DutiesListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DutiesListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dutiesList(false, null, error);
                    }

                    @Override
                    public void onNext(DutiesListBean baseModel) {
                        getV().dutiesList(true, baseModel, null);
                    }
                });
    }

    /**
     * status is the only int parameter and is forwarded with no range check.
     */
    public void dutiesGroupStatus(String userId, String companyId, String dutiesGroupId, String groupForId, int status) {
        Api.getWorkModelService().dutiesGroupStatus(userId, companyId, dutiesGroupId, groupForId, status)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dutiesGroupStatus(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().dutiesGroupStatus(true, baseModel, null);
                    }
                });
    }
}
