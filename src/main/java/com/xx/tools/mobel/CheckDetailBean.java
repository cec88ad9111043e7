/*
 * Holds a single CheckDetail record: one check with its problem fields, status, people and times,
 * plus a list of Headles entries that each carry their own check and handle fields. Each setter
 * stores its argument unchanged and each getter returns it, so nothing is validated, copied or
 * computed. CheckDetail is an inner class of the bean and Headles an inner class of CheckDetail,
 * so each needs an enclosing instance to be created. None of these three classes declares
 * Serializable itself.
 */
package com.xx.tools.mobel;

import java.util.List;

public class CheckDetailBean extends BaseModel{
    /**
     * Null until setData is called, so callers must check it before reading any nested field.
     */
    private CheckDetail data;

    public CheckDetail getData() {
        return data;
    }

    public void setData(CheckDetail data) {
        this.data = data;
    }

    /**
     * One check record, created only through an enclosing CheckDetailBean, e.g. bean.new
     * CheckDetail().
     */
    public class CheckDetail {
        private int checkId;
        private int checkStatus;
        /**
         * checkUser and checkUserId are set independently, so nothing here keeps the name and the
         * id in step; the same holds for createUser and userId.
         */
        private String checkUser;
        private int checkUserId;
        private String createTime;
        private String createUser;
        /**
         * Times are plain Strings with no parsing, and finishTime stays null if never set.
         */
        private String finishTime;
        private String handleContent;
        private List<Headles> handles;
        private String problemDescribe;
        /**
         * Stored as one String; this class does not split it into separate images.
         */
        private String problemImages;
        private String problemType;
        private int projectId;
        private String projectName;
        private int userId;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCheckUser() {
            return checkUser;
        }

        public void setCheckUser(String checkUser) {
            this.checkUser = checkUser;
        }

        /**
         * May return null or an empty list. It returns the stored list itself, so edits through it
         * change this record.
         */
        public List<Headles> getHandles() {
            return handles;
        }

        public void setHandles(List<Headles> handles) {
            this.handles = handles;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setHandleContent(String handleContent) {
            this.handleContent = handleContent;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProblemImages(String problemImages) {
            this.problemImages = problemImages;
        }

        public void setCheckUserId(int checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setProblemDescribe(String problemDescribe) {
            this.problemDescribe = problemDescribe;
        }

        public void setCheckId(int checkId) {
            this.checkId = checkId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setProblemType(String problemType) {
            this.problemType = problemType;
        }

        public String getFinishTime() {
            return finishTime;
        }

        /**
         * A raw int with no range check, 0 when never set.
         */
        public int getCheckStatus() {
            return checkStatus;
        }

        public String getHandleContent() {
            return handleContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProblemImages() {
            return problemImages;
        }

        public int getCheckUserId() {
            return checkUserId;
        }

        public String getProblemDescribe() {
            return problemDescribe;
        }

        public int getCheckId() {
            return checkId;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getUserId() {
            return userId;
        }

        public String getProblemType() {
            return problemType;
        }

        /**
         * One entry in the handles list, created as checkDetail.new Headles(). Its checkId and
         * projectId are its own fields and are not checked against the enclosing CheckDetail's
         * values.
         */
        public class Headles {
            private String checkDescribe;
            private int checkId;
            private String checkImages;
            /**
             * checkResult and htype are raw ints stored as given, with no values defined in this
             * class, and 0 if never set.
             */
            private int checkResult;
            private String createTime;
            private String handleDescribe;
            private int handleId;
            /**
             * handleImages and checkImages are each one String, kept apart, so setting one leaves
             * the other unchanged.
             */
            private String handleImages;
            private int htype;
            private int projectId;
            private int userId;

            public void setHandleImages(String handleImages) {
                this.handleImages = handleImages;
            }

            public void setHtype(int htype) {
                this.htype = htype;
            }

            public void setHandleDescribe(String handleDescribe) {
                this.handleDescribe = handleDescribe;
            }

            public void setCheckImages(String checkImages) {
                this.checkImages = checkImages;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHandleId(int handleId) {
                this.handleId = handleId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setCheckId(int checkId) {
                this.checkId = checkId;
            }

            public void setCheckResult(int checkResult) {
                this.checkResult = checkResult;
            }

            public void setCheckDescribe(String checkDescribe) {
                this.checkDescribe = checkDescribe;
            }

            public String getHandleImages() {
                return handleImages;
            }

            public int getHtype() {
                return htype;
            }

            public String getHandleDescribe() {
                return handleDescribe;
            }

            public String getCheckImages() {
                return checkImages;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getHandleId() {
                return handleId;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Returns this entry's own checkId, or 0 if unset; it does not read the enclosing
             * record's checkId.
             */
            public int getCheckId() {
                return checkId;
            }

            public int getCheckResult() {
                return checkResult;
            }

            public String getCheckDescribe() {
                return checkDescribe;
            }
        }
    }
}
