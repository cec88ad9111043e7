/*
 * Reads and updates a project's sign-in settings for SignProjectSettingActivity through the work
 * service. projectDetail loads the current values into the view, and projectUpdate sends the
 * edited values back. Each reports to the view method of the same name with a success flag, the
 * bean or null, and the NetError or null. The presenter holds no copy of the loaded data, so
 * projectUpdate needs every field supplied again by the caller.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.SignProjectSettingActivity;

public class SignProjectPresent extends XPresent<SignProjectSettingActivity> {

    /**
     * description: 获取考勤详情
     */
    public void projectDetail(String token, String userId, String projectId) {
        Api.getWorkModelService().projectDetail(token, userId, projectId)
                .compose(XApi.<ProjectDataBean>getApiTransformer()).compose(
                XApi.<ProjectDataBean>getScheduler())
                .compose(getV().<ProjectDataBean>bindToLifecycle()).subscribe(
                new ApiSubscriber<ProjectDataBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed load gives the view false, a null ProjectDataBean and the
                        // error.
                        getV().projectDetail(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectDataBean result) {
                        getV().projectDetail(true, result, null);
                    }
                });
    }


    /**
     * All nine setting values are strings, including radius and devices, and they are sent without
     * parsing or range checks.
     */
    public void projectUpdate(String token, String userId, String projectId, String name,
                              String startIn, String endAt, String geoLat, String geoLng, String address,
                              String radius, String devices) {
        // The arguments are forwarded position by position. Because every one is a String,
        // swapping geoLat and geoLng, or startIn and endAt, compiles without error and sends the
        // wrong values.
        Api.getWorkModelService().projectUpdate(token, userId, projectId, name, startIn,
                endAt, geoLat, geoLng, address, radius, devices).compose(
                XApi.<BaseModel>getApiTransformer()).compose(
                XApi.<BaseModel>getScheduler()).compose(
                getV().<BaseModel>bindToLifecycle()).subscribe(
                new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false and the error, and nothing changes on the
                        // screen unless the view acts on it.
                        getV().projectUpdate(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().projectUpdate(true, result, null);
                    }
                });
    }
}
