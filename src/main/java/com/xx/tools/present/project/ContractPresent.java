/*
 * Presenter for the contract-signing screen. Each public method sends one request through the
 * shared API service. It then reports to the attached SigningContractActivity by calling that
 * activity's method of the same name with a success flag, the reply body and a NetError. The two
 * calls do not depend on each other, and this class keeps no state between them.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.SigningContractActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class ContractPresent extends XPresent<SigningContractActivity> {
    /**
     * All fifteen strings go to the work service unchanged and in the same order. Adding or
     * reordering a field therefore means changing both signatures together.
     */
    public void saveContract(String token, String proID,  String workID,  String equiID,  String equiNO,  String equiName,  String equiModelNo,  String equi, String workCode, String contractNo, String contractUnit, String cusEquiID, String companyName, String workers, String wkPermits) {
        Api.getWorkModelService().saveContract( token,  proID,   workID,   equiID,   equiNO,   equiName,   equiModelNo,  equi,  workCode,  contractNo,  contractUnit,  cusEquiID,  companyName,  workers,  wkPermits)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the activity gets false, a null body and the error, so it
                        // should read the error only when the flag is false.
                        getV().saveContract(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().saveContract(true,data,null);
                    }
                });
    }

    /**
     * The multipart parts in map go to the mine service, not the work service used by
     * saveContract, and the reply is an UploadImgBean rather than a BaseModel.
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
}
