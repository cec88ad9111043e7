/*
 * Drives the add-duty screen with three network calls: uploading images, saving a duty and loading
 * an existing duty's details. Each call reports its outcome to the activity. Every call uses the
 * same chain of library transformers and lifecycle binding. Each reports through a view method
 * named after it, passing a success flag, the response bean and the error. The three calls share
 * no state in the presenter, so any ordering between them is up to the activity.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DutiesInfoBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.duties.AddDutiesActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class AddDutiesPresent extends XPresent<AddDutiesActivity> {
    /**
     * Sends the multipart parts in map to the mine-model service along with compressFlag. The map
     * is passed through as given, so its keys and parts must already match what the service's
     * upload method expects.
     */
    public void uploadImage(String userId, String token,String compressFlag, Map<String, RequestBody> map) {
        Api.getMineModelService().uploadImage(userId,token,compressFlag,map)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false,null,error);
                    }

                    @Override
                    public void onNext(UploadImgBean uploadImgBean) {
                        getV().uploadImage(true,uploadImgBean,null);
                    }
                });
    }

    /**
     * Submits all duty fields as plain strings in the fixed order the service method takes.
     * Swapping two of these same-typed arguments would still compile but would send values to the
     * wrong fields.
     */
    public void saveDuties(String userId, String token, String projectId, String title, String content,String beginDate,String endDate,String principalId,String urgencyId,String participantId,String execlId) {
        Api.getWorkModelService().saveDuties(userId, token, projectId, title, content,beginDate,endDate, principalId,urgencyId,participantId,execlId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().saveDuties(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().saveDuties(true,baseModel,null);
                    }
                });
    }
    /**
     * Loads one duty by id within the given project. On failure the activity gets a null bean and
     * must not read it.
     */
    public void dutiesDetail(String userId, String token, String projectId, String id) {
        Api.getWorkModelService().dutiesDetail(userId,token,projectId, id)
                .compose(XApi.<DutiesInfoBean>getApiTransformer())
                .compose(XApi.<DutiesInfoBean>getScheduler())
                .compose(getV().<DutiesInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DutiesInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dutiesDetail(false,null,error);
                    }

                    @Override
                    public void onNext(DutiesInfoBean dutiesInfoBean) {
                        getV().dutiesDetail(true,dutiesInfoBean,null);
                    }
                });
    }
}
