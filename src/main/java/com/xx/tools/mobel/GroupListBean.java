/*
 * Holds a list of chat groups, as a BaseModel subclass whose data field is a List of GroupList.
 * Each entry stores ids, a name, a time and image Strings through plain setters and getters.
 */
package com.xx.tools.mobel;

import java.util.List;

public class GroupListBean extends BaseModel {

    /**
     * Null until setData is called. The getter returns this same list object, so changes through
     * it alter the bean.
     */
    private List<GroupList> data;

    public List<GroupList> getData() {
        return data;
    }

    public void setData(List<GroupList> data) {
        this.data = data;
    }

    /**
     * Inner class that needs a GroupListBean instance to construct. It has the same fields as
     * GroupDetailBean.GroupDetail except msgStatus.
     */
    public class GroupList {

        private int chatId;
        private String createTime;
        private int groupId;
        private String chatName;
        private String qrImage;
        /**
         * Unset int ids read 0, so 0 cannot be told apart from a missing value.
         */
        private int userId;
        private int projectId;
        private String easeId;

        public void setChatId(int chatId) {
            this.chatId = chatId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setChatName(String chatName) {
            this.chatName = chatName;
        }

        public void setQrImage(String qrImage) {
            this.qrImage = qrImage;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setEaseId(String easeId) {
            this.easeId = easeId;
        }

        public int getChatId() {
            return chatId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getChatName() {
            return chatName;
        }

        public String getQrImage() {
            return qrImage;
        }

        public int getUserId() {
            return userId;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getEaseId() {
            return easeId;
        }
    }
}
