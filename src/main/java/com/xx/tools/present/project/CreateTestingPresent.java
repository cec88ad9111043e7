/*
 * Presenter for the create-testing screen, with an image upload and an add-instrument request.
 * Each reply is handed to CreateTestingActivity through a same-named method taking (success, data,
 * error). The two requests are independent here: addInstr has no image argument, so this class
 * never links an upload to an instrument.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.CreateTestingActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class CreateTestingPresent extends XPresent<CreateTestingActivity> {
    /**
     * The upload goes to the mine service and yields an UploadImgBean. Transformer, scheduler and
     * lifecycle binding are applied in that order, as elsewhere in these presenters.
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
     * Thirteen fields are sent by position. Compared with CreateDevicePresent.addEqui there is no
     * faultCode or images argument, and the company is passed as corpName.
     */
    public void addInstr(String token, String proID, String workID, String equiID, String equiNO, String equiName, String equiUnit, String equiPlace, String equiModelNo,  String cusEquiID, String corpName, String equi, String stepID) {
        Api.getWorkModelService().addInstr( token,  proID,  workID,  equiID,  equiNO,  equiName,  equiUnit,  equiPlace,  equiModelNo,   cusEquiID,  corpName,  equi,  stepID)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure gives false, null and the error. Success gives true, the body
                        // and null.
                        getV().addInstr(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().addInstr(true,data,null);
                    }
                });
    }
}
