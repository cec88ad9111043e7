/*
 * Declares the login and registration endpoints as a Retrofit interface whose implementation Api
 * supplies. Seven methods are POSTs that put versionName into the path and send the other
 * arguments mostly as URL query parameters. Each of these returns a Flowable that issues the
 * request when subscribed. The last two are GETs returning a Call, which sends nothing until
 * execute or enqueue is called on it.
 */
package com.xx.tools.net;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.mobel.WXTokenResult;
import com.xx.tools.mobel.WXUserResult;
import com.xx.tools.mobel.WXVerifyCodeBean;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginModelService {

    /**
     * Query keys come from the annotation strings, not the Java parameter names, so loginID is
     * sent as loginId. A null argument drops that key from the URL.
     */
    @POST("api/login/{versionName}/0/phoneLogin.json")
    Flowable<UserBean> userLogin(@Path("versionName") String versionName, @Query("loginId") String loginID, @Query("code") String code);

    @POST("api/login/{versionName}/0/getVerifyCode.json")
    Flowable<BaseModel> getVerifyCode(@Path("versionName") String versionName, @Query("phone") String phone, @Query("type") String type);

    @POST("api/login/{versionName}/0/verifyCode.json")
    Flowable<BaseModel> verifyCode(@Path("versionName") String versionName, @Query("phone") String phone, @Query("code") String code);

    @POST("api/login/{versionName}/0/userRegist.json")
    Flowable<UserBean> userRegist(@Path("versionName") String versionName, @Query("phone") String phone, @Query("code") String code, @Query("userRole") String userRole, @Query("realName") String realName, @Query("wxOpenId") String wxOpenId, @Query("headImage") String headImage);

    @POST("api/login/{versionName}/0/wxLogin.json")
    Flowable<UserBean> wxLogin(@Path("versionName") String versionName, @Query("loginId") String loginID, @Query("headImage") String s);

    @POST("api/login/{versionName}/0/wxVerifyCode.json")
    Flowable<WXVerifyCodeBean> wxVerifyCode(@Path("versionName") String versionName, @Query("phone") String phone, @Query("code") String code);

    /**
     * Unlike the other login calls, this one carries the user id as a userId HTTP header rather
     * than a query key.
     */
    @POST("api/user/{versionName}/0/updateRole.json")
    Flowable<UserBean> updateRole(@Path("versionName") String versionName, @Header("userId") String userId, @Query("userRole") String userRole);

    /**
     * This relative path has no versionName segment and is resolved against the base URL of
     * whichever Retrofit instance created this service.
     */
    @GET("oauth2/access_token")
    Call<WXTokenResult> accessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    @GET("userinfo")
    Call<WXUserResult> userInfo(@Query("access_token") String access_token, @Query("openid") String openid, @Query("lang") String lang);
}
