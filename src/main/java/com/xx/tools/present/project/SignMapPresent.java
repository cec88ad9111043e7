/*
 * Submits a sign-in and uploads images for SignMapActivity. signin goes through the work service
 * and uploadImage through the mine service. Each reports to the view method of the same name with
 * a success flag, the bean or null, and the NetError or null. This class does not chain the two
 * requests, so any order between an upload and a sign-in is up to the activity.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.SignMapActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class SignMapPresent extends XPresent<SignMapActivity> {

    /**
     * description: 提交签到
     */
    public void signin(String token, String userId, String projectId, String address,
                       String photo, String signedAtRequest, String geoLat, String geoLng) {
        // photo, signedAtRequest, geoLat and geoLng are all strings forwarded unparsed and in
        // order, so the caller formats them. Swapping geoLat and geoLng would compile but send the
        // wrong coordinates.
        Api.getWorkModelService().signin(token, userId, projectId, address, photo
                , signedAtRequest, geoLat, geoLng).compose(
                XApi.<BaseModel>getApiTransformer()).compose(
                XApi.<BaseModel>getScheduler()).compose(
                getV().<BaseModel>bindToLifecycle()).subscribe(
                new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, a null BaseModel and the error.
                        getV().signin(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().signin(true, result, null);
                    }
                });

    }

    /**
     * params is passed through unchanged under the given type; an empty map is not rejected here.
     */
    public void uploadImage(String token, String userId, String type, Map<String, RequestBody> params) {
        Api.getMineModelService().uploadImage(token, userId, type, params).compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler()).compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure delivers false, a null UploadImgBean and the NetError.
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean result) {
                        getV().uploadImage(true, result, null);
                    }
                });
    }
}
