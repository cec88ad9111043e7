/*
 * Holds the details of one chat group, as a BaseModel subclass whose data field is a single
 * GroupDetail. It matches the entry type of GroupListBean field for field, plus msgStatus. Every
 * accessor is a plain store or read with no checks.
 */
package com.xx.tools.mobel;

public class GroupDetailBean extends BaseModel {

    /**
     * Null until setData is called, so callers check it before reading group fields.
     */
    private GroupDetail data;

    public GroupDetail getData() {
        return data;
    }

    public void setData(GroupDetail data) {
        this.data = data;
    }

    /**
     * Inner class, so building one in code needs a GroupDetailBean instance.
     */
    public class GroupDetail{

        private int chatId;
        private String createTime;
        private int groupId;
        private String chatName;
        private String qrImage;
        /**
         * The only field missing from GroupListBean.GroupList. It defaults to 0 and is never
         * interpreted here.
         */
        private int msgStatus;
        private int userId;
        private int projectId;
        /**
         * Stored as an unchecked String, like chatName and qrImage. Unset values read null.
         */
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

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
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

        public int getMsgStatus() {
            return msgStatus;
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
