/*
 * Holds a list of group members next to whatever BaseModel contributes, where each member can
 * carry a nested user profile. GroupMemberBean wraps the list, GroupMember holds one membership
 * record plus list state (a selection flag and sort letters), and User, an inner class of
 * GroupMember, holds profile, status and image fields. No method computes or validates anything:
 * each is a plain field read or write, so values are exactly what was set. Unset int fields read
 * as 0, and unset String and object fields read as null.
 */
package com.xx.tools.mobel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reaches the list field too, so every GroupMember in it, and any User those members
 * hold, must be serializable for the whole bean to be written; both nested classes declare it.
 */
public class GroupMemberBean extends BaseModel implements Serializable {

    /**
     * Null until setData runs; getData returns the stored list itself rather than a copy, so a
     * caller that edits it edits this bean.
     */
    private List<GroupMember> data;

    public List<GroupMember> getData() {
        return data;
    }

    public void setData(List<GroupMember> data) {
        this.data = data;
    }

    /**
     * Static nested, so a GroupMember can be built without a GroupMemberBean; its own User class,
     * by contrast, is not static.
     */
    public static class GroupMember  implements Serializable {
        private String createTime;

        /**
         * Spelled mumberId in the field and in both accessors; anything that matches properties by
         * name has to use that spelling.
         */
        private int mumberId;

        private int teamChatId;

        /**
         * A separate field from User.userId; nothing here keeps the two equal, so set both when
         * both are read.
         */
        private int userId;

        /**
         * An int with no listed values in this class; when unset it reads as 0.
         */
        private int msgStatus;

        /**
         * Unset, this reads as 0, the first of the two listed kinds, so a member built without
         * setItemType counts as that kind.
         */
        private  int  itemType;  //0 正常人员    1 临工

        /**
         * Nothing ties this to itemType: getUser returns null whenever setUser was not called,
         * whatever the item type, so check for null before use.
         */
        private User user;  //临工才有这个 --
        private boolean isSelected;//是否正在被选中--


        /**
         * Because the accessors are isSelected and setSelected, bean-style tools see a property
         * named selected, not isSelected; the flag defaults to false.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Written only through setSortLetters; nothing in this class derives it from a name, so it
         * stays null until a caller fills it.
         */
        private String sortLetters;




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

        /**
         * Returns the stored profile object itself, so changes made through it show up in this
         * member.
         */
        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMumberId(int mumberId) {
            this.mumberId = mumberId;
        }

        public void setTeamChatId(int teamChatId) {
            this.teamChatId = teamChatId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMumberId() {
            return mumberId;
        }

        public int getTeamChatId() {
            return teamChatId;
        }

        public int getUserId() {
            return userId;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        /**
         * Non-static inner class: creating one needs an existing GroupMember, as in member.new
         * User(), and Java serialization of a User also writes that enclosing GroupMember through
         * its hidden outer reference.
         */
        public class User  implements Serializable {
             /**
              * jobStatus and authenStatus default to 0 when unset, which is the first listed state
              * of each.
              */
             private int jobStatus;//工作状态 0 空闲 1 工作中
             private int userId; //    用户id
             private int authenStatus;//     认证状态(0 未提交 1 已提交 2 已通过 3 已拒绝)
             private int gender;  //性别  1 男  2 女
             private int isRegist; //     注册状态  (0 未注册 1 已注册
             private int userRole;  //   身份  (1 甲方  2 监理 3 劳务监督)
             /**
              * Like gender and userRole, its listed values start at 1, so the 0 held by an unset
              * field matches none of them.
              */
             private int isFriend;  //  1 已经是好友 2 还不是好友


             /**
              * wordSite is text while wordYear is an int, so an unset site reads as null but an
              * unset year reads as 0.
              */
             private String wordSite;//   1 "工作地点"
             private int wordYear;// 2 "工龄",
             private String token;// 3 "token令牌",
             private String realName;// 4 "真实名称",
             private String jobType;// 5"工种  admin 表id",
             private String phone;// 6"电话号"
             private String password;// 7"密码",
             private String wxOpenId;// 8 "微信登陆ID",
             private String wordExperie;// 9 "工作经验",
             private String easeId;// 10 "环信易推ID  初始值 --------00",
             private String workVocation;// 11 "    职业/行业  admin表id",
             /**
              * Kept as a String though its listed levels are digits, so comparisons must use text
              * such as "2", not the int 2.
              */
             private String skillLevel;// 12 "技能等级  0 心得  1 初级 2 中级 3 高级 初始值 0",
             private String workType;// 13 "工作类型 (techuser工种id  目前只显示木工，瓦工。。。这些)",
             private String loginPhone;// 14 //    登陆手机号",
             private String useIntroduce;// 15 " 人员备注   初始值 null ",
             private String headImage;// 16 "头像",
             /**
              * qrImage, idCardAImage and idCardBImage are plain strings; no format check happens
              * in this class.
              */
             private String qrImage; //用户二维码
                //新增身份证图片 -
                private String idCardAImage;//正面图-
                private String idCardBImage;//反面图-





             /**
              * createTime and loginTime are kept as unparsed strings; any formatting or ordering
              * is left to callers.
              */
             private String createTime;// 17 "注册/修改时间 T-T",
             private String loginTime;// 18 "最近登陆时间  T-T",
             /**
              * Defaults to 0 when unset; no range is enforced.
              */
             private int teamCount;//  临工  拥有班组数 根据这个进行UI处理-


             /**
              * An int with no enforced range; nothing here computes it from the other fields.
              */
             private int completed;//"信息完整度

                public void setWordSite(String wordSite) {
                    this.wordSite = wordSite;
                }

                public void setJobStatus(int jobStatus) {
                    this.jobStatus = jobStatus;
                }

                public void setAuthenStatus(int authenStatus) {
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

                /**
                 * This setter comes before the field it writes, which Java allows because a field
                 * is in scope across the whole class body.
                 */
                public void setLoginPhoneType(int loginPhoneType) {
                    this.loginPhoneType = loginPhoneType;
                }

                /**
                 * Unset, it reads as 0, the first listed phone type.
                 */
                private int loginPhoneType;// 19 "登陆手机型号 (0 安卓 1 苹果"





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
                 * Independent of the enclosing GroupMember's userId despite the shared name;
                 * setting one leaves the other unchanged.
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

                public int getAuthenStatus() {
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
            }


    }
}
