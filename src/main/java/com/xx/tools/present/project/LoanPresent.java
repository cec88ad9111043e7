/*
 * Backs the loan application screen with two server calls: an image upload through the mine
 * service and a loan save through the work service. Each method builds an Rx chain, applies XApi's
 * response and scheduler transformers, and binds the chain to the activity's lifecycle. It then
 * reports back by calling the activity method of the same name with a success flag, the result and
 * the error. The two calls share no state, and the activity chooses when to upload and when to
 * save.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.LoanApprovalActivity;

import java.util.Map;

import okhttp3.RequestBody;

//借款申请
public class LoanPresent extends XPresent<LoanApprovalActivity> {
    //上传图片
    public void uploadImage(String token, String userId, String type, Map<String, RequestBody> map) {
        // The map holds the multipart parts keyed by field name and is forwarded unchanged, as is
        // the type string.
        Api.getMineModelService().uploadImage(token, userId, type, map)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the bean argument is null and the error carries the cause, so
                        // the activity has to check the flag before reading the bean.
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean baseModel) {
                        getV().uploadImage(true, baseModel, null);
                    }
                });
    }

    //借款申请
    public void saveLoan(String token, String userId, String busId, String amount, String stageNum, String type, String repayWay, String remark) {
        // All seven values after the token travel as strings with no local checks or conversion,
        // so amount and stageNum must already be in the form the server accepts.
        Api.getWorkModelService().saveLoan(token, userId, busId, amount, stageNum, type, repayWay, remark)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().saveLoan(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The success call is the reverse of the failure call: true, the parsed
                        // model, and a null error.
                        getV().saveLoan(true, baseModel, null);
                    }
                });
    }
}
