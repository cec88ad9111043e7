/*
 * Declares the account, messaging, group chat, recruit-management and blocking endpoints as a
 * Retrofit interface whose implementation Api builds. Every call is a POST whose {versionName}
 * path segment comes from the first argument. Most calls pass the caller's identity in a userId
 * header and everything else as query parameters, so only the multipart image upload carries a
 * body. Each method returns a Flowable that starts the request on subscription and emits the
 * parsed response object.
 */
package com.xx.tools.net;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.GroupDetailBean;
import com.xx.tools.mobel.GroupListBean;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.NewFriendsBean;
import com.xx.tools.mobel.ShieldListBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.mobel.UserJobBean;
import com.xx.tools.mobel.UserRecruitBean;
import com.xx.tools.mobel.VersionBean;
import com.xx.tools.mobel.WorkMessageBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MineModelService {

    /**
     * versionCode is an int, which Retrofit turns into its decimal string for the query; for
     * example, 12 becomes versionCode=12.
     */
    @POST("api/version/{versionName}/0/appUpdate.json")
    Flowable<VersionBean> appUpdate(@Path("versionName") String versionName, @Header("userId") String userId, @Query("versionCode") int versionCode);

    /**
     * Each map entry becomes one multipart part, named by its key, with the RequestBody as its
     * content. An empty map leaves no parts, and OkHttp refuses to build a multipart body without
     * any.
     */
    @Multipart
    @POST("api/public/{versionName}/0/uploadImage.json")
    Flowable<UploadImgBean> uploadImage(@Path("versionName") String versionName, @Header("userId") String userId, @Query("type") String type, @PartMap Map<String, RequestBody> parms);

    /**
     * Every profile field is a query parameter that Retrofit leaves out when its argument is null,
     * so a caller can send only the fields it sets. The keys are sent exactly as spelled in the
     * annotations, including wordYear, wordSite and wordExperie, so they must stay in step with
     * what the server reads.
     */
    @POST("api/user/{versionName}/0/updateUser.json")
    Flowable<BaseModel> updateUser(@Path("versionName") String versionName, @Header("userId") String userId, @Query("headImage") String headImage, @Query("realName") String realName, @Query("phone") String phone, @Query("gender") String gender, @Query("idCardAImage") String idCardAImage, @Query("idCardBImage") String idCardBImage, @Query("authenStatus") String authenStatus, @Query("wordYear") String wordYear, @Query("jobType") String jobType, @Query("workType") String workType, @Query("wordSite") String wordSite, @Query("workVocation") String workVocation, @Query("skillLevel") String skillLevel, @Query("teamCount") String teamCount, @Query("useIntroduce") String useIntroduce, @Query("wordExperie") String wordExperie, @Query("jobStatus") String jobStatus, @Query("jobAddress") String jobAddress);

    @POST("api/user/{versionName}/0/workNoticeList.json")
    Flowable<WorkMessageBean> workNoticeList(@Path("versionName") String versionName, @Header("userId") String userId);

    /**
     * The only call in this interface that sends no userId header.
     */
    @POST("api/public/{versionName}/0/indexSetList.json")
    Flowable<IndexSetBean> indexSetList(@Path("versionName") String versionName, @Query("type") String type);

    /**
     * content goes in the URL query rather than a body, so Retrofit percent-encodes it and long
     * text makes the URL longer.
     */
    @POST("api/user/{versionName}/0/feedBack.json")
    Flowable<BaseModel> feedBack(@Path("versionName") String versionName, @Header("userId") String userId, @Query("content") String content);

    @POST("api/recruit/{versionName}/0/myRecruit.json")
    Flowable<UserRecruitBean> myRecruit(@Path("versionName") String versionName, @Header("userId") String userId);

    @POST("api/chat/{versionName}/0/newFriendList.json")
    Flowable<NewFriendsBean> newFriendList(@Path("versionName") String versionName, @Header("userId") String userId);

    @POST("api/chat/{versionName}/0/acceptFriend.json")
    Flowable<BaseModel> acceptFriend(@Path("versionName") String versionName, @Header("userId") String userId, @Query("pkId") String pkId);

    @POST("api/chat/{versionName}/0/setNoticRead.json")
    Flowable<BaseModel> setNoticRead(@Path("versionName") String versionName, @Header("userId") String userId, @Query("messageId") String messageId);

    @POST("api/recruit/{versionName}/0/myUserJob.json")
    Flowable<UserJobBean> myUserJob(@Path("versionName") String versionName, @Header("userId") String userId);

    /**
     * These four recruit actions all name their target with recruitId; only the path decides which
     * action the request asks for.
     */
    @POST("api/recruit/{versionName}/0/deleMyUserJob.json")
    Flowable<BaseModel> deleMyUserJob(@Path("versionName") String versionName, @Header("userId") String userId, @Query("recruitId") String recruitId);

    @POST("api/recruit/{versionName}/0/stopRecruit.json")
    Flowable<BaseModel> stopRecruit(@Path("versionName") String versionName, @Header("userId") String userId, @Query("recruitId") String recruitId);

    @POST("api/recruit/{versionName}/0/recoveryRecruit.json")
    Flowable<BaseModel> recoveryRecruit(@Path("versionName") String versionName, @Header("userId") String userId, @Query("recruitId") String recruitId);

    @POST("api/recruit/{versionName}/0/deleRecruit.json")
    Flowable<BaseModel> deleRecruit(@Path("versionName") String versionName, @Header("userId") String userId, @Query("recruitId") String recruitId);

    @POST("api/recruit/{versionName}/0/shieldList.json")
    Flowable<ShieldListBean> shieldList(@Path("versionName") String versionName, @Header("userId") String userId);

    /**
     * addShield and deleShield send the same pkId key and differ only in their path.
     */
    @POST("api/recruit/{versionName}/0/addShield.json")
    Flowable<BaseModel> addShield(@Path("versionName") String versionName, @Header("userId") String userId, @Query("pkId") String pkId);

    @POST("api/recruit/{versionName}/0/deleShield.json")
    Flowable<BaseModel> deleShield(@Path("versionName") String versionName, @Header("userId") String userId, @Query("pkId") String pkId);

    @POST("api/chat/{versionName}/0/groupList.json")
    Flowable<GroupListBean> groupList(@Path("versionName") String versionName, @Header("userId") String userId);

    @POST("api/chat/{versionName}/0/groupDetail.json")
    Flowable<GroupDetailBean> groupDetail(@Path("versionName") String versionName, @Header("userId") String userId, @Query("chatId") String chatId);

    /**
     * chatId selects the group, while chatName and msgStatus may each be null to leave that key
     * out of the request.
     */
    @POST("api/chat/{versionName}/0/updateGroup.json")
    Flowable<BaseModel> updateGroup(@Path("versionName") String versionName, @Header("userId") String userId , @Query("chatId") String chatId, @Query("chatName") String chatName, @Query("msgStatus") String msgStatus);

    /**
     * The member calls name the group teamChatId, while groupDetail and updateGroup call it
     * chatId, so each key must match its own endpoint.
     */
    @POST("api/chat/{versionName}/0/teamChatMember.json")
    Flowable<GroupMemberBean> teamChatMember(@Path("versionName") String versionName, @Header("userId") String userId , @Query("teamChatId") String teamChatId);

    @POST("api/chat/{versionName}/0/addGroupMember.json")
    Flowable<BaseModel> addGroupMember(@Path("versionName") String versionName, @Header("userId") String userId, @Query("teamChatId") String teamChatId, @Query("pkId") String pkId);

    @POST("api/chat/{versionName}/0/deleGroupMember.json")
    Flowable<BaseModel> deleGroupMember(@Path("versionName") String versionName, @Header("userId") String userId, @Query("teamChatId") String teamChatId, @Query("pkId") String pkId);

    /**
     * type is an int sent as its decimal string, alongside the pkId and content query keys.
     */
    @POST("api/chat/{versionName}/0/sendMsgByGetui.json")
    Flowable<BaseModel> sendMsgByGetui(@Path("versionName") String versionName, @Header("userId") String userId, @Query("pkId") String pkId, @Query("type") int type, @Query("content") String content);
}
