/*
 * Supports LeaveApprovalActivity with an image upload on the mine service and a leave submission
 * on the work service. Both methods run the call through the XApi transformer, scheduler and
 * lifecycle binding and report to the view method of the same name as (true, model, null) or
 * (false, null, error). The two requests are independent here: saveLeave takes its attachments as
 * the filestrs String, so building that value from upload results is up to the view, and no
 * ordering between the calls is enforced.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.LeaveApprovalActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class LeaveApprovalPresent extends XPresent<LeaveApprovalActivity> {

    /**
     * Parameters here come as company_id then user_id, the reverse of saveLeave, and are passed to
     * the service in that order; the map of multipart parts is sent as given.
     */
    public void uploadImage(String company_id, String user_id, String img_code, Map<String, RequestBody> map) {
        Api.getMineModelService().uploadImage(company_id, user_id, img_code, map)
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
     * All eleven values are Strings forwarded in order, so a swapped argument compiles but changes
     * the request.
     */
    public void saveLeave(String userId, String companyId, String type, String startTime, String endTime, String diffHour, String remark, String beizhu, String leaveAttr, String summary, String filestrs) {
        Api.getWorkModelService().saveLeave(userId, companyId, type, startTime, endTime, diffHour, remark, beizhu, leaveAttr, summary, filestrs)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().saveLeave(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().saveLeave(true, baseModel, null);
                    }
                });
    }

}
