/*
 * Reply for one notice's details: the BaseModel envelope plus a MessageInfo record of id, title,
 * body, author, creation time and images, all read-only.
 */
package com.xx.tools.mobel;

/**
 * 通知详情
 */
public class MessageInfoBean extends BaseModel {
    private MessageInfo data;

    public MessageInfo getData() {
        return data;
    }

    /**
     * Getters only, so the values come from the parsed reply; images is held as one string exactly
     * as received.
     */
    public static class MessageInfo {
        private int messageId;
        private String title;
        private String content;
        private String createTime;
        private String createName;
        private String images;

        public int getMessageId() {
            return messageId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateName() {
            return createName;
        }

        public String getImages() {
            return images;
        }
    }
}
