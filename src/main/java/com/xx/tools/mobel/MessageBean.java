/*
 * Holds a list of message records as a BaseModel subclass, with each Message optionally carrying
 * one nested NoticeEntity. Data flows in through the setters and out through the getters with no
 * checks, so the outer list, each message and each notice are kept exactly as set. Message and
 * NoticeEntity are both non-static inner classes, so a notice is built from a message, as
 * message.new NoticeEntity(), and a message from the bean.
 */
package com.xx.tools.mobel;

import java.util.List;

public class MessageBean extends BaseModel {

    /**
     * Null until setData runs; getData and setData pass the List reference through without
     * copying, so changes on either side are shared.
     */
    private List<Message> data;

    public List<Message> getData() {
        return data;
    }

    public void setData(List<Message> data) {
        this.data = data;
    }

    public class Message {

        private String createName;
        /**
         * messageId, userId and createTime exist both here and in NoticeEntity as separate fields;
         * setting one copy never updates the other, so the two can disagree.
         */
        private String createTime;
        private int messageId;
        private int relationId;
        private int userId;
        private int msgStatus;
        /**
         * Stays null when no notice was set, so code reading getNotice().getTitle() needs a null
         * check first.
         */
        private NoticeEntity notice;

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public void setNotice(NoticeEntity notice) {
            this.notice = notice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMessageId() {
            return messageId;
        }

        public int getRelationId() {
            return relationId;
        }

        public int getUserId() {
            return userId;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        public NoticeEntity getNotice() {
            return notice;
        }

        /**
         * Nested inside Message without static, so each notice keeps an implicit reference to the
         * Message that created it, and through that to the outer MessageBean.
         */
        public class NoticeEntity {

            private String createTime;
            private int messageId;
            private String title;
            /**
             * jumpId, jumpType and isRecommend are raw ints with no constants or checks here;
             * unset values read as 0.
             */
            private int jumpId;
            private int jumpType;
            private int isRecommend;
            /**
             * images holds whatever single String it is given; this class does no splitting into
             * several images.
             */
            private String images;
            private int userId;
            private String content;
            private String url;

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setMessageId(int messageId) {
                this.messageId = messageId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setJumpId(int jumpId) {
                this.jumpId = jumpId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getImages() {
                return images;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getMessageId() {
                return messageId;
            }

            public String getTitle() {
                return title;
            }

            public int getJumpId() {
                return jumpId;
            }

            public int getUserId() {
                return userId;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }
        }

    }

}
