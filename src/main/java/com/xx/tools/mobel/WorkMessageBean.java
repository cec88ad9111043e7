/*
 * Reply listing work messages: each WorkMessage has an id, a creation time, a read status and a
 * Notice holding a title plus jump type, jump id and project id.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * 工作消息
 */
public class WorkMessageBean extends BaseModel {
    private List<WorkMessage> data;

    public List<WorkMessage> getData() {
        return data;
    }

    public static class WorkMessage {
        private int messageId;
        /** "yyyy-MM-dd HH:mm:ss" */
        private String createTime;
        /** 1 read */
        private int msgStatus;
        private Notice notice;

        public int getMessageId() {
            return messageId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        /**
         * The only setter in this file, so the read status is the one value that can change after
         * the reply is parsed.
         */
        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public Notice getNotice() {
            return notice;
        }
    }

    /**
     * Nested beside WorkMessage rather than inside it; four read-only fields.
     */
    public static class Notice {
        private int jumpId;
        private int jumpType;
        private int projectId;
        private String title;

        public int getJumpId() {
            return jumpId;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getTitle() {
            return title;
        }
    }
}
