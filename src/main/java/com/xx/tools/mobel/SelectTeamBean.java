/*
 * Holds a list of flat user records. Besides its profile fields, each record carries a project id
 * and name, a friend code and a boolean selection flag. Unlike the other user classes in this
 * package, SelectTeam has no nested object; every field sits on the entry itself. The bean's data
 * field carries the list, and every accessor stores or returns a field as given, with no checks or
 * copies.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * Adds the data list to BaseModel; the list is null until setData is called.
 */
public class SelectTeamBean extends BaseModel {
    private List<SelectTeam> data;
    /**
     * Returns the stored list itself, so toggling flags or editing fields on its entries changes
     * this bean's state directly.
     */
    public List<SelectTeam> getData() {
        return data;
    }
    public void setData(List<SelectTeam> data) {
        this.data = data;
    }

    /**
     * Inner class, so entries made outside the bean need bean.new SelectTeam(). Every field of
     * RoleBean's UserEntity appears here with the same name and type. Seven more are added: the
     * selection flag, projectId, projectName, isFriend, authenStatus, failContent and jobAddress,
     * for 36 in all.
     */
    public class SelectTeam{

        /**
         * Starts false for every new entry. The accessors are named isSelected and setSelected, so
         * bean-style tools see the property as selected.
         */
        private boolean isSelected;//项目团队选择标志
        /**
         * projectId is a String here but an int in RoleBean's MangeEntity, so matching the two
         * needs a conversion; for example, Integer.parseInt("12") gives 12, which can then be
         * compared with that class's getProjectId().
         */
        private String projectId;
        private String projectName;
        /**
         * isFriend is an int code, not a boolean, and reads 0 when never set.
         */
        private int isFriend;
        private int userId;
        private int userRole;
        private String headImage;
        private String realName;
        private String loginPhone;
        private String phone;
        private String password;
        private int gender;
        private String easeId;
        private String wxOpenId;
        /**
         * authenStatus and failContent are plain text stored as given; neither is checked against
         * the other.
         */
        private String authenStatus;
        private String failContent;
        private String idCardAImage;
        private String idCardBImage;
        private String qrImage;
        private int wordYear;
        private String jobType;
        private String workType ;// 具体工种
        private String wordSite;
        private String workVocation;
        private String skillLevel;
        private int teamCount;
        private String useIntroduce;
        private String wordExperie;
        private int jobStatus;
        private String token;
        private String loginTime;
        private int loginPhoneType;
        private int isRegist;
        private int completed;
        private String jobAddress;

        private String createTime;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Assigns without "this." because the parameter name differs from the field. If the
         * parameter were renamed to isSelected, the line would assign the parameter to itself and
         * leave the field unchanged.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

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

        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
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

        public String getFailContent() {
            return failContent;
        }

        public void setFailContent(String failContent) {
            this.failContent = failContent;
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

        /**
         * Reads 0 both for a stored zero and for a year that was never set.
         */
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

        /**
         * jobAddress exists only on this class among the user records in this package, and it is
         * null until set.
         */
        public String getJobAddress() {
            return jobAddress;
        }

        public void setJobAddress(String jobAddress) {
            this.jobAddress = jobAddress;
        }

        /**
         * Kept as text; no parsing happens here.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
 }
