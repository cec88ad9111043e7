/*
 * Holds a list of users, each a nested User with the same flat getter and setter layout as
 * UserBean.User but without the failContent, jobAddress and invitCount fields. isNull reports only
 * whether the list reference is absent, so callers still need to check the size before indexing.
 * Both classes implement Serializable and User is static, so entries can be built and stored
 * independently of any UserListBean.
 */
package com.xx.tools.mobel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户信息
 */
public class UserListBean extends BaseModel implements Serializable {

    /**
     * getData returns this same reference with no defensive copy, so changes made through the
     * returned list show up here.
     */
    private List<User> data;

    public List<User> getData() {
        return data;
    }

    public void setData(List<User> data) {
        this.data = data;
    }

    /**
     * Returns true only for a null list. For example, setData(new ArrayList<>()) gives false, so a
     * caller that treats false as "has users" and then calls getData().get(0) will throw on the
     * empty list.
     */
    @Override
    public boolean isNull() {
        if (data == null) return true;
        return false;
    }


    /**
     * A separate type from UserBean.User despite the shared name and most of the same fields, so
     * converting one to the other means copying each field.
     */
    public static class User implements Serializable {

        /**
         * int fields default to 0 and String fields to null. An entry whose isFriend was never set
         * therefore reads 0, the same as an explicit 0.
         */
        private int authenStatus;
        private int completed;
        private String createTime;
        private String easeId;
        private int gender;
        private String headImage;
        private String idCardAImage;
        private String idCardBImage;
        private int isRegist;
        private String loginPhone;
        private int loginPhoneType;
        private String loginTime;
        /**
         * password and token are ordinary non-transient fields and are written out with the rest
         * when a User is serialized.
         */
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
        private String wxOpenId;
        private String wordExperie;
        private String wordSite;
        private int jobStatus;
        private int wordYear;
        private String workType;
        private String workVocation;
        /**
         * jobType is a String here, unlike the int jobType in this package's recruit classes.
         */
        private String jobType;
        private int isFriend;


        /**
         * Accessors pass values in and out unchanged. Setters take null and any int without
         * checks.
         */
        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public int getAuthenStatus() {
            return authenStatus;
        }

        public void setAuthenStatus(int authenStatus) {
            this.authenStatus = authenStatus;
        }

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

        public int getIsRegist() {
            return isRegist;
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
