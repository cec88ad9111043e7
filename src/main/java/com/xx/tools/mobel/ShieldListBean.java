/*
 * Holds a response whose data is a list of ShieldList records, each carrying an optional nested
 * UserEntity. ShieldListBean adds only that list to BaseModel. ShieldList and UserEntity are plain
 * holders: each setter assigns its argument as given and each getter returns the stored value,
 * with no checks or copying. Both nested types are non-static inner classes, so every ShieldList
 * belongs to an enclosing ShieldListBean and every UserEntity to an enclosing ShieldList, and
 * neither can be built without that outer instance.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * @功能 屏蔽人列表
 */
public class ShieldListBean extends BaseModel {

  /**
   * Stays null until setData runs, so getData can return null rather than an empty list.
   */
  private List<ShieldList> data;

  public List<ShieldList> getData() {
    return data;
  }

  /**
   * Keeps the caller's list reference itself, so later changes the caller makes to that list also
   * show through getData.
   */
  public void setData(List<ShieldList> data) {
    this.data = data;
  }

  /**
   * One entry of the list. Because it is non-static, each instance holds a hidden reference to the
   * ShieldListBean it was created through, as in bean.new ShieldList().
   */
  public class ShieldList{

    /**
     * Int fields default to 0 when never set, so a 0 from getPkId, getShieId or getUserId looks
     * the same as an unset value.
     */
    private int pkId;
    private int shieId;
    /**
     * Kept as the raw String; nothing here parses it or checks its format.
     */
    private String createTime;
    /**
     * May be null; getUser returns whatever was last set and has no fallback.
     */
    private UserEntity user;
    /**
     * Stored apart from user.getUserId(); nothing here compares the two or keeps them equal, so
     * they can differ.
     */
    private int userId;

    public void setPkId(int pkId) {
      this.pkId = pkId;
    }

    public void setShieId(int shieId) {
      this.shieId = shieId;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setUser(UserEntity user) {
      this.user = user;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public int getPkId() {
      return pkId;
    }

    public int getShieId() {
      return shieId;
    }

    public String getCreateTime() {
      return createTime;
    }

    public UserEntity getUser() {
      return user;
    }

    public int getUserId() {
      return userId;
    }


    /**
     * Creating one needs a ShieldList instance, as in shield.new UserEntity(). It has the same
     * fields as SignDetailBean's inner User, but the two are distinct types and cannot be assigned
     * to each other.
     */
    public class UserEntity {
      /**
       * The int flags and counts (completed, gender, isRegist, jobStatus, loginPhoneType,
       * teamCount, userRole, wordYear) default to 0 when absent and accept any int, since no range
       * is enforced.
       */
      private int completed;
      /**
       * Every String field defaults to null and is stored verbatim by its setter; time and image
       * values get no parsing or checking here.
       */
      private String createTime;
      private String easeId;
      private int gender;
      private String headImage;
      private String idCardAImage;
      private String idCardBImage;
      private int isRegist;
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
       * The setters are not ordered like the getters or the fields. Each assigns only its own
       * field, so they can be called in any order and no call affects another field.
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
       * Each getter returns its field directly, so reading before any setter runs gives null for a
       * String and 0 for an int.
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
