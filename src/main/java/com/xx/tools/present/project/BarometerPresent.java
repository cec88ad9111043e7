/*
 * Backs the barometer activity with three independent work-model requests: adding a project role
 * for a time, loading one weather detail for a time, and listing weathers by name. Each follows
 * the same pattern of API transformer, scheduler and lifecycle binding. Each then calls the
 * activity's same-named method with a success flag, the response bean and the error. No state is
 * shared between the calls, so their order is left to the activity.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.WeatherDetailBean;
import com.xx.tools.mobel.WeatherListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.BarometerActivity;

public class BarometerPresent extends XPresent<BarometerActivity> {

    /**
     * Sends id, time and roleId as given. Only a BaseModel comes back, with no weather data in it.
     */
    public void addProjectRole(String userId, String token, String id, String time, String roleId) {
        Api.getWorkModelService().addProjectRole(userId, token, id, time, roleId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addProjectRole(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addProjectRole(true, baseModel, null);
                    }
                });
    }

    /**
     * Fetches a WeatherDetailBean for the id and time. time is a string passed unchanged, so its
     * format must match what the service expects.
     */
    public void weatherDetail(String userId, String token, String id, String time) {
        Api.getWorkModelService().weatherDetail(userId, token, id, time)
                .compose(XApi.<WeatherDetailBean>getApiTransformer())
                .compose(XApi.<WeatherDetailBean>getScheduler())
                .compose(getV().<WeatherDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WeatherDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().weatherDetail(false, null, error);
                    }

                    @Override
                    public void onNext(WeatherDetailBean weatherDetailBean) {
                        getV().weatherDetail(true, weatherDetailBean, null);
                    }
                });
    }

    /**
     * Lists weathers as a WeatherListBean for the id and name. On failure the activity gets a null
     * bean alongside the error.
     */
    public void weathers(String userId, String token, String id, String name) {
        Api.getWorkModelService().weathers(userId, token, id, name)
                .compose(XApi.<WeatherListBean>getApiTransformer())
                .compose(XApi.<WeatherListBean>getScheduler())
                .compose(getV().<WeatherListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WeatherListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().weathers(false, null, error);

                    }

                    @Override
                    public void onNext(WeatherListBean weatherListBean) {
                        getV().weathers(true, weatherListBean, null);


                    }
                });
    }
}
