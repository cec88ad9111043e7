/*
 * Carries a list of UserJob entries, each pairing its own ids and creation time with an optional
 * nested Recruit that describes the posting. The classes nest as non-static inner classes, so a
 * UserJob can only be built through an existing UserJobBean and a Recruit only through an existing
 * UserJob, and each keeps a hidden reference to its enclosing object. Every field is reached
 * through a plain getter and setter with no validation. Unlike the user beans, none of these
 * classes declares Serializable or overrides isNull.
 */
package com.xx.tools.mobel;

import java.util.List;

public class UserJobBean extends BaseModel {

    /**
     * getData returns this same list reference, so a caller that adds or removes entries changes
     * the bean's contents. It is null until setData is called.
     */
    private List<UserJob> data;

    public List<UserJob> getData() {
        return data;
    }

    public void setData(List<UserJob> data) {
        this.data = data;
    }

    /**
     * Non-static, so outside code creates it with bean.new UserJob(). The recruitId and userId
     * here are stored separately from the ones inside recruit, and nothing keeps the two pairs in
     * step.
     */
    public class UserJob {

        private String createTime;
        private int jobId;
        /**
         * Stays null if never set, so callers that chain getRecruit().getX() must guard against
         * that.
         */
        private Recruit recruit;
        private int recruitId;
        private int userId;

        public Recruit getRecruit() {
            return recruit;
        }

        public void setRecruit(Recruit recruit) {
            this.recruit = recruit;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRecruitId(int recruitId) {
            this.recruitId = recruitId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getJobId() {
            return jobId;
        }


        public String getCreateTime() {
            return createTime;
        }

        public int getRecruitId() {
            return recruitId;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Also non-static, so constructing it needs a UserJob instance. Its fields match
         * UserRecruitBean.UserRecruit, but the two are distinct types and are not assignable to
         * each other.
         */
        public class Recruit {

            private String createTime;
            private String detailAddress;
            private int jobType;
            /**
             * Coordinates and wages are kept as strings. Anything that computes with them must
             * parse them itself, and a null or non-numeric value is stored unchanged.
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
             * recrutiStatus, jobType and payType are raw ints that read 0 when unset, and their
             * setters apply no range check.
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
}
