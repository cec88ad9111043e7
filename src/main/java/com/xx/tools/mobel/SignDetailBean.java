/*
 * Holds a response whose data is a list of SignDetail records, each with an optional nested User.
 * SignDetailBean adds only that list to BaseModel. SignDetail and User are plain holders whose
 * setters assign and whose getters return fields unchanged. Besides its stored fields, SignDetail
 * has a boolean isVis reached through isVis() and setVis(), which JavaBean rules treat as a
 * property named vis. Both nested types are non-static inner classes, so each SignDetail needs an
 * enclosing SignDetailBean and each User needs an enclosing SignDetail.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * @功能 签到相关信息的实体类
 */
public class SignDetailBean extends BaseModel {

  /**
   * Stays null until setData runs; getData then returns the same list object that was passed in.
   */
  private List<SignDetail> data;

  public List<SignDetail> getData() {
    return data;
  }

  /**
   * Stores the reference itself, not a copy, so changes the caller later makes to the list also
   * appear here.
   */
  public void setData(List<SignDetail> data) {
    this.data = data;
  }

  /**
   * One record of the list. Because it is non-static, it is created through an outer instance, as
   * in bean.new SignDetail(), and keeps a hidden reference to it.
   */
  public class SignDetail{

    /**
     * May be null. It is kept apart from the userId field, and nothing here checks that
     * user.getUserId() equals getUserId().
     */
    private User user;
    /**
     * Defaults to false. The field is named isVis but its accessors are isVis() and
     * setVis(boolean), so bean-style tools see a property vis while tools that read fields
     * directly see isVis.
     */
    private boolean isVis;
    /**
     * Held as one String rather than a list; nothing here splits or checks it.
     */
    private String images;
    private String noteDescribe;
    private String signAddress;
    /**
     * Longitude and latitude are Strings, so numeric use needs parsing outside this class, and a
     * null or malformed value is stored unchanged.
     */
    private String longitude;
    private String createTime;
    private String latitude;
    /**
     * The int ids default to 0 when never set, which cannot be told apart from a real 0.
     */
    private int signId;
    private int projectId;
    private int userId;

    public User getUser() {
      return user;
    }

    public void setUser(User user) {
      this.user = user;
    }

    public boolean isVis() {
      return isVis;
    }

    /**
     * The parameter is named vis, so the plain assignment reaches the field isVis without needing
     * this.
     */
    public void setVis(boolean vis) {
      isVis = vis;
    }

    public void setImages(String images) {
      this.images = images;
    }

    public void setSignAddress(String signAddress) {
      this.signAddress = signAddress;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setLatitude(String latitude) {
      this.latitude = latitude;
    }

    public void setSignId(int signId) {
      this.signId = signId;
    }

    public void setProjectId(int projectId) {
      this.projectId = projectId;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public void setNoteDescribe(String noteDescribe) {
      this.noteDescribe = noteDescribe;
    }

    public void setLongitude(String longitude) {
      this.longitude = longitude;
    }

    public String getImages() {
      return images;
    }

    public String getSignAddress() {
      return signAddress;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getLatitude() {
      return latitude;
    }

    public int getSignId() {
      return signId;
    }

    public int getProjectId() {
      return projectId;
    }

    public int getUserId() {
      return userId;
    }

    public String getNoteDescribe() {
      return noteDescribe;
    }

    public String getLongitude() {
      return longitude;
    }
// 用户信息
    public class User {
      /**
       * These fields match ShieldListBean's UserEntity one for one, but User is its own inner type
       * of SignDetail, so moving values between the two means copying them field by field.
       */
      private int completed;
      /**
       * String fields default to null and are stored exactly as given, with no parsing of time
       * values or checking of image fields.
       */
      private String createTime;
      private String easeId;
      private int gender;
      private String headImage;
      private String idCardAImage;
      private String idCardBImage;
      private int isRegist;
      /**
       * Int fields such as jobStatus, gender, userRole and wordYear default to 0 and accept any
       * int, since no range or allowed set is enforced.
       */
      private int jobStatus;
      private String jobType;
      private String loginPhone;
      private int loginPhoneType;
      private String loginTime;
      private String password;
      private String phone;
      private String qrImage;
      private String realName;
      private String skillLevel;
      private int teamCount;
      private String token;
      private String useIntroduce;
      private int userId;
      private int userRole;
      private String wordExperie;
      private String wordSite;
      private int wordYear;
      private String workType;
      private String workVocation;
      private String wxOpenId;

      /**
       * Each setter assigns only its own field, so setters can run in any order and none changes
       * another field.
       */
      public void setWordSite(String wordSite) {
        this.wordSite = wordSite;
      }

      public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
      }

      public void setGender(int gender) {
        this.gender = gender;
      }

      public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
      }

      public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
      }

      public void setUseIntroduce(String useIntroduce) {
        this.useIntroduce = useIntroduce;
      }

      public void setLoginPhoneType(int loginPhoneType) {
        this.loginPhoneType = loginPhoneType;
      }

      public void setSkillLevel(String skillLevel) {
        this.skillLevel = skillLevel;
      }

      public void setEaseId(String easeId) {
        this.easeId = easeId;
      }

      public void setPassword(String password) {
        this.password = password;
      }

      public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
      }

      public void setIdCardAImage(String idCardAImage) {
        this.idCardAImage = idCardAImage;
      }

      public void setWordYear(int wordYear) {
        this.wordYear = wordYear;
      }

      public void setQrImage(String qrImage) {
        this.qrImage = qrImage;
      }

      public void setJobType(String jobType) {
        this.jobType = jobType;
      }

      public void setWorkVocation(String workVocation) {
        this.workVocation = workVocation;
      }

      public void setIdCardBImage(String idCardBImage) {
        this.idCardBImage = idCardBImage;
      }

      public void setHeadImage(String headImage) {
        this.headImage = headImage;
      }

      public void setCompleted(int completed) {
        this.completed = completed;
      }

      public void setUserId(int userId) {
        this.userId = userId;
      }

      public void setToken(String token) {
        this.token = token;
      }

      public void setRealName(String realName) {
        this.realName = realName;
      }

      public void setPhone(String phone) {
        this.phone = phone;
      }

      public void setIsRegist(int isRegist) {
        this.isRegist = isRegist;
      }

      public void setCreateTime(String createTime) {
        this.createTime = createTime;
      }

      public void setWorkType(String workType) {
        this.workType = workType;
      }

      public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
      }

      public void setUserRole(int userRole) {
        this.userRole = userRole;
      }

      public void setWordExperie(String wordExperie) {
        this.wordExperie = wordExperie;
      }

      /**
       * Getters return the stored field directly: null for an unset String, 0 for an unset int.
       */
      public String getWordSite() {
        return wordSite;
      }

      public int getJobStatus() {
        return jobStatus;
      }

      public int getGender() {
        return gender;
      }

      public String getWxOpenId() {
        return wxOpenId;
      }

      public int getTeamCount() {
        return teamCount;
      }

      public String getUseIntroduce() {
        return useIntroduce;
      }

      public int getLoginPhoneType() {
        return loginPhoneType;
      }

      public String getSkillLevel() {
        return skillLevel;
      }

      public String getEaseId() {
        return easeId;
      }

      public String getPassword() {
        return password;
      }

      public String getLoginTime() {
        return loginTime;
      }

      public String getIdCardAImage() {
        return idCardAImage;
      }

      public int getWordYear() {
        return wordYear;
      }

      public String getQrImage() {
        return qrImage;
      }

      public String getJobType() {
        return jobType;
      }

      public String getWorkVocation() {
        return workVocation;
      }

      public String getIdCardBImage() {
        return idCardBImage;
      }

      public String getHeadImage() {
        return headImage;
      }

      public int getCompleted() {
        return completed;
      }

      public int getUserId() {
        return userId;
      }

      public String getToken() {
        return token;
      }

      public String getRealName() {
        return realName;
      }

      public String getPhone() {
        return phone;
      }

      public int getIsRegist() {
        return isRegist;
      }

      public String getCreateTime() {
        return createTime;
      }

      public String getWorkType() {
        return workType;
      }

      public String getLoginPhone() {
        return loginPhone;
      }

      public int getUserRole() {
        return userRole;
      }

      public String getWordExperie() {
        return wordExperie;
      }
    }
  }



}
