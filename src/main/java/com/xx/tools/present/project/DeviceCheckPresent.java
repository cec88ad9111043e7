/*
 * Presenter with one call that submits a device-check record to the work service. It returns the
 * BaseModel reply or the NetError to DeviceCheckActivity.equiCheck as (success, data, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.DeviceCheckActivity;

public class DeviceCheckPresent extends XPresent<DeviceCheckActivity> {
    /**
     * The record ID, check unit, manage ID and the device's number, name, unit and model go
     * through in this exact order. No field is checked or filled in here.
     */
    public void equiCheck(String token, String recordID,  String checkUnit,  String equiManageID, String equiNO,  String equiName,  String equiUnit,  String equiModelNo) {
        Api.getWorkModelService().equiCheck( token,  recordID,  checkUnit,  equiManageID,  equiNO,  equiName,  equiUnit,  equiModelNo)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the activity gets a null body and must rely on the error
                        // alone.
                        getV().equiCheck(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().equiCheck(true,data,null);
                    }
                });
    }
}
