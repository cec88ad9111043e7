/*
 * Holds a response whose payload is a list of project members, each a ProjectMember with its own
 * nested UserEntity profile. Besides the membership fields, ProjectMember carries sortLetters,
 * itemType and a selected flag, which callers set and read like the others. ProjectMember is a
 * static nested class, so it can be built on its own as new ProjectMemberBean.ProjectMember(). Its
 * UserEntity, however, is a non-static inner class and needs an enclosing member, as member.new
 * UserEntity(). The outer bean, ProjectMember and UserEntity each implement Serializable.
 */
package com.xx.tools.mobel;

import java.io.Serializable;
import java.util.List;

public class ProjectMemberBean extends BaseModel implements Serializable {
    /**
     * Null until setData runs. It holds the caller's list reference, so sorting or editing that
     * list elsewhere changes what getData returns.
     */
    private List<ProjectMember> data;
    public List<ProjectMember> getData() {
        return data;
    }
    public void setData(List<ProjectMember> data) {
        this.data = data;
    }
    /**
     * Being static, ProjectMember keeps no reference to a ProjectMemberBean, so serializing a
     * member does not pull an enclosing bean along.
     */
    public static class ProjectMember implements Serializable{
        /**
         * projectRole, projectId, userId and memberId are ints that read 0 until set, so an unset
         * id looks like id 0.
         */
        private int projectRole;
        private String createTime;
        /**
         * Null until setUser runs, and the getter returns that same UserEntity object. Because
         * UserEntity is an inner class, that object must have been created through some
         * ProjectMember instance, not necessarily this one.
         */
        private UserEntity user;
        private int projectId;
        /**
         * This userId is separate from user.getUserId(), and nothing here keeps the two in step.
         */
        private int userId;
        private int memberId;
        /**
         * sortLetters is an ordinary String with no link to user.realName or any other field. It
         * stays null until setSortLetters is called.
         */
        private String sortLetters;
        /**
         * itemType is an int starting at 0. Nothing in the class reads it or derives it from other
         * fields.
         */
        private int itemType;
        /**
         * Starts false and changes only through setSelected. By JavaBean naming, the
         * isSelected()/setSelected pair exposes it as a boolean property named selected.
         */
        private boolean isSelected;
        public boolean isSelected() {
            return isSelected;
        }
        /**
         * The parameter is named selected, so the field can be assigned without this. and no
         * shadowing occurs.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
        public String getSortLetters() {
            return sortLetters;
        }
        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
        public int getItemType() {
            return itemType;
        }
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
        public void setProjectRole(int projectRole) {
            this.projectRole = projectRole;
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
        public void setUserId(int userId) {
            this.userId = userId;
        }
        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }
        public int getProjectRole() {
            return projectRole;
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
        public int getUserId() {
            return userId;
        }
        public int getMemberId() {
            return memberId;
        }

        /**
         * Has the same field list as ProjectDataBean.Project.UserEntity but is a different type,
         * so values move between the two only by copying each field.
         */
        public class UserEntity implements Serializable {
            private String wordSite;
            /**
             * jobStatus, gender, teamCount, loginPhoneType, wordYear, completed, isRegist and
             * userRole are ints defaulting to 0, so a field never set is indistinguishable from an
             * explicit 0.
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
             * password and token are plain non-transient Strings. Java serialization writes them
             * with the rest of the object, and their getters return them unchanged.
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
            private int isRegist;
            private String createTime;
            private String workType;
            private String loginPhone;
            private int userRole;
            private String wordExperie;
            /**
             * Each setter here stores its argument as given, null included, without trimming,
             * validating or copying.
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
             * Each getter returns the stored value directly: null for an unset String and 0 for an
             * unset int.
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
