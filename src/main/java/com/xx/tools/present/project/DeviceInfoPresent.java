/*
 * Presenter with one call that loads a device's details for a project and work item. It forwards
 * the DeviceInfoBean or the NetError to DeviceInfoActivity.equiDetail as (success, data, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.DeviceInfoBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.DeviceInfoActivity;

public class DeviceInfoPresent extends XPresent<DeviceInfoActivity> {
    /**
     * proID, workID and equiID together select the device. All four arguments are passed
     * unchanged.
     */
    public void equiDetail(String token, String proID, String workID, String equiID) {
        Api.getWorkModelService().equiDetail( token,  proID,  workID,  equiID)
                .compose(XApi.<DeviceInfoBean>getApiTransformer())
                .compose(XApi.<DeviceInfoBean>getScheduler())
                .compose(getV().<DeviceInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DeviceInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure reports false with a null DeviceInfoBean, so the screen gets no
                        // details on this path.
                        getV().equiDetail(false,null,error);
                    }

                    @Override
                    public void onNext(DeviceInfoBean data) {
                        getV().equiDetail(true,data,null);
                    }
                });
    }
}
