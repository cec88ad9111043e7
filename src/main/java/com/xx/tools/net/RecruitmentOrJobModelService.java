/*
 * Declares the recruitment endpoints as a Retrofit interface built by Api: posting a recruit,
 * paging through recruit and job-user lists, and fetching single entries. Every call is a POST
 * with versionName in the path, the caller's userId as a header and all other values as query
 * parameters. Each returns a Flowable that sends the request when subscribed.
 */
package com.xx.tools.net;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.JobUserDetailBean;
import com.xx.tools.mobel.JobUserListBean;
import com.xx.tools.mobel.RecruitDetailBean;
import com.xx.tools.mobel.RecruitListBean;

import io.reactivex.Flowable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RecruitmentOrJobModelService {

    /**
     * Numeric values such as wagesMin, wagesMax, needCount, longitude and latitude are passed as
     * strings and sent unchanged. Any null argument is left out of the query.
     */
    @POST("api/recruit/{versionName}/0/addRecruit.json")
    Flowable<BaseModel> addRecruit(@Path("versionName") String versionName, @Header("userId") String userId,
                                   @Query("recruitType") String recruitType, @Query("workVocation") String workVocation,
                                   @Query("workType") String workType, @Query("payType") String payType,
                                   @Query("jobType") String jobType, @Query("wagesMin") String wagesMin,
                                   @Query("wagesMax") String wagesMax, @Query("needCount") String needCount,
                                   @Query("treatment") String treatment, @Query("projectAddress") String projectAddress,
                                   @Query("detailAddress") String detailAddress, @Query("longitude") String longitude,
                                   @Query("latitude") String latitude, @Query("projectDescribe") String projectDescribe);

    /**
     * pageIndex and pageSize are ints and are always sent. Filter strings that are null drop out,
     * so a call with only paging values sends just those two keys.
     */
    @POST("api/recruit/{versionName}/0/recruitList.json")
    Flowable<RecruitListBean> recruitList(@Path("versionName") String versionName, @Header("userId") String userId, @Query("recruitType") String recruitType, @Query("workVocation") String workVocation, @Query("workType") String workType, @Query("projectAddress") String projectAddress, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("api/recruit/{versionName}/0/recruitDetail.json")
    Flowable<RecruitDetailBean> recruitDetail(@Path("versionName") String versionName, @Header("userId") String userId, @Query("recruitId") String recruitId);

    @POST("api/recruit/{versionName}/0/addUserJob.json")
    Flowable<BaseModel> addUserJob(@Path("versionName") String versionName, @Header("userId") String userId, @Query("recruitId") String recruitId);

    @POST("api/recruit/{versionName}/0/jobUserList.json")
    Flowable<JobUserListBean> jobUserList(@Path("versionName") String versionName, @Header("userId") String userId, @Query("userRole") String userRole, @Query("workVocation") String workVocation, @Query("workType") String workType, @Query("projectAddress") String projectAddress, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Retrofit binds the path by the annotation value, so the Java parameter named versionString
     * still fills {versionName}.
     */
    @POST("api/recruit/{versionName}/0/jobUserDetail.json")
    Flowable<JobUserDetailBean> jobUserDetail(@Path("versionName") String versionString, @Header("userId") String userId, @Query("pkId") String pkId);

}
