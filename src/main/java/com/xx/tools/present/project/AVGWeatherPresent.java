/*
 * Fetches a WeatherAVGBean for a city, month and measure type and hands it to the bound activity
 * through one callback taking a success flag, the bean and the error. On failure the bean is null;
 * on success the error is null.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.WeatherAVGBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.AVGWeatherActivity;

public class AVGWeatherPresent extends XPresent<AVGWeatherActivity> {

    public void weatherAVG(String user_id,String token,String city,String month,String measureType){
        // The request passes through the API transformer, then the scheduler transformer, then the
        // view's lifecycle binding, so results stop reaching the activity once its lifecycle ends.
        Api.getWorkModelService().weatherAVG(user_id, token, city, month, measureType)
                .compose(XApi.<WeatherAVGBean>getApiTransformer())
                .compose(XApi.<WeatherAVGBean>getScheduler())
                .compose(getV().<WeatherAVGBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WeatherAVGBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().weatherAVG(false,null,error);
                    }

                    @Override
                    public void onNext(WeatherAVGBean weatherAVGBean) {
                        getV().weatherAVG(true,weatherAVGBean,null);
                    }
                });
    }

}
