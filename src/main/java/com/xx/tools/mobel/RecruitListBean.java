/*
 * Holds a list of recruitment records as plain mutable state. The bean's data field carries the
 * list, and each RecruitList entry carries one record's fields. Entries have the same eighteen
 * fields, names and types as RecruitDetailBean.RecruitDetail but no nested user. The two share no
 * type, so a list item cannot be passed where a detail is expected without copying it field by
 * field.
 */
package com.xx.tools.mobel;

import java.util.List;

public class RecruitListBean extends BaseModel{
    /**
     * Null until setData is called. Callers must treat an unset list and an empty list as two
     * different cases.
     */
    private List<RecruitList> data;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<RecruitList> getData() {
        return data;
    }

    public void setData(List<RecruitList> data) {
        this.data = data;
    }

    /**
     * Inner class, so an entry made outside the bean needs bean.new RecruitList() and keeps a
     * reference to that bean.
     */
    public class RecruitList{
        private int recruitId;
        private int userId;
        private int recrutiStatus;
        private String projectAddress;
        private String detailAddress;
        private String recruitType;
        private String projectDescribe;
        private String workType;
        private int jobType;
        private String workVocation;
        private String treatment;
        /**
         * Wages are text, so comparing amounts needs parsing first; compared as Strings, "900"
         * sorts after "1200".
         */
        private String wagesMin;
        private String wagesMax;
        /**
         * Unset counts read as 0, the same as a count stored as 0.
         */
        private int needCount;
        private int payType;
        private String longitude;
        private String latitude;
        private String createTime;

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

        /**
         * Returned as stored text, so convert it before any numeric use.
         */
        public String getLongitude() {
            return longitude;
        }
    }
}
