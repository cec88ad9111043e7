/*
 * Declares the app's HTTP API as a Retrofit service interface, covering projects, members and
 * roles, weather records, attendance and sign-ins, approvals, notices, chat contacts, equipment
 * and instrument checks, and duties. Each method maps to one POST endpoint whose URL is built from
 * a module segment, the caller's versionName path segment and a fixed endpoint name, resolved
 * relative to the Retrofit base URL. Most methods send the current user in a userId header and all
 * other inputs as URL query parameters rather than a request body. Results come back as RxJava
 * Flowable streams of response models, so callers choose threading and subscription. No state is
 * kept here, and no call depends on another having run first.
 */
package com.xx.tools.net;

import com.xx.tools.mobel.ApprovalInfoBean;
import com.xx.tools.mobel.ApprovalUserBean;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.CheckDetailBean;
import com.xx.tools.mobel.DeviceInfoBean;
import com.xx.tools.mobel.DeviceManagerBean;
import com.xx.tools.mobel.DutiesInfoBean;
import com.xx.tools.mobel.DutiesListBean;
import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.mobel.GroupBean;
import com.xx.tools.mobel.GroupRecordBean;
import com.xx.tools.mobel.GroupSignsBean;
import com.xx.tools.mobel.HuangLiBean;
import com.xx.tools.mobel.InstrInfoBean;
import com.xx.tools.mobel.InstrListBean;
import com.xx.tools.mobel.MessageBean;
import com.xx.tools.mobel.MessageInfoBean;
import com.xx.tools.mobel.MsgReadCountBean;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.mobel.ProjectCheckListBean;
import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.mobel.ProjectManageSignsBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.ProjectSignBean;
import com.xx.tools.mobel.RoleBean;
import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.mobel.SignDetailBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.mobel.UserRecordWorkBean;
import com.xx.tools.mobel.WeatherAVGBean;
import com.xx.tools.mobel.WeatherDetailBean;
import com.xx.tools.mobel.WeatherListBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.mobel.WorkDutiesCountBean;

import io.reactivex.Flowable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, and a Flowable return
 * type only works if an RxJava 2 call adapter is registered on that Retrofit instance. Each
 * returned Flowable is cold, so no request is sent until it is subscribed, and each new
 * subscription, such as a retry operator, sends the same POST again. Retrofit leaves out a query
 * parameter or header whose value is null, but it throws IllegalArgumentException when the
 * versionName path value is null. Int parameters are sent as decimal text. roleList and
 * mAddProjectMember each have two overloads that target the same URL, and the versions without a
 * userId parameter send no userId header. projectDelete also sends no userId header.
 */
public interface WorkModelService {
    //首页列表
    @POST("api/project/{versionName}/0/projectList.json")
    Flowable<ProjectBean> projectList(@Path("versionName")String versionName,
                                      @Header("userId")String userId,
                                      @Query("projectType")String projectType
                              );

    //创建 小记
    @POST("api/project/{versionName}/0/recordWord.json")
    Flowable<BaseModel> recordWord(@Path("versionName")String versionName,
                                      @Header("userId")String userId,
                                      @Query("projectId")String projectId,
                                      @Query("groupId")String groupId,
                                      @Query("workType")String workType,
                                      @Query("startTime")String startTime,
                                      @Query("endTime")String endTime,
                                      @Query("wagesStandard")String wagesStandard,
                                      @Query("isOvertime")String isOvertime,
                                      @Query("overMoney")String overMoney,
                                      @Query("recordTime")String recordTime,
                                      @Query("recordUserIds")String recordUserIds,
                                      @Query("note")String note
                                   );


    //工程信息
    @POST("api/project/{versionName}/0/projectDetail.json")
    Flowable<ProjectDataBean> projectDetail(@Path("versionName")String versionName,
                                            @Header("userId")String userId,
                                            @Query("projectId")String projectId
                                      );

    //成员
    @POST("api/project/{versionName}/0/projectAllMember.json")
    Flowable<ProjectMemberBean> projectAllMember(@Path("versionName")String versionName,
                                                   @Header("userId")String userId,
                                                   @Query("projectId")String projectId,
                                                   @Query("pageIndex")int pageIndex,
                                                   @Query("pageSize")int pageSize
                                             );

    //成员-管理员
    @POST("api/project/{versionName}/0/projectMember.json")
    Flowable<ProjectMemberBean> projectMember(@Path("versionName")String versionName,
                                                 @Header("userId")String userId,
                                                 @Query("projectId")String projectId,
                                                 @Query("pageIndex")int pageIndex,
                                                 @Query("pageSize")int pageSize
    );


    //查看角色
    @POST("api/project/{versionName}/0/roleList.json")
    Flowable<RoleBean> roleList(@Path("versionName")String versionName,
                                           @Header("userId")String userId,
                                           @Query("projectId")String projectId
                             );

    //读取自定义角色
    @POST("api/project/{versionName}/0/roleList.json")
    Flowable<BaseModel> roleList(@Path("versionName")String versionName,
                                @Query("projectId")String projectId
    );

    //保存角色
    @POST("api/project/{versionName}/0/addProjectRole.json")
    Flowable<BaseModel> addProjectRole(@Path("versionName")String versionName,
                                            @Header("userId")String userId,
                                            @Query("projectId")String projectId,
                                            @Query("pkId")String pkId,
                                            @Query("projectRole")String projectRole
                   );

    //删除角色
    @POST("api/project/{versionName}/0/deleProjectRole.json")
    Flowable<BaseModel> deleProjectRole(@Path("versionName")String versionName,
                                           @Header("userId")String userId,
                                           @Query("projectId")String projectId,
                                           @Query("pkId")String pkId
    );

    //添加用户
    @POST("api/project/{versionName}/0/addProjectMember.json")
    Flowable<BaseModel> addProjectMember(@Path("versionName")String versionName,
                                        @Header("userId")String userId,
                                        @Query("projectId")String projectId,
                                        @Query("pkId")String pkId
                   );

    //创建用户
    @POST("api/project/{versionName}/0/mAddProjectMember.json")
    Flowable<BaseModel> mAddProjectMember(@Path("versionName")String versionName,
                                         @Query("projectId")String projectId,
                                         @Query("phone")String phone,
                                         @Query("realName")String realName
    );
    //添加用户
    @POST("api/project/{versionName}/0/mAddProjectMember.json")
    Flowable<BaseModel> mAddProjectMember(@Path("versionName")String versionName,
                                          @Header("userId")String userId,
                                          @Query("projectId")String projectId,
                                          @Query("phone")String phone,
                                          @Query("realName")String realName);

    //删除用户
    @POST("api/project/{versionName}/0/deleProjectMember.json")
    Flowable<BaseModel>deleProjectMember(@Path("versionName")String versionName,
                                              @Header("userId")String userId,
                                              @Query("projectId")String projectId,
                                              @Query("pkId")String pkId
    );
    //天气列表
    @POST("api/project/{versionName}/0/weathers.json")
    Flowable<WeatherListBean> weathers(@Path("versionName")String versionName,
                                         @Header("userId")String userId,
                                         @Query("projectId")String projectId,
                                         @Query("month")String month
                       );


    //天气详情
    @POST("api/project/{versionName}/0/weatherDetail.json")
    Flowable<WeatherDetailBean>weatherDetail(@Path("versionName")String versionName,
                                            @Header("userId")String userId,
                                            @Query("projectId")String projectId,
                                            @Query("day")String day
    );

    //天气均值
    @POST("api/project/{versionName}/0/weatherAVG.json")
    Flowable<WeatherAVGBean>weatherAVG(@Path("versionName")String versionName,
                                             @Header("userId")String userId,
                                             @Query("projectId")String projectId,
                                             @Query("sDay")String sDay,
                                             @Query("eDay")String eDay
    );

    //保存天气
    @POST("api/project/{versionName}/0/addWeather.json")
    Flowable<BaseModel> addWeather(@Path("versionName")String versionName,
                                          @Header("userId")String userId,
                                         @Query("weatherId")String weatherId,
                                          @Query("projectId")String projectId,
                                          @Query("weatherDescribe")String weatherDescribe,
                                          @Query("temperatureMin")String temperatureMin,
                                          @Query("temperatureMax")String temperatureMax,
                                          @Query("windPower")String windPower,
                                          @Query("note")String note,
                                          @Query("dayTime")String dayTime);

    //考勤列表
    @POST("api/project/{versionName}/0/groupSigns.json")
    Flowable<GroupSignsBean>groupSigns(@Path("versionName")String versionName,
                                            @Header("userId")String userId,
                                            @Query("projectId")String projectId,
                                            @Query("gUserId")String gUserId
    );

    //成员考勤明细
    @POST("api/project/{versionName}/0/userRecordWork.json")
    Flowable<UserRecordWorkBean>userRecordWork(@Path("versionName")String versionName,
                                                   @Header("userId")String userId,
                                                   @Query("projectId")String projectId,
                                                   @Query("groupId")String groupId,
                                                   @Query("pkId")String pkId,
                                                   @Query("month")String month);



    //保存合同
    @POST("api/approval/{versionName}/0/saveContract.json")
    Flowable<BaseModel> saveContract(@Path("versionName")String versionName,
                                 @Header("userId")String userId,
                                 @Query("contractName")String contractName,
                                 @Query("contractNo")String contractNo,
                                 @Query("contractMoney")String contractMoney,
                                 @Query("signDate")String signDate,
                                 @Query("weCompany")String weCompany,
                                 @Query("weUserId")String weUserId,
                                 @Query("otherCompany")String otherCompany,
                                 @Query("otherUserId")String otherUserId,
                                 @Query("contractContent")String contractContent,
                                 @Query("contractImages")String contractImages,
                                 @Query("applyUserIds")String applyUserIds,
                                 @Query("copyUserIds")String copyUserIds,
                                 @Query("projectId")String projectId);


    //保存费用
    @POST("api/approval/{versionName}/0/saveReim.json")
    Flowable<BaseModel> saveReim(@Path("versionName")String versionName,
                                     @Header("userId")String userId,
                                     @Query("reimMoney")String reimMoney,
                                     @Query("reimType")String reimType,
                                     @Query("reimContent")String reimContent,
                                     @Query("reimImages")String reimImages,
                                     @Query("applyUserIds")String applyUserIds,
                                     @Query("copyUserIds")String copyUserIds,
                                     @Query("projectId")String projectId);

    //保存借款
    @POST("api/approval/{versionName}/0/saveLoan.json")
    Flowable<BaseModel> saveLoan(@Path("versionName")String versionName,
                                    @Header("userId")String userId,
                                    @Query("loanMoney")String loanMoney,
                                    @Query("loanContent")String loanContent,
                                    @Query("loanImages")String loanImages,
                                    @Query("applyUserIds")String applyUserIds,
                                    @Query("copyUserIds")String copyUserIds,
                                    @Query("projectId")String projectId);

    //保存请假
    @POST("api/approval/{versionName}/0/saveLeave.json")
    Flowable<BaseModel> saveLeave(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                  @Query("leavelType")String leavelType,
                                  @Query("leStartTime")String leStartTime,
                                  @Query("leEndTime")String leEndTime,
                                  @Query("leDays")String leDays,
                                  @Query("leContent")String leContent,
                                  @Query("leImages")String leImages,
                                  @Query("applyUserIds")String applyUserIds,
                                  @Query("copyUserIds")String copyUserIds,
                                  @Query("projectId")String projectId);

    //保存其他
    @POST("api/approval/{versionName}/0/saveOther.json")
    Flowable<BaseModel> saveOther(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                  @Query("otherContent")String otherContent,
                                  @Query("otherImages")String otherImages,
                                  @Query("applyUserIds")String applyUserIds,
                                  @Query("copyUserIds")String copyUserIds,
                                  @Query("projectId")String projectId);

    //用户申请列表
    @POST("api/approval/{versionName}/0/userApply.json")
    Flowable<ApprovalUserBean> userApply(@Path("versionName")String versionName,
                                       @Header("userId")String userId,
                                       @Query("projectId")String projectId
    );

    //待审批列表
    @POST("api/approval/{versionName}/0/waitApproval.json")
    Flowable<ApprovalUserBean> waitApproval(@Path("versionName")String versionName,
                                    @Header("userId")String userId,
                                    @Query("projectId")String projectId
    );

    //用户审批列表
    @POST("api/approval/{versionName}/0/userApproval.json")
    Flowable<ApprovalUserBean> userApproval(@Path("versionName")String versionName,
                                              @Header("userId")String userId,
                                              @Query("projectId")String projectId
    );

    //工程签到记录
    @POST("api/project/{versionName}/0/projectSigns.json")
    Flowable<ProjectSignBean>projectSigns(@Path("versionName")String versionName,
                                          @Header("userId")String userId,
            @Query("projectId")String projectId
    );

    //工程管理考勤列表
    @POST("api/project/{versionName}/0/projectManageSigns.json")
    Flowable<ProjectManageSignsBean>projectManageSigns(@Path("versionName")String versionName,
                                                       @Header("userId")String userId,
                                                   @Query("projectId")String projectId
    );

    //获取登录用户详情
    @POST("api/user/{versionName}/0/userDetail.json")
    Flowable<UserBean>userDetail(@Path("versionName")String versionName,
                                 @Header("userId")String userId
    );

    //修改事务时间
    @POST("api/duties/{versionName}/0/changeDuties.json")
    Flowable<BaseModel> changeDuties(@Path("versionName")String versionName,
                                     @Header("userId")String userId,
                                    @Query("dutiesId")String dutiesId,
                                    @Query("time")String time);



    //获取通知信息
    @POST("api/user/{versionName}/0/noticeList.json")
    Flowable<MessageBean> noticeList(@Path("versionName")String versionName,
                                   @Header("userId")String userId,
                                   @Query("projectId") String projectId,
                                   @Query("pushType") String pushType,
                                   @Query("isRecommend") String isRecommend,
                                   @Query("pageIndex") int pageIndex,
                                   @Query("pageSize") int pageSize);


    //获取已发送通知列表
    @POST("api/user/{versionName}/0/sendNoticeList.json")
    Flowable<MessageBean> sendNoticeList(@Path("versionName")String versionName,
                                     @Header("userId")String userId,
                                     @Query("projectId") String projectId,
                                     @Query("isRecommend") String isRecommend,
                                     @Query("pageIndex") int pageIndex,
                                     @Query("pageSize") int pageSize);

    //通知详情
    @POST("api/user/{versionName}/0/noticeDetail.json")
    Flowable<MessageInfoBean> noticeDetail(@Path("versionName")String versionName,
                                           @Header("userId")String userId,
                                           @Query("noticeId") String noticeId
    );

    //修改通知
    @POST("api/user/{versionName}/0/updateNotice.json")
    Flowable<BaseModel>updateNotice(@Path("versionName")String versionName,
                                    @Header("userId")String userId,
                                 @Query("messageId")String messageId,
                                 @Query("isRecommend")String isRecommend
    );


    //发送通知信息
    @POST("api/user/{versionName}/0/sendNotice.json")
    Flowable<BaseModel>sendNotice(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                 @Query("projectId")String projectId,
                                 @Query("sendType")String sendType,
                                 @Query("userIds")String userIds,
                                 @Query("content")String content,
                                 @Query("images")String images,
                                 @Query("isRecommend")int isRecommend);

    //提交签到
    @POST("api/project/{versionName}/0/signin.json")
    Flowable<BaseModel> signin(@Path("versionName")String versionName,
                               @Header("userId")String userId,
                               @Query("projectId")String projectId,
                               @Query("latitude")String latitude,
                               @Query("longitude")String longitude,
                               @Query("signAddress")String signAddress,
                               @Query("noteDescribe")String noteDescribe,
                               @Query("images")String images
                       );


    //班组记录
    @POST("api/project/{versionName}/0/groupRecord.json")
    Flowable<GroupRecordBean> groupRecord(@Path("versionName")String versionName,
                                     @Header("userId")String userId,
                                     @Query("projectId") String projectId,
                                     @Query("groupId") String groupId,
                                     @Query("month")String month
    );

    /**

     * 获取 聊天 数据 列表
     */
    @POST("api/project/{versionName}/0/friends.json")
    Flowable<FriendsBean> friends(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                  @Query("projectId")String projectId
    );

    //签到详情
    @POST("api/project/{versionName}/0/signDetail.json")
    Flowable<SignDetailBean>signDetail(@Path("versionName")String versionName,
                                         @Header("userId")String userId,
                                         @Query("projectId")String projectId,
                                         @Query("pkId")String pkId
    );

    //发送好友邀请
    @POST("api/chat/{versionName}/0/sendInvit.json")
    Flowable<BaseModel> sendInvit(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                  @Query("phone")String phone
    );

    //创建组
    @POST("api/chat/{versionName}/0/createGroup.json")
    Flowable<GroupBean> createGroup(@Path("versionName")String versionName,
                                    @Header("userId")String userId,
                                    @Query("userIds")String userIds
    );

    //查看好友详情
    @POST("api/chat/{versionName}/0/friendInfo.json")
    Flowable<UserBean>friendInfo(@Path("versionName")String versionName,
                                 @Header("userId")String userId,
                                 @Query("pkId")String pkId
    );

    //搜索好友
    @POST("api/chat/{versionName}/0/searchUser.json")
    Flowable<UserListBean>searchUser(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                  @Query("phone")String phone
    );

    //申请添加好友
    @POST("api/chat/{versionName}/0/applyAddFriend.json")
    Flowable<UserBean>applyAddFriend(@Path("versionName")String versionName,
                                     @Header("userId")String userId,
                                     @Query("pkId")String pkId,
                                     @Query("note")String note
    );

    //删除好友
    @POST("api/chat/{versionName}/0/deleFriend.json")
    Flowable<BaseModel>deleFriend(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                  @Query("pkId")String pkId
    );

    /**
     * Posts the result of one equipment check for a project, identified by projectId and
     * equipmentId, together with the outcome, the next check time, a description and image
     * references, all as query strings. It has the same shape as instrCheck further down, except
     * that instrCheck names the item with instrumentId and uses a different endpoint. Only a
     * BaseModel comes back, so callers must reload equiDetail or equiList to see the saved check.
     * Because every field is a query parameter, long descriptions or image lists make the request
     * URL longer, and Retrofit URL-encodes each value.
     */
    @POST("api/project/{versionName}/0/equiCheck.json")
    Flowable<BaseModel> equiCheck(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                  @Query("projectId")String projectId,
                                  @Query("equipmentId")String equipmentId,
                                  @Query("checkResult")String checkResult,
                                  @Query("nextCheckTime")String nextCheckTime,
                                  @Query("checkDescribe")String checkDescribe,
                                  @Query("checkImages")String checkImages);

    //查看设备详情

    @POST("api/project/{versionName}/0/equiDetail.json")
    Flowable<DeviceInfoBean> equiDetail(@Path("versionName")String versionName,
                                         @Header("userId")String userId,
                                         @Query("projectId")String projectId,
                                         @Query("equipmentId")String equipmentId
    );
    //查看设备列表
    @POST("api/project/{versionName}/0/equiList.json")
    Flowable<DeviceManagerBean> equiList(@Path("versionName")String versionName,
                                         @Header("userId")String userId,
                                        @Query("projectId")String projectId,
                                        @Query("eqStatus")String eqStatus
    );

    //工器具校验

    @POST("api/project/{versionName}/0/instrCheck.json")
    Flowable<BaseModel> instrCheck(@Path("versionName")String versionName,
                                @Header("userId")String userId,
                                @Query("projectId")String projectId,
                                @Query("instrumentId")String instrumentId,
                                @Query("checkResult")String checkResult,
                                @Query("nextCheckTime")String nextCheckTime,
                                @Query("checkDescribe")String checkDescribe,
                                @Query("checkImages")String checkImages);

    //处理检查

    @POST("api/project/{versionName}/0/handleCheck.json")
    Flowable<BaseModel> handleCheck(@Path("versionName")String versionName,
                                    @Header("userId")String userId,
                                @Query("projectId")String projectId,
                                @Query("checkId")String checkId,
                                @Query("checkResult")String checkResult,
                                @Query("checkDescribe")String checkDescribe,
                                @Query("checkImages")String checkImages,
                                @Query("handleDescribe")String handleDescribe,
                                @Query("handleImages")String handleImages,
                                @Query("hType")String hType);
    //查看工器具详情

    @POST("api/project/{versionName}/0/instrDetail.json")
    Flowable<InstrInfoBean> instrDetail(@Path("versionName")String versionName,
                                         @Header("userId")String userId,
                                         @Query("projectId")String projectId,
                                         @Query("instrumentId")String instrumentId
    );
    //查看工器具列表
    @POST("api/project/{versionName}/0/instrList.json")
    Flowable<InstrListBean> instrList(@Path("versionName")String versionName,
                                         @Header("userId")String userId,
                                        @Query("projectId")String projectId,
                                        @Query("insStatus")String insStatus
    );

    /**
     * Unlike almost every other project endpoint here, laohuangli takes no projectId and is keyed
     * only by the userId header and a day string. It is a read-only call that returns a
     * HuangLiBean. The format of day is not checked on the client, so the caller must pass
     * whatever form the server accepts.
     */
    @POST("api/project/{versionName}/0/laohuangli.json")
    Flowable<HuangLiBean> laohuangli(@Path("versionName")String versionName,
                                    @Header("userId")String userId,
                                    @Query("day")String day
    );


    //创建个工程
    @POST("api/project/{versionName}/0/projectCreate.json")
    Flowable<BaseModel> projectCreate(@Path("versionName")String versionName,
                                     @Header("userId")String userId,
                                     @Query("projectName")String projectName,
                                     @Query("projectType")String projectType,
                                     @Query("beProjectId")String beProjectId,
                                     @Query("memberUserIds")String memberUserIds
    );
    //删除工程
    @POST("api/project/{versionName}/0/projectDelete.json")
    Flowable<BaseModel> projectDelete(@Path("versionName")String versionName,
                                      @Query("projectId")String projectId
    );
    //管理 移除
    @POST("api/project/{versionName}/0/manageRemove.json")
    Flowable<BaseModel> manageRemove(@Path("versionName")String versionName,
                                        @Header("userId")String userId,
                                        @Query("projectId")String projectId,
                                        @Query("pkId")String pkId
    );
    //获取 新消息条数
    @POST("api/chat/{versionName}/0/msgNReadCount.json")
    Flowable<MsgReadCountBean> msgNReadCount(@Path("versionName")String versionName,
                                     @Header("userId")String userId
    );
    //保存设备
    @POST("api/project/{versionName}/0/addEqui.json")
    Flowable<BaseModel> addEqui(@Path("versionName")String versionName,
                                   @Header("userId")String userId,
                                   @Query("projectId")String projectId,
                                   @Query("eqName")String eqName,
                                   @Query("eqNumber")String eqNumber,
                                   @Query("eqModel")String eqModel,
                                   @Query("nextCheckTime")String nextCheckTime,
                                   @Query("inTime")String inTime,
                                   @Query("checkUseTime")String checkUseTime,
                                   @Query("stopTime")String stopTime,
                                   @Query("outTime")String outTime,
                                   @Query("isEx")String isEx,
                                   @Query("images")String images,
                                   @Query("equipmentId")String equipmentId,
                                   @Query("exNote")String exNote
    );

    //保存工器具
    @POST("api/project/{versionName}/0/addInstr.json")
    Flowable<BaseModel> addInstr(@Path("versionName")String versionName,
                                 @Header("userId")String userId,
                                 @Query("projectId")String projectId,
                                 @Query("instrumentId")String instrumentId,
                                 @Query("insName")String insName,
                                 @Query("insNumber")String insNumber,
                                 @Query("insModel")String insModel,
                                 @Query("nextCheckTime")String nextCheckTime,
                                 @Query("inTime")String inTime,
                                 @Query("outTime")String outTime,
                                 @Query("isEx")String isEx,
                                 @Query("images")String images,
                                 @Query("exNote")String exNote
    );

    //新增检查

    @POST("api/project/{versionName}/0/addCheck.json")
    Flowable<BaseModel> addCheck(@Path("versionName")String versionName,
                                        @Header("userId")String userId,
                                        @Query("projectId")String projectId,
                                        @Query("problemType")String problemType,
                                        @Query("problemDescribe")String problemDescribe,
                                        @Query("problemImages")String problemImages,
                                        @Query("checkUserId")String checkUserId,
                                        @Query("finishTime")String finishTime,
                                        @Query("handleContent")String handleContent
                                );

    //修改工程
    @POST("api/project/{versionName}/0/projectUpdate.json")
    Flowable<BaseModel>projectUpdate(@Path("versionName")String versionName,
                                     @Header("userId")String userId,
                                     @Query("projectId")String projectId,
                                     @Query("projectName")String projectName,
                                     @Query("projectRegion")String projectRegion,
                                     @Query("rangeSet")String rangeSet,
                                     @Query("address")String address,
                                     @Query("longitude")String longitude,
                                     @Query("latitude")String latitude,
                                     @Query("msgStatus")String msgStatus,
                                     @Query("beProjectId")String beProjectId
    );

    //查看检查列表
    @POST("api/project/{versionName}/0/checkList.json")
    Flowable<ProjectCheckListBean>checkList(@Path("versionName")String versionName,
                                          @Header("userId")String userId,
                                          @Query("projectId")String projectId,
                                          @Query("checkStatus")String checkStatus,
                                          @Query("problemType")String problemType,
                                          @Query("checkUserId")String checkUserId
    );

    //查看检查详情
    @POST("api/project/{versionName}/0/checkDetail.json")
    Flowable<CheckDetailBean>checkDetail(@Path("versionName")String versionName,
                                            @Header("userId")String userId,
                                            @Query("projectId")String projectId,
                                            @Query("checkId")String checkId
    );

    //工程可以抄送的审核人员
    @POST("api/approval/{versionName}/0/copyApproval.json")
    Flowable<ApprovalUserBean> copyApproval(@Path("versionName")String versionName,
                                            @Header("userId")String userId,
                                            @Query("projectId")String projectId
    );
    //修改审批状态
    @POST("api/approval/{versionName}/0/approvalStatus.json")
    Flowable<BaseModel> approvalStatus(@Path("versionName")String versionName,
                                       @Header("userId")String userId,
                                       @Query("projectId")String projectId,
                                       @Query("approvaId")String approvaId,
                                       @Query("approvalStatus")String approvalStatus,
                                       @Query("description")String description
    );
    //审批详情
    @POST("api/approval/{versionName}/0/approvalDetail.json")
    Flowable<ApprovalInfoBean> approvalDetail(@Path("versionName")String versionName,
                                     @Header("userId")String userId,
                                     @Query("approvaId")String approvaId);


    //事务计数
    @POST("api/duties/{versionName}/0/workCount.json")
    Flowable<WorkDutiesCountBean>workCount(@Path("versionName")String versionName,
                                          @Header("userId")String userId,
                                          @Query("projectId")String projectId
    );

    //待办计数
    @POST("api/project/{versionName}/0/waitWorkCount.json")
    Flowable<WorkCountBean>waitWorkCount(@Path("versionName")String versionName,
                                               @Header("userId")String userId,
                                               @Query("projectId")String projectId
    );


    //查看工程已经加入的组
    @POST("api/duties/{versionName}/0/projectGroups.json")
    Flowable<SelectTeamBean> projectGroups(@Path("versionName")String versionName,
                                           @Header("userId")String userId,
                                           @Query("projectId")String projectId
    );
    //保存事务

    @POST("api/duties/{versionName}/0/saveDuties.json")
    Flowable<BaseModel> saveDuties(@Path("versionName")String versionName,
                               @Header("userId")String userId,
                               @Query("projectId")String projectId,
                               @Query("dutiesType")String dutiesType,
                               @Query("dutiesTheme")String dutiesTheme,
                               @Query("dutiesDescribe")String dutiesDescribe,
                               @Query("dutiesImage")String dutiesImage,
                               @Query("dutiesFinishTime")String dutiesFinishTime,
                               @Query("changeFinishTime")String changeFinishTime,
                               @Query("projectIds")String projectIds,
                               @Query("dutiesId")String dutiesId);

    //事务列表
    @POST("api/duties/{versionName}/0/dutiesList.json")
    Flowable<DutiesListBean> dutiesList(@Path("versionName")String versionName,
                                  @Header("userId")String userId,
                                  @Query("projectId")String projectId,
                                  @Query("dutiesType")String dutiesType,
                                  @Query("dutiesStatus")String dutiesStatus,
                                  @Query("groupId")String groupId
    );


    //修改组事务状态
    @POST("api/duties/{versionName}/0/dutiesGroupStatus.json")
    Flowable<BaseModel> dutiesGroupStatus(@Path("versionName")String versionName,
                                        @Header("userId")String userId,
                                        @Query("dutiesId")String dutiesId,
                                        @Query("groupId")String groupId,
                                  @Query("dutiesStatus")int dutiesStatus
    );

    //工程事务详情

    @POST("api/duties/{versionName}/0/dutiesDetail.json")
    Flowable<DutiesInfoBean>dutiesDetail(@Path("versionName")String versionName,
                                             @Header("userId")String userId,
                                             @Query("dutiesId")String dutiesId,
                                             @Query("groupId")String groupId
    );

    //事物未提交人列表

    @POST("api/duties/{versionName}/0/nsubmitList.json")
    Flowable<SelectTeamBean>nsubmitList(@Path("versionName")String versionName,
                                           @Header("userId")String userId,
                                           @Query("projectId")String projectId,
                                           @Query("dutiesId")String dutiesId
    );

    //审核事务
    @POST("api/duties/{versionName}/0/dutiesUpdateStatus.json")
    Flowable<BaseModel>dutiesUpdateStatus(@Path("versionName")String versionName,
                                                  @Header("userId")String userId,
                                                  @Query("dutiesId")String dutiesId,
                                                  @Query("dutiesStatus")int dutiesStatus
    );
}
