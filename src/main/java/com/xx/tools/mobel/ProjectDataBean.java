/*
 * Holds a response whose payload is a single Project record, and that record nests a UserEntity
 * with a user's profile fields. ProjectDataBean extends BaseModel and adds only the data field.
 * Project and UserEntity are plain field holders whose accessors each read or write one field,
 * with no validation. Both nested classes are non-static inner classes. A Project therefore needs
 * an enclosing ProjectDataBean (bean.new Project()), and a UserEntity needs an enclosing Project
 * (project.new UserEntity()).
 */
package com.xx.tools.mobel;

import java.io.Serializable;

public class ProjectDataBean extends BaseModel {
    /**
     * Null until setData is called. The getter returns the very Project instance that was stored,
     * so changes made through it are shared with every holder of that reference.
     */
    private Project data;

    public Project getData() {
        return data;
    }

    public void setData(Project data) {
        this.data = data;
    }
    /**
     * Because Project is an inner class, each instance carries a hidden reference to the
     * ProjectDataBean that created it. Java serialization writes that enclosing object along with
     * the Project's own fields.
     */
    public class Project implements Serializable {
        private String beProjectName;
        private String address;
        /**
         * latitude and longitude are Strings, so code that needs numbers must parse them.
         * Double.parseDouble throws NumberFormatException on an empty string and
         * NullPointerException on null, and null is what an unset field holds.
         */
        private String latitude;
        /**
         * projectType, isCreater, projectRole, rangeSet and msgStatus are ints that start at 0, so
         * a value that was never set reads the same as an explicit 0.
         */
        private int projectType;
        private int userId;
        private int isCreater;
        /**
         * beProjectId and beProjectName are stored independently. Nothing ties the id to the name,
         * and setting one leaves the other unchanged.
         */
        private int beProjectId;
        private int projectRole;
        private String createTime;
        private int rangeSet;
        private String projectRegion;
        /**
         * qrImage is held as a String, and nothing in this class loads, checks or converts it.
         */
        private String qrImage;
        private String projectName;
        private int projectId;
        private String longitude;
        /**
         * Null until setUser is called. getUser hands back the stored UserEntity itself, so edits
         * through it change this Project's user.
         */
        private UserEntity user;
        private int msgStatus;

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        /**
         * Setters in Project assign their argument directly with no checks, so they accept null
         * Strings and any int, negatives included.
         */
        public void setBeProjectName(String beProjectName) {
            this.beProjectName = beProjectName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setIsCreater(int isCreater) {
            this.isCreater = isCreater;
        }

        public void setBeProjectId(int beProjectId) {
            this.beProjectId = beProjectId;
        }

        public void setProjectRole(int projectRole) {
            this.projectRole = projectRole;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRangeSet(int rangeSet) {
            this.rangeSet = rangeSet;
        }

        public void setProjectRegion(String projectRegion) {
            this.projectRegion = projectRegion;
        }

        public void setQrImage(String qrImage) {
            this.qrImage = qrImage;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Getters return the stored value as is: null for a String never set and 0 for an unset
         * int.
         */
        public String getBeProjectName() {
            return beProjectName;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getProjectType() {
            return projectType;
        }

        public int getUserId() {
            return userId;
        }

        public int getIsCreater() {
            return isCreater;
        }

        public int getBeProjectId() {
            return beProjectId;
        }

        public int getProjectRole() {
            return projectRole;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getRangeSet() {
            return rangeSet;
        }

        public String getProjectRegion() {
            return projectRegion;
        }

        public String getQrImage() {
            return qrImage;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Has the same field list as ProjectMemberBean.ProjectMember.UserEntity, but the two are
         * distinct types. Moving a user from one to the other means copying each field by hand.
         */
        public class UserEntity implements Serializable {
            private String wordSite;
            /**
             * jobStatus, gender, teamCount, loginPhoneType, wordYear, completed, isRegist and
             * userRole are ints defaulting to 0, so absence and an explicit 0 look identical.
             */
            private int jobStatus;
            private int gender;
            private String wxOpenId;
            private int teamCount;
            private String useIntroduce;
            private int loginPhoneType;
            private String skillLevel;
            private String easeId;
            /**
             * password and token are ordinary non-transient Strings. Java serialization writes
             * them with the other fields, and getPassword and getToken return them unchanged.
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
            /**
             * This userId is separate from Project.userId, and nothing keeps the two values equal.
             */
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
            /**
             * Every setter in UserEntity stores its argument exactly as given, including null for
             * String fields. None of them trims, validates or copies.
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
             * Every getter returns the field as stored, so callers must handle null Strings and 0
             * ints for anything that was never set.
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
