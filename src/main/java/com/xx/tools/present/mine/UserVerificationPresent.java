/*
 * Presenter for the user verification screen: it loads the user's details, uploads an image and
 * submits profile fields. The upload and update use the same service methods as UserDataPresent.
 * Each request goes through the library transformer and scheduler, is bound to the activity
 * lifecycle, and ends in an activity callback of the same name. That callback receives a success
 * flag, the bean and the error. No state is kept between calls.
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
import com.xx.tools.ui.mine.activity.UserVerificationActivity;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * @desc   : 用户认证
 */

public class UserVerificationPresent extends XPresent<UserVerificationActivity> {


    /**
     * Asks the work-model service for userDetail with just token and userId, unlike friendInfo in
     * UserDataPresent, which also sends a friendId.
     */
    public void userDetail(String token,String userId){
        Api.getWorkModelService().userDetail(token,userId)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().userDetail(false,null,error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().userDetail(true,userBean,null);
                    }
                });

    }


    /**
     * Matches UserDataPresent.uploadImage apart from the view it reports to. type and the part map
     * are forwarded unchanged.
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
     * The fields after token and id are passed by position. Positions twelve to fourteen are named
     * province, city and region here, and they land in the service slots that UserDataPresent
     * fills with address1 to address3. Because every argument is a String, the compiler cannot
     * catch a swapped pair.
     */
    public void updateUser(String token, String id, String nick_name, String age, String phone1, String phone2, String wx, String qq, String head_img, String QQTransfer, String WeChatTransfer,
                           String province, String city, String region, String jobUnit, String jobPost,
                           String projectUrl, String school, String major, String selfComment) {
        Api.getMineModelService().updateUser(token, id, nick_name, age, phone1, phone2, wx, qq,
                head_img, QQTransfer, WeChatTransfer, province, city, region, jobUnit, jobPost,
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
