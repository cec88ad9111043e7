/*
 * Holds a list of project records as a BaseModel subclass, each Project a plain holder of names,
 * ids, location text and flags with a getter and setter per field. Values are stored as given with
 * no parsing, validation or link between fields such as projectId and beProjectId. Project is a
 * non-static inner class, so entries are built through a bean, as bean.new Project().
 */
package com.xx.tools.mobel;

import java.util.List;

public class ProjectBean extends BaseModel{

    /**
     * Null until setData runs; the List reference is shared with callers on both set and get, not
     * copied.
     */
    private List<Project> data;

    public List<Project> getData() {
        return data;
    }

    public void setData(List<Project> data) {
        this.data = data;
    }

    public class Project {

        private String beProjectName;
        private String address;
        /**
         * Latitude and longitude are kept as Strings, so numeric use needs parsing:
         * Double.parseDouble("30.5") gives 30.5, while a field never set is null and
         * Double.parseDouble(null) throws NullPointerException.
         */
        private String latitude;/*纬度*/
        private int projectType;
        private int userId;
        /**
         * isCreater is an int, not a boolean, so any int is accepted and an unset value reads 0.
         */
        private int isCreater;/*是否创建*/
        /**
         * beProjectId and beProjectName sit apart from projectId and projectName, and nothing here
         * keeps the two pairs in step with each other.
         */
        private int beProjectId;
        private int projectRole;
        private String createTime;/*创建时间*/
        /**
         * rangeSet has no unit or bounds enforced here; a negative number is stored unchanged.
         */
        private int rangeSet;
        private String projectRegion;
        private String qrImage;/*二维码地址*/
        private String projectName;/*项目名称*/
        private int projectId;/*项目ID号*/
        private String longitude;/*经度*/
        /**
         * msgStatus is a plain int set independently of the other fields, with 0 as the unset
         * value.
         */
        private int msgStatus;

        public int getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public void setBeProjectName(String beProjectName) {
            this.beProjectName = beProjectName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setIsCreater(int isCreater) {
            this.isCreater = isCreater;
        }

        public void setBeProjectId(int beProjectId) {
            this.beProjectId = beProjectId;
        }

        public void setProjectRole(int projectRole) {
            this.projectRole = projectRole;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRangeSet(int rangeSet) {
            this.rangeSet = rangeSet;
        }

        public void setProjectRegion(String projectRegion) {
            this.projectRegion = projectRegion;
        }

        public void setQrImage(String qrImage) {
            this.qrImage = qrImage;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getBeProjectName() {
            return beProjectName;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getProjectType() {
            return projectType;
        }

        public int getUserId() {
            return userId;
        }

        public int getIsCreater() {
            return isCreater;
        }

        public int getBeProjectId() {
            return beProjectId;
        }

        public int getProjectRole() {
            return projectRole;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getRangeSet() {
            return rangeSet;
        }

        public String getProjectRegion() {
            return projectRegion;
        }

        public String getQrImage() {
            return qrImage;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
