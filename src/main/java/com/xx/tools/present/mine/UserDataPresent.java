/*
 * Presenter for the user profile screen: it fetches a friend's profile, uploads an image and
 * submits an edited profile. Each call follows one pattern: service request, transformer,
 * scheduler, lifecycle binding, then a callback to the activity method of the same name. That
 * callback gets (true, bean, null) on success or (false, null, error) on failure. The presenter
 * keeps no state between the three calls and imposes no order on them.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.mine.activity.UserDataActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class UserDataPresent extends XPresent<UserDataActivity> {

    /**
     * Uses the work-model service, whereas uploadImage and updateUser go through the mine-model
     * service.
     */
    public void friendInfo(String token,String userId,String friendId){
        Api.getWorkModelService().friendInfo(token,userId,friendId)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().friendInfo(false,null,error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().friendInfo(true,userBean,null);
                    }
                });

    }


    /**
     * file maps part names to request bodies and is passed to the service as it is. type is
     * forwarded unchanged, so its allowed values are decided by the service.
     */
    public void uploadImage(String token, String id, String type, Map<String, RequestBody> file){
        Api.getMineModelService().uploadImage(token,id,type,file)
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
     * All twenty arguments are forwarded by position, so their order must match the service
     * signature exactly. Every one is a String, which means swapping two still compiles but sends
     * the wrong values. Here positions twelve to fourteen are named address1 to address3.
     * UserVerificationPresent fills the same positions with province, city and region.
     */
    public void updateUser(String token, String id, String nick_name, String age, String phone1, String phone2, String wx, String qq, String head_img, String QQTransfer, String WeChatTransfer,
                           String address1, String address2, String address3, String jobUnit, String jobPost, String projectUrl, String school, String major, String selfComment) {
        Api.getMineModelService().updateUser(token, id, nick_name, age, phone1, phone2, wx, qq, head_img, QQTransfer, WeChatTransfer, address1, address2, address3, jobUnit, jobPost,
                projectUrl, school, major, selfComment)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateUser(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().updateUser(true,baseModel,null);
                    }
                });
    }


}
