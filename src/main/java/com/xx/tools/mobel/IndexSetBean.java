/*
 * Holds a list of index entries, each with a title, image, content, url and jump target, behind
 * plain getters and setters. IndexSet is a non-static inner class, so each entry needs an
 * enclosing IndexSetBean to be created.
 */
package com.xx.tools.mobel;

import java.util.List;

public class IndexSetBean  extends  BaseModel{


    /**
     * Null until setData runs; getData returns the same list, not a copy.
     */
    private List<IndexSet> data;

    public List<IndexSet> getData() {
        return data;
    }

    public void setData(List<IndexSet> data) {
        this.data = data;
    }


    public class IndexSet {
        private int setId;
        private String title;
        private String image;
        private String content;
        /**
         * Defaults to 0 when unset, which matches neither listed type.
         */
        private int jumpType;//     "跳转类型目前 1代办事项 2发烧",
        /**
         * A String while setId is an int, so the jump target id is compared as text.
         */
        private String jumpId;
        private String createTime;
        private String url;

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setSetId(int setId) {
            this.setId = setId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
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

        public String getImage() {
            return image;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSetId() {
            return setId;
        }

        public String getTitle() {
            return title;
        }

        public String getJumpId() {
            return jumpId;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
