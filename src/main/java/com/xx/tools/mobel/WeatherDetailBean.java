/*
 * Holds one weather record as a BaseModel subclass: the bean keeps a WeatherDetail in data, and
 * the detail keeps a UserEntity in user. Every method is a plain getter or setter, so values come
 * back exactly as stored, unset reference fields read as null and unset int fields as 0, and
 * nothing is parsed, validated or derived. WeatherDetail and UserEntity are non-static inner
 * classes, so outside code creates them as bean.new WeatherDetail() and detail.new UserEntity(),
 * and each keeps a hidden reference to the object it was created through. All three declare
 * Serializable, so serializing a UserEntity also writes its enclosing detail and bean.
 */
package com.xx.tools.mobel;

import java.io.Serializable;

/**
 * Adds only the data field on top of BaseModel; no method here reads or changes inherited state.
 */
public class WeatherDetailBean extends BaseModel implements Serializable{
    /**
     * The one payload of the bean; it stays null until setData runs, so calling
     * getData().getNote() before that throws a NullPointerException.
     */
    private WeatherDetail data;

    /**
     * Returns the stored reference itself, not a copy, so setters called on the result change this
     * bean's detail.
     */
    public WeatherDetail getData() {
        return data;
    }

    /**
     * Replaces the reference, and null clears it; the parameter type accepts a WeatherDetail
     * created through any WeatherDetailBean, so the detail's hidden outer reference can point to a
     * different bean than the one holding it.
     */
    public void setData(WeatherDetail data) {
        this.data = data;
    }

    /**
     * One weather entry with string readings, three int ids and a nested user; the int userId here
     * and the one inside user are separate fields, so setting one never updates the other, and the
     * same holds for realName and createTime.
     */
    public class WeatherDetail implements Serializable {
        private String note;
        private String windPower;
        /**
         * Temperatures are strings, so compareTo orders them by character: "9".compareTo("10") is
         * positive because '9' follows '1', and values must be parsed before arithmetic or numeric
         * ordering.
         */
        private String temperatureMax;
        private String temperatureMin;
        /**
         * Starts at 0 and stays 0 if never set, so this class cannot tell a real id of 0 from a
         * missing one; weatherId and projectId behave the same.
         */
        private int userId;
        /**
         * dayTime, dayOfMonth and createTime are separate free-form strings; nothing here keeps
         * them in step, so a date change must set each one that callers read.
         */
        private String dayTime;
        private String realName;
        private int weatherId;
        private String dayOfMonth;
        private String weatherDescribe;
        private String createTime;
        /**
         * Null until setUser runs; getUser().getUserId() on an unset detail throws a
         * NullPointerException.
         */
        private UserEntity user;
        private int projectId;

        /**
         * Each setter assigns one distinct field and nothing else, so setters can run in any order
         * and null is stored as given.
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
         * Getters return fields directly; for an entry with only setNote called, getTemperatureMax
         * returns null and getWeatherId returns 0.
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
         * User data attached to a weather entry; as an inner class of WeatherDetail it keeps a
         * hidden reference to that detail, which in turn refers to its bean.
         */
        public class UserEntity implements Serializable {
            private String wordSite;
            private int jobStatus;
            private String authenStatus;
            private int gender;
            /**
             * Only five fields are declared here; the remaining twenty-six follow the accessors at
             * the end of the class, which compiles because members are in scope across the whole
             * class body.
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
             * Stored and returned unchanged like every other field; as a non-transient field of a
             * Serializable class it is written out whenever a UserEntity is serialized, and so is
             * token.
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
             * isFriend, isRegist and completed are ints, not booleans, and nothing limits them to
             * 0 or 1: setIsFriend(7) stores 7 and getIsFriend returns 7.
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
             * Separate from the userId on the enclosing WeatherDetail; this class never reads the
             * outer field.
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
             * Like the setters above, these getters are one-line field reads; nothing is combined,
             * so getRealName never falls back to the outer detail's realName.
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
             * Remaining field declarations; like gender and jobStatus above, the int fields here
             * accept any int value, since no setter checks a range.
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
