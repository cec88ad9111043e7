/*
 * Supports creating a rectification entry. uploadImage posts multipart parts through the mine
 * service, and addCheck submits the entry through the work service. Neither method calls the
 * other, and addCheck sends only what the activity passes as attachment. Each outcome reaches the
 * activity method of the same name as (success flag, result, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.CreateProjectCheckActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class ProjectCheckCreatePresent extends XPresent<CreateProjectCheckActivity> {

    //上传图片
    public void uploadImage(String token, String userId, String type, Map<String, RequestBody> map) {
        // The parts map and type string are forwarded unchanged, and the reply is parsed as an
        // UploadImgBean.
        Api.getMineModelService().uploadImage(token, userId, type, map)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed upload gives the activity false, a null bean and the NetError.
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean baseModel) {
                        getV().uploadImage(true, baseModel, null);
                    }
                });
    }

    //添加整改
    public void addCheck(String token, String userId, String projectId, String checkId, String handleUserId, String reason, String requirement, String recordAt, String attachment) {
        // The nine strings go out in declared order with no local checks, so recordAt must already
        // be in the format the server accepts.
        Api.getWorkModelService().addCheck(token, userId, projectId, checkId, handleUserId, reason, requirement, recordAt, attachment)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed submit passes no model, and the activity decides whether to
                        // keep the form or retry.
                        getV().addCheck(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().addCheck(true, model, null);
                    }
                });
    }

}
