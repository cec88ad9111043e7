/*
 * Holds one recruitment record together with its poster's profile as plain mutable state. The
 * outer bean carries a single RecruitDetail in data, and that detail carries one nested User.
 * Nothing is computed or checked: every setter stores its argument as given and every getter
 * returns the stored field, so callers fill the object top down (bean, then detail, then user) and
 * read it back the same way. Both nested classes are inner rather than static, so each instance
 * keeps a hidden reference to the object that created it and cannot be made without one.
 */
package com.xx.tools.mobel;

/**
 * Adds only the data field to BaseModel. A new bean has data null until setData is called, so
 * chains such as getData().getRecruitId() need a null check first.
 */
public class RecruitDetailBean extends BaseModel {
    private RecruitDetail data;

    /**
     * Returns the stored object itself rather than a copy, so changes made through it show up in
     * this bean.
     */
    public RecruitDetail getData() {
        return data;
    }

    /**
     * Replaces the held detail outright and does not merge any fields from the previous one.
     */
    public void setData(RecruitDetail data) {
        this.data = data;
    }

    /**
     * Because this is an inner class, code outside the bean creates one as bean.new
     * RecruitDetail(), and it keeps a reference to that bean. Unset int fields read as 0 and unset
     * String fields as null, so a stored 0 cannot be told apart from a value that was never set.
     */
    public class RecruitDetail{
        private int recruitId;
        private int userId;
        /**
         * The field and both accessors share this spelling, so a search for the usual spelling
         * will not find them.
         */
        private int recrutiStatus;
        private String projectAddress;
        private String detailAddress;
        private String recruitType;
        private String projectDescribe;
        private String workType;
        /**
         * jobType is an int here but a String in the nested User, so the two cannot be compared or
         * copied directly without a conversion such as Integer.parseInt.
         */
        private int jobType;
        private String workVocation;
        private String treatment;
        /**
         * Wages are held as text, so a range check must parse them first. Compared as Strings,
         * "900".compareTo("1200") is positive because '9' sorts after '1', which would order the
         * two amounts wrongly.
         */
        private String wagesMin;
        private String wagesMax;
        private int needCount;
        private int payType;
        /**
         * Coordinates are text too. Double.parseDouble turns them into numbers, and it throws
         * NullPointerException on null and NumberFormatException on malformed text.
         */
        private String longitude;
        private String latitude;
        private String createTime;
        /**
         * The poster's profile stays null until setUser is called. Its own userId is a separate
         * field from this record's userId, and nothing here keeps the two equal.
         */
        private User user;

        /**
         * Returns the stored User itself, so edits made through it change this record.
         */
        public User getUser() {
            return user;
        }

        /**
         * Accepts null, which leaves the record with no profile. It also accepts a User created by
         * a different RecruitDetail; that User's hidden enclosing reference still points to the
         * other detail, not to this one.
         */
        public void setUser(User user) {
            this.user = user;
        }

        public void setTreatment(String treatment) {
            this.treatment = treatment;
        }

        public void setNeedCount(int needCount) {
            this.needCount = needCount;
        }

        public void setRecruitType(String recruitType) {
            this.recruitType = recruitType;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setWagesMax(String wagesMax) {
            this.wagesMax = wagesMax;
        }

        public void setProjectDescribe(String projectDescribe) {
            this.projectDescribe = projectDescribe;
        }

        /**
         * Updates only this record's userId and leaves user.userId as it was.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setWagesMin(String wagesMin) {
            this.wagesMin = wagesMin;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setRecruitId(int recruitId) {
            this.recruitId = recruitId;
        }

        public void setJobType(int jobType) {
            this.jobType = jobType;
        }

        public void setWorkVocation(String workVocation) {
            this.workVocation = workVocation;
        }

        public void setRecrutiStatus(int recrutiStatus) {
            this.recrutiStatus = recrutiStatus;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTreatment() {
            return treatment;
        }

        /**
         * Returns 0 both when the count was set to 0 and when it was never set.
         */
        public int getNeedCount() {
            return needCount;
        }

        public String getRecruitType() {
            return recruitType;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getWagesMax() {
            return wagesMax;
        }

        public String getProjectDescribe() {
            return projectDescribe;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Like the other int codes here, the value is passed through unchanged and no range is
         * checked.
         */
        public int getPayType() {
            return payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWagesMin() {
            return wagesMin;
        }

        public String getWorkType() {
            return workType;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public int getRecruitId() {
            return recruitId;
        }

        public int getJobType() {
            return jobType;
        }

        public String getWorkVocation() {
            return workVocation;
        }

        public int getRecrutiStatus() {
            return recrutiStatus;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Inner class of RecruitDetail, created as detail.new User(); it holds a reference to that
         * detail, which in turn holds its bean. It has the same 29 fields, with the same names and
         * types, as RoleBean's UserEntity. The two classes share no type, so moving data between
         * them means copying each field.
         */
        public class User{
            private int userId;
            private String loginPhone;
            private String realName;
            private int teamCount;
            private int gender;
            private String phone;
            private String headImage;
            private String easeId;
            /**
             * workVocation exists both here and on the enclosing RecruitDetail as separate fields;
             * setting one leaves the other unchanged.
             */
            private String workVocation;
            private int userRole;
            private String useIntroduce;
            private int jobStatus;
            /**
             * jobType is a String in this class, unlike the int jobType of the enclosing
             * RecruitDetail.
             */
            private String jobType;
            private String workType;
            /**
             * wordYear is an int, so a year that was never set reads as 0.
             */
            private int wordYear;
            private String wordSite;
            private String wordExperie;
            private int loginPhoneType;
            private String password;
            private String wxOpenId;
            private String qrImage;
            private String skillLevel;
            private int completed;
            private String idCardAImage;
            private String idCardBImage;
            private String loginTime;
            private String token;
            private int isRegist;
            private String createTime;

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

            /**
             * Changes only the user's id; the enclosing RecruitDetail's userId is not touched.
             */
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

            /**
             * Kept as text, and nothing here parses it, so its format is whatever was stored.
             */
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
