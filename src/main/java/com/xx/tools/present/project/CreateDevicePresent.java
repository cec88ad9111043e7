/*
 * Presenter for the create-device screen. It issues an image upload and an add-device request and
 * forwards each outcome to CreateDeviceActivity through a same-named callback taking (success,
 * data, error). The images argument of addEqui is a plain string, so anything taken from an upload
 * reply must be put into that string by the activity between the two calls. This class does not
 * chain them.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.CreateDeviceActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class CreateDevicePresent extends XPresent<CreateDeviceActivity> {
    /**
     * The upload uses the same pipeline as the other calls: API transformer, then scheduler, then
     * lifecycle binding. The part map is passed through untouched.
     */
    public void uploadImage(String token, String proID, String recordID, Map<String, RequestBody> map) {
        Api.getMineModelService().uploadImage( token,  proID,  recordID,  map)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false,null,error);
                    }

                    @Override
                    public void onNext(UploadImgBean data) {
                        getV().uploadImage(true,data,null);
                    }
                });
    }

    /**
     * Fifteen string fields go to the work service by position. This class checks none of them, so
     * empty or null values are forwarded exactly as given.
     */
    public void addEqui(String token,  String processID,  String equiName,  String equiUnit,  String equiPlace,  String equiModelNo,  String equiID,  String equiNO,  String cusEquiID,  String equiManageID,  String companyName,  String equi,  String faultCode,  String images,  String stepID) {
        Api.getWorkModelService().addEqui( token,  processID,  equiName,  equiUnit,  equiPlace,  equiModelNo,  equiID,  equiNO,  cusEquiID,  equiManageID,  companyName,  equi,  faultCode,  images,  stepID)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure data is null and error holds the cause, and on success it is
                        // the reverse, so the activity can branch on the boolean alone.
                        getV().addEqui(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().addEqui(true,data,null);
                    }
                });
    }
}
