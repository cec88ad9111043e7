/*
 * Carries a list of UserRecruit postings, each a flat set of fields behind plain getters and
 * setters. UserRecruit is a non-static inner class, so it is created through an existing bean with
 * bean.new UserRecruit() and keeps a reference to that bean. The class neither overrides isNull
 * nor declares Serializable itself.
 */
package com.xx.tools.mobel;

import java.util.List;

public class UserRecruitBean extends BaseModel {

    /**
     * The same reference goes in through setData and comes out through getData. It is null until
     * set, and an empty list is kept as is.
     */
    private List<UserRecruit> data;

    public List<UserRecruit> getData() {
        return data;
    }

    public void setData(List<UserRecruit> data) {
        this.data = data;
    }

    /**
     * The fields match UserJobBean.UserJob.Recruit, but the types are distinct, so values must be
     * copied field by field between them.
     */
    public class UserRecruit {

        private String createTime;
        private String detailAddress;
        private int jobType;
        /**
         * latitude, longitude, wagesMax and wagesMin are strings. Nothing checks that wagesMin is
         * at most wagesMax or that the coordinates parse.
         */
        private String latitude;
        private String longitude;
        private int needCount;
        private int payType;
        private String projectAddress;
        private String projectDescribe;
        private int recruitId;
        private String recruitType;
        /**
         * recrutiStatus, jobType, payType and needCount are plain ints that read 0 when unset, and
         * their setters apply no bounds.
         */
        private int recrutiStatus;
        private String treatment;
        private int userId;
        private String wagesMax;
        private String wagesMin;
        private String workType;
        private String workVocation;

        public void setTreatment(String treatment) {
            this.treatment = treatment;
        }

        public void setNeedCount(int needCount) {
            this.needCount = needCount;
        }

        public void setRecruitType(String recruitType) {
            this.recruitType = recruitType;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setWagesMax(String wagesMax) {
            this.wagesMax = wagesMax;
        }

        public void setProjectDescribe(String projectDescribe) {
            this.projectDescribe = projectDescribe;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setWagesMin(String wagesMin) {
            this.wagesMin = wagesMin;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setRecruitId(int recruitId) {
            this.recruitId = recruitId;
        }

        public void setJobType(int jobType) {
            this.jobType = jobType;
        }

        public void setWorkVocation(String workVocation) {
            this.workVocation = workVocation;
        }

        public void setRecrutiStatus(int recrutiStatus) {
            this.recrutiStatus = recrutiStatus;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTreatment() {
            return treatment;
        }

        public int getNeedCount() {
            return needCount;
        }

        public String getRecruitType() {
            return recruitType;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getWagesMax() {
            return wagesMax;
        }

        public String getProjectDescribe() {
            return projectDescribe;
        }

        public int getUserId() {
            return userId;
        }

        public int getPayType() {
            return payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWagesMin() {
            return wagesMin;
        }

        public String getWorkType() {
            return workType;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public int getRecruitId() {
            return recruitId;
        }

        public int getJobType() {
            return jobType;
        }

        public String getWorkVocation() {
            return workVocation;
        }

        public int getRecrutiStatus() {
            return recrutiStatus;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
