/*
 * Holds a list of friend entries, as a BaseModel subclass whose data field is a List of Friends.
 * Each Friends entry stores ids and status ints plus a nested UserEntity profile. It also holds
 * two fields, isSelected and sortLetters, that carry per-entry list state. All access goes through
 * plain setters and getters that neither validate nor derive anything. The setters are declared
 * before the getters in both nested classes, which has no effect on behaviour.
 */
package com.xx.tools.mobel;

import java.util.List;

public class FriendsBean extends BaseModel {

    /**
     * Null until setData is called. The getter hands back this same list object, so sorting or
     * editing it changes the bean.
     */
    private List<Friends> data;

    public List<Friends> getData() {
        return data;
    }

    public void setData(List<Friends> data) {
        this.data = data;
    }

    /**
     * Inner class, so new Friends() in code needs a FriendsBean instance, as in bean.new
     * Friends().
     */
    public class Friends {

        /**
         * A primitive int that defaults to 0 when unset.
         */
        private int pkId;
        /**
         * userId and friendId are separate from user.userId. Nothing here keeps user.getUserId()
         * equal to either one, so callers must choose which to read.
         */
        private int userId;
        private int friendId;
        private String createTime;
        /**
         * An int, not a boolean. This class does not interpret its values.
         */
        private int isProjectMember;
        /**
         * The name is spelled msgStaus, and its accessors use the same spelling: getMsgStaus and
         * setMsgStaus.
         */
        private int msgStaus;
        /**
         * Null until setUser is called, so reading a profile value through getUser() needs a null
         * check first.
         */
        private UserEntity user;

        /**
         * Defaults to false. It is changed only through setSelected, so every entry starts
         * unselected.
         */
        private boolean isSelected;
        /**
         * Null until set. No code here computes it from the user's name, so it must be assigned
         * before anything sorts by it.
         */
        private String sortLetters;

        /**
         * A getter in boolean style that returns isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Assigns without this. because the parameter name selected differs from the field name.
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

        /**
         * Setters store their argument as given, with no range or null check.
         */
        public void setPkId(int pkId) {
            this.pkId = pkId;
        }

        public void setFriendId(int friendId) {
            this.friendId = friendId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsProjectMember(int isProjectMember) {
            this.isProjectMember = isProjectMember;
        }

        public void setMsgStaus(int msgStaus) {
            this.msgStaus = msgStaus;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * The getters return stored values directly. Unset ints read 0 and unset references read
         * null.
         */
        public int getPkId() {
            return pkId;
        }

        public int getFriendId() {
            return friendId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsProjectMember() {
            return isProjectMember;
        }

        public int getMsgStaus() {
            return msgStaus;
        }

        public UserEntity getUser() {
            return user;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Inner class of Friends, so creating one needs a Friends instance, as in friend.new
         * UserEntity(). Compared with DutiesInfoBean's User, it adds userRole and lacks isFriend,
         * projectId, projectName, authenStatus and jobAddress.
         */
        public class UserEntity {

            private int userId;
            private String loginPhone;
            private String password;
            private String phone;
            private String realName;
            /**
             * A plain int with no range check. No values are given meaning in this class.
             */
            private int userRole;
            private int gender;
            private String wxOpenId;
            private String easeId;
            private String headImage;
            /**
             * A primitive int, so an unset count reads 0.
             */
            private int teamCount;
            private int loginPhoneType;
            private String useIntroduce;
            /**
             * An unparsed String. Its format is whatever was set.
             */
            private String createTime;
            private String qrImage;
            private String skillLevel;
            private int completed;
            private String jobType;
            private String workType;
            private String token;
            /**
             * An int, while jobType and workType are Strings.
             */
            private int jobStatus;
            private String loginTime;
            private String wordExperie;
            private String idCardBImage;
            private String workVocation;
            /**
             * An int that defaults to 0. Any value, including negatives, is kept as set.
             */
            private int wordYear;
            private String idCardAImage;
            private String wordSite;
            /**
             * An int with no interpretation in this class.
             */
            private int isRegist;

            /**
             * Setters come first, in no particular field order. Each one only assigns its field.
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
             * Getters follow the setters and return each field unchanged.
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
