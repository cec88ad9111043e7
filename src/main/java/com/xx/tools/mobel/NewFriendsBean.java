/*
 * Holds a list of friend-request records as a BaseModel subclass: each NewFriend carries request
 * fields such as applyId, note, applyStatus and pkId, plus a nested UserEntity with a full user
 * profile. UserEntity has the same fields as JobUserDetail in JobUserDetailBean except jobAddress,
 * and adds authenStatus and isFriend. Values pass through setters and getters unchanged, with no
 * validation and no link between a request's fields and its user's. Both inner classes are
 * non-static, so a UserEntity is created from a NewFriend, as newFriend.new UserEntity(), and a
 * NewFriend from the bean.
 */
package com.xx.tools.mobel;

import java.util.List;

public class NewFriendsBean extends BaseModel {

    /**
     * Null until setData runs, and the List is copied neither on set nor on get, so the bean and
     * its callers share one list object.
     */
    private List<NewFriend> data;

    public List<NewFriend> getData() {
        return data;
    }

    public void setData(List<NewFriend> data) {
        this.data = data;
    }

    public class NewFriend {

        /**
         * applyId, pkId and userId are three separate ints with no rule tying them together here;
         * each reads 0 until its setter runs.
         */
        private int applyId;
        private String note;
        private int pkId;
        private String createTime;
        /**
         * Null when no user was set, so code that reads getUser().getRealName() needs a null check
         * before the call.
         */
        private UserEntity user;
        /**
         * This userId and UserEntity's userId are distinct fields; setting one leaves the other
         * untouched, so a request's userId may differ from the nested user's.
         */
        private int userId;
        /**
         * applyStatus is a bare int with no named states or range checks, so any int is stored as
         * given.
         */
        private int applyStatus;

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPkId(int pkId) {
            this.pkId = pkId;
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

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public int getApplyId() {
            return applyId;
        }

        public String getNote() {
            return note;
        }

        public int getPkId() {
            return pkId;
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

        public int getApplyStatus() {
            return applyStatus;
        }

        /**
         * Declared inside NewFriend without static, so each profile keeps an implicit reference to
         * its NewFriend and, through it, to the outer NewFriendsBean.
         */
        public class UserEntity {

            private String wordSite;
            private int jobStatus;
            /**
             * authenStatus is present here but not in JobUserDetail, so code copying between the
             * two types has to handle it separately.
             */
            private int authenStatus;
            private int gender;
            private String wxOpenId;
            /**
             * teamCount and wordYear are ints with no lower bound, so a negative value is stored
             * and returned unchanged.
             */
            private int teamCount;
            private String useIntroduce;
            private int loginPhoneType;
            private String skillLevel;
            private String easeId;
            /**
             * password and token are kept as plain Strings and returned exactly as set, with no
             * masking or encoding in this class.
             */
            private String password;
            private String loginTime;
            private String idCardAImage;
            private int wordYear;
            /**
             * isFriend is an int rather than a boolean, so it can hold values other than 0 and 1,
             * and an unset value reads as 0.
             */
            private int isFriend;
            private String qrImage;
            private String jobType;
            private String workVocation;
            private String idCardBImage;
            private String headImage;
            private int completed;
            private int userId;
            private String token;
            private String realName;
            private String phone;
            private int isRegist;
            /**
             * createTime here belongs to the profile and is separate from NewFriend's own
             * createTime, so the two can hold different text.
             */
            private String createTime;
            private String workType;
            private String loginPhone;
            private int userRole;
            private String wordExperie;

            public void setWordSite(String wordSite) {
                this.wordSite = wordSite;
            }

            public void setJobStatus(int jobStatus) {
                this.jobStatus = jobStatus;
            }

            public void setAuthenStatus(int authenStatus) {
                this.authenStatus = authenStatus;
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

            public void setIsFriend(int isFriend) {
                this.isFriend = isFriend;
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

            /**
             * headImage, qrImage, idCardAImage and idCardBImage are plain Strings; this class does
             * not check their form or fetch anything from them.
             */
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

            /**
             * The parameter is named isRegit but the assignment targets the isRegist field, so
             * getIsRegist returns what was passed here.
             */
            public void setIsRegist(int isRegit) {
                this.isRegist = isRegit;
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

            /**
             * Each setter in UserEntity writes only its own field, so filling a profile in any
             * order gives the same object state.
             */
            public void setWordExperie(String wordExperie) {
                this.wordExperie = wordExperie;
            }

            public String getWordSite() {
                return wordSite;
            }

            public int getJobStatus() {
                return jobStatus;
            }

            public int getAuthenStatus() {
                return authenStatus;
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

            /**
             * Returns the int as stored; no mapping to true or false is done here.
             */
            public int getIsFriend() {
                return isFriend;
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

            /**
             * Returned as a raw int; no constant or enum in this class names its values.
             */
            public int getUserRole() {
                return userRole;
            }

            public String getWordExperie() {
                return wordExperie;
            }
        }
    }
}
