/*
 * Handles review of a rectification. uploadImage posts multipart parts through the mine service,
 * and handleCheck submits the review through the work service. The two calls are independent, and
 * the activity chooses their order. Each outcome goes to the activity method of the same name as
 * (success flag, result, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ProjectCheckRestartActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class ProjectCheckReviewPresent extends XPresent<ProjectCheckRestartActivity> {

    //上传图片
    public void uploadImage(String token, String userId, String type, Map<String, RequestBody> map) {
        // The parts map and type string are forwarded unchanged.
        Api.getMineModelService().uploadImage(token, userId, type, map)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed upload gives a null bean and the NetError.
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean baseModel) {
                        getV().uploadImage(true, baseModel, null);
                    }
                });
    }

    //审阅
    public void handleCheck(String token, String userId, String projectId, String checkId, String recordAt, String acceptAt, String status, String resourceId, String remark, String type) {
        // The ten strings are forwarded in declared order; recordAt, acceptAt, status, resourceId,
        // remark and type get no local checks or conversion.
        Api.getWorkModelService().handleCheck(token, userId, projectId, checkId, recordAt, acceptAt, status,resourceId,remark,type)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed review passes no model, only the error.
                        getV().handleCheck(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().handleCheck(true, model, null);
                    }
                });
    }
}
