/*
 * Supports PushMessageActivity with two requests: sending a project notice through the work-model
 * service and uploading images through the mine-model service. Each one passes through the API
 * transformer, the scheduler transformer and the activity's lifecycle binding. It then calls the
 * matching view method with a success flag, the result or null, and the error or null. The
 * presenter keeps nothing between the two calls, so any value taken from an upload result has to
 * be passed in by the view.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.PushMessageActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class PushMessagePresent extends XPresent<PushMessageActivity> {

    /**
     * image and attendants are single Strings and attachment is an int, all forwarded as given.
     * The view gets back a BaseModel acknowledgement.
     */
    public void sendNotice(String token, String memberId, String projectId,
                           String title, String content, String image,
                           String attendants, int attachment) {
        Api.getWorkModelService().sendNotice(token, memberId, projectId, title, content, image, attendants, attachment)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendNotice(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().sendNotice(true, baseModel, null);
                    }
                });
    }

    /**
     * params holds RequestBody values built by the caller and is forwarded unchanged together with
     * folder. Naming the entries and choosing their content types is the caller's job.
     */
    public void uploadImage(String token, String member_id, String folder, Map<String, RequestBody> params) {
        Api.getMineModelService().uploadImage(token, member_id, folder, params)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean uploadImgBean) {
                        getV().uploadImage(true, uploadImgBean, null);
                    }
                });
    }
}
