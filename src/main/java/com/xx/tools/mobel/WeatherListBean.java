/*
 * Holds a list of weather records as a BaseModel subclass: data is a List of WeatherDetail, and
 * each detail keeps a UserEntity in user. Every method is a plain getter or setter that stores or
 * returns a field as given, so the order, length and content of the list are whatever the caller
 * put in. The nested types are non-static inner classes distinct from the same-named ones in
 * WeatherDetailBean, so values move between the two only by copying field by field. None of these
 * classes declares Serializable.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * Adds only the list field to BaseModel and touches no inherited state.
 */
public class WeatherListBean extends BaseModel{
    /**
     * Null until setData runs, which differs from an empty list: getData().size() throws a
     * NullPointerException in the first case and returns 0 in the second.
     */
    private List<WeatherDetail> data;

    /**
     * Returns the stored list itself; if that list is modifiable, adding or removing entries
     * through it changes this bean, and entries keep the list's order since nothing sorts them.
     */
    public List<WeatherDetail> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getData.
     */
    public void setData(List<WeatherDetail> data) {
        this.data = data;
    }

    /**
     * One weather entry; creating one needs an enclosing bean, as bean.new WeatherDetail(), and
     * the entry keeps a hidden reference to it, so entries placed in another bean's list still
     * point to their creator.
     */
    public class WeatherDetail{
        private String note;
        private String windPower;
        private String temperatureMax;
        /**
         * Both temperatures are strings: with "-3" and "12", compareTo ranks "-3" first only
         * because '-' precedes '1', and "5" ranks after "12", so parse before comparing.
         */
        private String temperatureMin;
        private int userId;
        private String dayTime;
        private String realName;
        /**
         * Ints start at 0, so a weatherId, userId or projectId of 0 reads the same as one never
         * set.
         */
        private int weatherId;
        private String dayOfMonth;
        private String weatherDescribe;
        /**
         * createTime, dayTime and dayOfMonth are independent strings with no format check; nothing
         * keeps them consistent with each other.
         */
        private String createTime;
        /**
         * Null until setUser; the entry's own userId and realName are not synced with the ones
         * inside this object.
         */
        private UserEntity user;
        private int projectId;

        /**
         * Setters only assign their own field, so the order of calls does not matter and a null
         * String is stored as null.
         */
        public void setNote(String note) {
            this.note = note;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

        public void setTemperatureMax(String temperatureMax) {
            this.temperatureMax = temperatureMax;
        }

        public void setTemperatureMin(String temperatureMin) {
            this.temperatureMin = temperatureMin;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setWeatherId(int weatherId) {
            this.weatherId = weatherId;
        }

        public void setDayOfMonth(String dayOfMonth) {
            this.dayOfMonth = dayOfMonth;
        }

        public void setWeatherDescribe(String weatherDescribe) {
            this.weatherDescribe = weatherDescribe;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        /**
         * Getters read fields straight back; an entry with only setNote called returns null from
         * getWindPower and 0 from getProjectId.
         */
        public String getNote() {
            return note;
        }

        public String getWindPower() {
            return windPower;
        }

        public String getTemperatureMax() {
            return temperatureMax;
        }

        public String getTemperatureMin() {
            return temperatureMin;
        }

        public int getUserId() {
            return userId;
        }

        public String getDayTime() {
            return dayTime;
        }

        public String getRealName() {
            return realName;
        }

        public int getWeatherId() {
            return weatherId;
        }

        public String getDayOfMonth() {
            return dayOfMonth;
        }

        public String getWeatherDescribe() {
            return weatherDescribe;
        }

        public String getCreateTime() {
            return createTime;
        }

        public UserEntity getUser() {
            return user;
        }

        public int getProjectId() {
            return projectId;
        }

        /**
         * User data for one entry; an inner class of WeatherDetail, so it is built as detail.new
         * UserEntity() and keeps a reference to that detail.
         */
        public class UserEntity {
            private String wordSite;
            private int jobStatus;
            private String authenStatus;
            private int gender;
            /**
             * Five fields are declared here and twenty-six after the accessors at the end;
             * position in the class body does not affect which methods can reach them.
             */
            private String wxOpenId;

            public void setWordSite(String wordSite) {
                this.wordSite = wordSite;
            }

            public void setJobStatus(int jobStatus) {
                this.jobStatus = jobStatus;
            }

            public void setAuthenStatus(String authenStatus) {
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

            /**
             * Like every setter here, it stores the argument unchanged, with no trimming, format
             * check or null check.
             */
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

            /**
             * isFriend, isRegist and completed hold ints, not booleans; setIsRegist(2) stores 2,
             * so a test such as getIsRegist() == 1 is false for it.
             */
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

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            /**
             * Independent of the enclosing entry's userId; no method copies one into the other.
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

            /**
             * One-line field reads; getCreateTime here returns this user's value, never the outer
             * entry's createTime.
             */
            public String getWordSite() {
                return wordSite;
            }

            public int getJobStatus() {
                return jobStatus;
            }

            public String getAuthenStatus() {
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

            public int getUserRole() {
                return userRole;
            }

            public String getWordExperie() {
                return wordExperie;
            }

            /**
             * Remaining declarations; every int among them accepts negatives and any other int,
             * since no setter checks a range.
             */
            private int teamCount;
            private String useIntroduce;
            private int loginPhoneType;
            private String skillLevel;
            private String easeId;
            private String password;
            private String loginTime;
            private String idCardAImage;
            private int wordYear;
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
            private String createTime;
            private String workType;
            private String loginPhone;
            private int userRole;
            private String wordExperie;
        }
    }
}
