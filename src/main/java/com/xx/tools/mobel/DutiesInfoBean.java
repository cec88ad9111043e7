/*
 * Holds one duty record and the people attached to it, as a BaseModel subclass whose data field
 * carries a single DutiesList. Values go in only through setters and come out only through
 * getters. No method computes, checks or converts anything, so each field reads back what was last
 * set, or Java's default (0, false or null) if it was never set. DutiesList nests a User class, so
 * one record carries duty fields plus a list of per-user profile fields. Both nested classes are
 * inner (non-static), so building them with new in Java code needs an enclosing instance, as in
 * bean.new DutiesList().
 */
package com.xx.tools.mobel;

import java.util.List;

public class DutiesInfoBean extends BaseModel {

    /**
     * The single payload of this bean. It stays null until setData is called, so callers must
     * check it before reading any nested field.
     */
    private DutiesList data;

    public DutiesList getData() {
        return data;
    }

    public void setData(DutiesList data) {
        this.data = data;
    }

    /**
     * Inner class, so an instance outside this class is made as infoBean.new DutiesList(). It
     * shares its simple name with DutiesListBean.DutiesList but is a separate type. It adds
     * projectNames, projectIds and isOvertime, lacks isDelay, the two overtime booleans and
     * notSumitCount, and types its users with the nested User rather than UserBean.User.
     */
    public class DutiesList{

        /**
         * Numeric ids are primitives that default to 0, so a record whose id was never set reads 0
         * and cannot be told apart from an id of 0.
         */
        private int dutiesId;
        private int projectId;
        private int createUserId;
        private int dutiesType;
        /**
         * Text fields default to null and are stored exactly as passed, with no trimming or length
         * check.
         */
        private String dutiesTheme;
        private String dutiesDescribe;
        private String dutiesImage;
        /**
         * The time is kept as a String and never parsed here, so any format passes through
         * unchanged. Callers that compare times must parse it themselves.
         */
        private String dutiesFinishTime;
        private int dutiesStatus;
        /**
         * Shared by two accessor pairs, isOvertime/setOvertime and isIsOvertime/setIsOvertime. A
         * write through either setter is seen by both getters.
         */
        private boolean isOvertime;

        /**
         * Stays null until setUsers is called. getUsers returns this same list object, so adding
         * to or removing from the returned list changes this record.
         */
        private List<User> users;

        /**
         * Kept apart from projectIds. Nothing in this class ties their lengths or orders together,
         * so index i in one list need not match index i in the other.
         */
        private List<String> projectNames;

        public List<String> getProjectNames() {
            return projectNames;
        }

        public void setProjectNames(List<String> projectNames) {
            this.projectNames = projectNames;
        }

        /**
         * Reads projectIds, which is declared further down. Inside a class, a field's position in
         * the source does not limit which methods can use it.
         */
        public List<String> getProjectIds() {
            return projectIds;
        }

        public void setProjectIds(List<String> projectIds) {
            this.projectIds = projectIds;
        }

        /**
         * Holds Strings, while the single projectId above is an int. To match project 7 against
         * this list, a caller must compare against "7" or convert the values.
         */
        private List<String> projectIds;

        /**
         * Held as a plain int. No code in this class gives meaning to any of its values.
         */
        private int isChange;

        /**
         * Independent of dutiesFinishTime: setting one leaves the other unchanged, and both are
         * unparsed Strings.
         */
        private String changeFinishTime;

        public int getIsChange() {
            return isChange;
        }

        public void setIsChange(int isChange) {
            this.isChange = isChange;
        }

        public String getChangeFinishTime() {
            return changeFinishTime;
        }

        public void setChangeFinishTime(String changeFinishTime) {
            this.changeFinishTime = changeFinishTime;
        }

        public int getDutiesStatus() {
            return dutiesStatus;
        }

        public void setDutiesStatus(int dutiesStatus) {
            this.dutiesStatus = dutiesStatus;
        }

        /**
         * A getter shaped like the boolean property "overtime". It returns the same field as
         * isIsOvertime().
         */
        public boolean isOvertime() {
            return isOvertime;
        }

        /**
         * Assigns without this. because the parameter is named overtime and does not shadow the
         * field isOvertime.
         */
        public void setOvertime(boolean overtime) {
            isOvertime = overtime;
        }

        public List<User> getUsers() {
            return users;
        }

        public void setUsers(List<User> users) {
            this.users = users;
        }

        /**
         * A second getter for the same field, so it always returns the same value as isOvertime().
         */
        public boolean isIsOvertime() {
            return isOvertime;
        }

        /**
         * Needs this. here because the parameter has the same name as the field.
         */
        public void setIsOvertime(boolean isOvertime) {
            this.isOvertime = isOvertime;
        }

        public int getDutiesId() {
            return dutiesId;
        }

        public void setDutiesId(int dutiesId) {
            this.dutiesId = dutiesId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getDutiesType() {
            return dutiesType;
        }

        public void setDutiesType(int dutiesType) {
            this.dutiesType = dutiesType;
        }

        public String getDutiesTheme() {
            return dutiesTheme;
        }

        public void setDutiesTheme(String dutiesTheme) {
            this.dutiesTheme = dutiesTheme;
        }

        public String getDutiesDescribe() {
            return dutiesDescribe;
        }

        public void setDutiesDescribe(String dutiesDescribe) {
            this.dutiesDescribe = dutiesDescribe;
        }

        public String getDutiesImage() {
            return dutiesImage;
        }

        public void setDutiesImage(String dutiesImage) {
            this.dutiesImage = dutiesImage;
        }

        public String getDutiesFinishTime() {
            return dutiesFinishTime;
        }

        public void setDutiesFinishTime(String dutiesFinishTime) {
            this.dutiesFinishTime = dutiesFinishTime;
        }

        /**
         * Inner class of DutiesList, so creating one needs a DutiesList instance, as in duty.new
         * User(). Its projectId is a String, unlike the int projectId of the enclosing record.
         */
        public class User{

            private int userId;
            /**
             * An int rather than a boolean. Nothing in this class restricts it to 0 and 1 or
             * interprets its values.
             */
            private int isFriend;

            /**
             * A String, so to compare it with DutiesList.getProjectId() the caller must convert,
             * e.g. "12" against 12.
             */
            private String projectId;
            private String projectName;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public int getIsFriend() {
                return isFriend;
            }

            public void setIsFriend(int isFriend) {
                this.isFriend = isFriend;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * The remaining profile fields are declared after the first accessors. Declaration
             * order has no effect on access or on default values.
             */
            private String headImage;
            private String realName;
            private String loginPhone;
            private String phone;
            private String password;
            /**
             * An int with no range check. Any value, including negatives, is stored as given.
             */
            private int gender;
            private String easeId;
            private String wxOpenId;
            private int completed;
            /**
             * An unparsed String, like the other time fields in this file.
             */
            private String createTime;

            /**
             * An int like isFriend. Its values are not interpreted anywhere in this class.
             */
            private int isRegist;
            private String token;
            private String loginTime;
            private String authenStatus;
            private String idCardAImage;
            private String idCardBImage;
            private String qrImage;
            /**
             * Numeric, while the neighbouring job and work fields are Strings. The default is 0
             * when unset.
             */
            private int wordYear;
            private String jobType;
            /**
             * jobStatus is an int, but jobType and workType next to it are Strings, so their
             * values cannot be compared directly.
             */
            private int jobStatus;
            private String workType;
            private String wordSite;
            private String workVocation;
            private String skillLevel;
            /**
             * A primitive int, so an unset count reads 0 rather than null.
             */
            private int teamCount;
            private String useIntroduce;

            /**
             * An int. The class attaches no meaning to particular values.
             */
            private int loginPhoneType;

            /**
             * These two fields are declared last, but their accessors come first among the User
             * methods. Order has no effect on behaviour.
             */
            private String wordExperie;
            private String jobAddress;

            /**
             * Returns the stored String or null, with no default substituted.
             */
            public String getWordExperie() {
                return wordExperie;
            }

            public void setWordExperie(String wordExperie) {
                this.wordExperie = wordExperie;
            }

            public int getJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(int jobStatus) {
                this.jobStatus = jobStatus;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(String loginTime) {
                this.loginTime = loginTime;
            }

            public int getLoginPhoneType() {
                return loginPhoneType;
            }

            public void setLoginPhoneType(int loginPhoneType) {
                this.loginPhoneType = loginPhoneType;
            }

            public int getIsRegist() {
                return isRegist;
            }

            public void setIsRegist(int isRegist) {
                this.isRegist = isRegist;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public String getJobAddress() {
                return jobAddress;
            }

            public void setJobAddress(String jobAddress) {
                this.jobAddress = jobAddress;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getLoginPhone() {
                return loginPhone;
            }

            public void setLoginPhone(String loginPhone) {
                this.loginPhone = loginPhone;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getEaseId() {
                return easeId;
            }

            public void setEaseId(String easeId) {
                this.easeId = easeId;
            }

            public String getWxOpenId() {
                return wxOpenId;
            }

            public void setWxOpenId(String wxOpenId) {
                this.wxOpenId = wxOpenId;
            }

            public String getAuthenStatus() {
                return authenStatus;
            }

            public void setAuthenStatus(String authenStatus) {
                this.authenStatus = authenStatus;
            }

            public String getIdCardAImage() {
                return idCardAImage;
            }

            public void setIdCardAImage(String idCardAImage) {
                this.idCardAImage = idCardAImage;
            }

            public String getIdCardBImage() {
                return idCardBImage;
            }

            public void setIdCardBImage(String idCardBImage) {
                this.idCardBImage = idCardBImage;
            }

            public String getQrImage() {
                return qrImage;
            }

            public void setQrImage(String qrImage) {
                this.qrImage = qrImage;
            }

            public int getWordYear() {
                return wordYear;
            }

            public void setWordYear(int wordYear) {
                this.wordYear = wordYear;
            }

            public String getJobType() {
                return jobType;
            }

            public void setJobType(String jobType) {
                this.jobType = jobType;
            }

            public String getWorkType() {
                return workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            public String getWordSite() {
                return wordSite;
            }

            public void setWordSite(String wordSite) {
                this.wordSite = wordSite;
            }

            public String getWorkVocation() {
                return workVocation;
            }

            public void setWorkVocation(String workVocation) {
                this.workVocation = workVocation;
            }

            public String getSkillLevel() {
                return skillLevel;
            }

            public void setSkillLevel(String skillLevel) {
                this.skillLevel = skillLevel;
            }

            public int getTeamCount() {
                return teamCount;
            }

            public void setTeamCount(int teamCount) {
                this.teamCount = teamCount;
            }

            public String getUseIntroduce() {
                return useIntroduce;
            }

            public void setUseIntroduce(String useIntroduce) {
                this.useIntroduce = useIntroduce;
            }
        }
    }
}
