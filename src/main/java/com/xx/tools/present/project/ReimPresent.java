/*
 * Backs ReimburseApprovalActivity with two requests: an image upload sent through the mine-model
 * service, and the saving of a reimbursement entry sent through the work-model service. Both run
 * through the API transformer, the scheduler transformer and the activity's lifecycle binding.
 * They then call the same-named view method with a success flag, the result or null, and the error
 * or null. The two calls are independent here, and saveReim takes the image reference as a plain
 * imgUrl String from the caller.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.ReimburseApprovalActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class ReimPresent extends XPresent<ReimburseApprovalActivity> {
    /**
     * Sends the same upload request as PushMessagePresent.uploadImage. params is forwarded
     * unchanged, and the UploadImgBean is delivered to this activity.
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

    /**
     * Every value, including sum and happen_time, is a String forwarded without parsing, so
     * nothing here checks its format. reimburse_id is sent alongside the other fields in the same
     * request.
     */
    public void saveReim(String token, String member_id, String project_id, String sum, String type,
                         String happen_time, String remark, String imgUrl, String reimburse_id) {
        Api.getWorkModelService().saveReim(token, member_id, project_id, sum, type, happen_time, remark,
                imgUrl, reimburse_id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().saveReim(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().saveReim(true, baseModel, null);
                    }
                });
    }
}
