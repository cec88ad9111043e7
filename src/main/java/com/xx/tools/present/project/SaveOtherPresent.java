/*
 * Sends two requests for OutherApprovalActivity, an image upload and a save of the entry, and
 * reports each outcome to the view method of the same name. Each chain starts from an Api service
 * call, composes XApi's API and scheduler transformers and the view's lifecycle binding, and then
 * subscribes. The two methods share no presenter state, and this class puts no order between them.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.OutherApprovalActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class SaveOtherPresent extends XPresent<OutherApprovalActivity> {
    /**
     * params is passed through unchanged, so an empty map is sent as is; no check happens here.
     */
    public void uploadImage(String token, String userId, String type, Map<String, RequestBody> params) {
        Api.getMineModelService().uploadImage(token, userId, type, params).compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler()).compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, a null bean and the NetError, so its
                        // uploadImage must test the flag before it reads the bean.
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean result) {
                        getV().uploadImage(true, result, null);
                    }
                });
    }

    /**
     * startAt and endAt are forwarded as plain strings with no parsing or order check, so the
     * caller must format them and keep them in order.
     */
    public void saveOther(String token, String userId, String projectId, String type, String content
            , String startAt, String endAt) {
        Api.getWorkModelService().saveOther(token, userId, projectId, type, content, startAt, endAt).compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler()).compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The failure path mirrors uploadImage: false, a null BaseModel and the
                        // error.
                        getV().saveOther(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().saveOther(true, result, null);
                    }
                });
    }
}
