/*
 * Holds a response whose payload is a list of check records, each a ProjectCheckList made of plain
 * String and int fields with matching accessors. ProjectCheckListBean extends BaseModel and adds
 * only the data list, so whatever BaseModel declares sits beside it. ProjectCheckList is a
 * non-static inner class, so every instance is tied to an enclosing ProjectCheckListBean and has
 * to be created through one, as bean.new ProjectCheckList(). No method validates or transforms
 * anything: each accessor reads or writes exactly one field.
 */
package com.xx.tools.mobel;

import java.util.List;

public class ProjectCheckListBean extends BaseModel {
    /**
     * Null until setData runs. setData keeps the caller's list reference rather than a copy, so
     * later edits to that list show through getData.
     */
    private List<ProjectCheckList> data;

    public List<ProjectCheckList> getData() {
        return data;
    }
    public void setData(List<ProjectCheckList> data) {
        this.data = data;
    }

    public class ProjectCheckList{

        /**
         * Time values such as this one and createTime stay as raw Strings, and nothing in the
         * class parses them or checks their format.
         */
        private String finishTime;
        /**
         * Held as one String. If it carries several entries, splitting them is up to whoever reads
         * the field.
         */
        private String problemImages;
        /**
         * checkUserId, userId, checkId and projectId are independent ints that read 0 until set,
         * so an unset id looks the same as id 0.
         */
        private int checkUserId;
        private int userId;
        private String checkUser;
        /**
         * As an int this starts at 0, so a record whose status was never set cannot be told apart
         * from one explicitly set to 0.
         */
        private int checkStatus;
        private String handleContent;
        private String createTime;
        private String createUser;
        private String problemDescribe;
        private int checkId;
        private int projectId;
        private String problemType;

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setProblemImages(String problemImages) {
            this.problemImages = problemImages;
        }

        public void setCheckUserId(int checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setCheckUser(String checkUser) {
            this.checkUser = checkUser;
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

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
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

        public void setProblemType(String problemType) {
            this.problemType = problemType;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getProblemImages() {
            return problemImages;
        }

        public int getCheckUserId() {
            return checkUserId;
        }

        public int getUserId() {
            return userId;
        }

        public String getCheckUser() {
            return checkUser;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getHandleContent() {
            return handleContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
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

        public String getProblemType() {
            return problemType;
        }
    }


}
