/*
 * Holds a list of user profile records as a BaseModel subclass: data is a List of JobUserList
 * entries, each a plain holder with the same field names and types as JobUserDetail in
 * JobUserDetailBean. The list and every entry are stored as given, with no validation, sorting or
 * de-duplication, so two entries with the same userId both stay. JobUserList is a non-static inner
 * class, so each entry is tied to an enclosing JobUserListBean and is built through one, such as
 * bean.new JobUserList().
 */
package com.xx.tools.mobel;

import java.util.List;

public class JobUserListBean extends BaseModel{

    /**
     * Null until setData runs, which differs from an empty list: with no call, getData().size()
     * throws NullPointerException, while after setData(new ArrayList<>()) it returns 0.
     */
    private List<JobUserList> data;

    /**
     * Returns the stored List reference itself, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<JobUserList> getData() {
        return data;
    }

    /**
     * Keeps the caller's List object, not a copy; later changes the caller makes to that list show
     * up through getData.
     */
    public void setData(List<JobUserList> data) {
        this.data = data;
    }

    /**
     * Being an inner class, each entry keeps an implicit reference to its outer JobUserListBean,
     * so holding on to one entry also keeps the whole bean and its list reachable.
     */
    public class JobUserList {

        /**
         * Unset String fields read as null and unset int fields read as 0; a userId of 0 therefore
         * cannot be told apart from an entry whose id was never set.
         */
        private String jobAddress;
        private String wordSite;
        private int jobStatus;
        private int gender;
        private String wxOpenId;
        private int teamCount;
        private String useIntroduce;
        private int loginPhoneType;
        private String skillLevel;
        private String easeId;
        /**
         * password and token are stored and returned as plain Strings for every entry in the list,
         * exactly as set.
         */
        private String password;
        private String loginTime;
        private String idCardAImage;
        private int wordYear;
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
        /**
         * isRegist, completed, jobStatus and userRole are stored as raw ints with no range checks,
         * so any int, including a negative one, is kept unchanged.
         */
        private int isRegist;
        private String createTime;
        private String workType;
        private String loginPhone;
        private int userRole;
        private String wordExperie;


        public String getJobAddress() {
            return jobAddress;
        }

        /**
         * Each setter writes only its own field and nothing is derived from other fields, so
         * entries can be filled in any order.
         */
        public void setJobAddress(String jobAddress) {
            this.jobAddress = jobAddress;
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

        /**
         * loginTime and createTime come back as text; comparing two entries by time needs the
         * strings parsed first, since plain string order matches time order only for some formats.
         */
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

        /**
         * Returned as a primitive, so reading it from any entry never yields null.
         */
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
