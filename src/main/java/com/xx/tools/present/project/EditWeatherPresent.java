/*
 * Submits one weather entry for a duty group through the work service and tells
 * EditWeatherActivity how it went. addWeather forwards its ten String arguments in order, runs the
 * call through the XApi transformer, scheduler and lifecycle binding, and calls the view's
 * addWeather with true and the BaseModel on success, or false, null and the NetError on failure.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.EditWeatherActivity;

public class EditWeatherPresent extends XPresent<EditWeatherActivity> {

    /**
     * No argument is checked here; null or empty values reach the service as given.
     */
    public void addWeather(String userId, String companyId, String dutiesGroupId, String groupForId, String date,String weatherTypeIds, String morningTemperature, String afternoonTemperature,String windPower, String pm) {
        Api.getWorkModelService().addWeather(userId, companyId, dutiesGroupId, groupForId, date, weatherTypeIds,morningTemperature, afternoonTemperature, windPower, pm)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addWeather(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addWeather(true, baseModel, null);
                    }
                });
    }
}
