/*
 * Groups project members into four lists, mange, instr, weather and equi, all of type MangeEntity;
 * each entry links a membership record to its user profile. The outer bean holds one Role in data.
 * Role, MangeEntity and UserEntity are nested inner classes, so each object keeps a hidden
 * reference to the one that created it. All four classes are marked Serializable, and because of
 * those hidden references, serializing any inner object also writes out every enclosing object up
 * to the bean. Every accessor stores or returns a field as is, with no checks or copies.
 */
package com.xx.tools.mobel;

import java.io.Serializable;
import java.util.List;

/**
 * Writing even a single MangeEntity or UserEntity reaches this bean through the enclosing-instance
 * references, so the bean must stay serializable for that to succeed. None of these classes
 * declares a serialVersionUID, so Java derives one from the class shape; adding or removing fields
 * changes it, and data written before the change will no longer load.
 */
public class RoleBean extends BaseModel implements Serializable {
    /**
     * Null until setData is called.
     */
    private Role data;

    public Role getData() {
        return data;
    }

    public void setData(Role data) {
        this.data = data;
    }

    /**
     * The four lists are independent. Any of them may be null if never set, and the same user may
     * appear in more than one, since nothing here checks for duplicates.
     */
    public class Role implements Serializable{
        private List<MangeEntity> mange;
        private List<MangeEntity> instr;
        private List<MangeEntity> weather;
        private List<MangeEntity> equi;

        public void setMange(List<MangeEntity> mange) {
            this.mange = mange;
        }

        public void setInstr(List<MangeEntity> instr) {
            this.instr = instr;
        }

        public void setWeather(List<MangeEntity> weather) {
            this.weather = weather;
        }

        public void setEqui(List<MangeEntity> equi) {
            this.equi = equi;
        }

        /**
         * Returns the stored list itself, so callers that add or remove members change this Role.
         * None of the four getters substitutes an empty list for null.
         */
        public List<MangeEntity> getMange() {
            return mange;
        }

        public List<MangeEntity> getInstr() {
            return instr;
        }

        public List<MangeEntity> getWeather() {
            return weather;
        }

        public List<MangeEntity> getEqui() {
            return equi;
        }

        /**
         * One membership: a member id, project and user ids as ints, an int role code and a nested
         * UserEntity. Its userId and user.userId are separate fields that nothing here keeps
         * equal.
         */
        public class MangeEntity implements Serializable{
            private int memberId;
            private int projectId;
            private int userId;
            /**
             * Passed through unchanged; no range is checked, so any int is accepted.
             */
            private int projectRole;
            private String createTime;
            /**
             * Null until setUser is called, so reading getUser().getRealName() needs a null check
             * first.
             */
            private UserEntity user;

            public void setProjectRole(int projectRole) {
                this.projectRole = projectRole;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Accepts null. It also accepts a UserEntity created by another MangeEntity, whose
             * hidden reference then still points to that other entity, and serialization would
             * write that entity too.
             */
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
             * Inner class of MangeEntity, created as entity.new UserEntity(). Its 29 fields match
             * RecruitDetailBean's User in name and type, but the classes are unrelated, so data
             * moves between them only by copying each field.
             */
            public class UserEntity implements Serializable{
                private int userId;
                private String loginPhone;
                private int loginPhoneType;
                private String password;
                private String wxOpenId;
                private String token;
                private String loginTime;
                private String realName;
                private int teamCount;
                private String phone;
                private String headImage;
                private String easeId;
                private String workVocation;
                private int userRole;
                private String useIntroduce;
                private int jobStatus;
                /**
                 * A String here, while jobType in the recruit record classes is an int.
                 */
                private String jobType;
                private String workType;
                private int wordYear;
                private String wordSite;
                private String wordExperie;
                private String skillLevel;
                private int completed;
                private String idCardAImage;
                private String idCardBImage;
                private String qrImage;
                /**
                 * int codes such as gender, completed and isRegist read as 0 when never set, the
                 * same as an explicit 0.
                 */
                private int gender;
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
                 * Updates only this profile; the enclosing MangeEntity's userId keeps its old
                 * value.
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
                 * Returned as stored text; nothing here parses it or checks its format.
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
}
