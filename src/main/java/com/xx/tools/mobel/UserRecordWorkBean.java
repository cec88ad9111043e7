/*
 * Wraps one UserRecordWork summary that carries overall wage fields, two work-type fields, a count
 * and a list of UserWorksEntity records, one per recorded entry. Both nested classes are
 * non-static inner classes, so building them requires an enclosing instance: bean.new
 * UserRecordWork(), then summary.new UserWorksEntity(). All values pass through plain getters and
 * setters. Nothing here computes totals or checks one field against another.
 */
package com.xx.tools.mobel;

import java.util.List;

public class UserRecordWorkBean extends BaseModel {

    /**
     * null until setData is called. This class does not override isNull.
     */
    private UserRecordWork data;

    public UserRecordWork getData() {
        return data;
    }

    public void setData(UserRecordWork data) {
        this.data = data;
    }

    public class UserRecordWork {

        /**
         * Money values are strings, so sums or comparisons need parsing by the caller.
         */
        private String overMoney;
        private String wagesStandard;
        /**
         * workType0 is an int and workType1 is a String. Each entry below also carries its own int
         * workType, which is set separately.
         */
        private int workType0;
        private String workType1;
        /**
         * workCount is stored on its own and is not derived from userWorks. After setUserWorks
         * with a three-entry list it still reads whatever was last set, or 0 if it was never set.
         */
        private int workCount;
        /**
         * getUserWorks hands back this list itself, or null if it was never set.
         */
        private List<UserWorksEntity> userWorks;

        public void setWorkType1(String workType1) {
            this.workType1 = workType1;
        }

        public void setWagesStandard(String wagesStandard) {
            this.wagesStandard = wagesStandard;
        }

        public void setWorkType0(int workType0) {
            this.workType0 = workType0;
        }

        public void setOverMoney(String overMoney) {
            this.overMoney = overMoney;
        }

        public void setWorkCount(int workCount) {
            this.workCount = workCount;
        }

        public void setUserWorks(List<UserWorksEntity> userWorks) {
            this.userWorks = userWorks;
        }

        public String getWorkType1() {
            return workType1;
        }

        public String getWagesStandard() {
            return wagesStandard;
        }

        public int getWorkType0() {
            return workType0;
        }

        public String getOverMoney() {
            return overMoney;
        }

        public int getWorkCount() {
            return workCount;
        }

        public List<UserWorksEntity> getUserWorks() {
            return userWorks;
        }

        /**
         * Each entry repeats overMoney and wagesStandard at its own level. Nothing here relates
         * those values to the summary's.
         */
        public class UserWorksEntity {

            private String createTime;
            private String endTime;
            private int groupId;
            /**
             * isOvertime is a raw int that reads 0 when unset. startTime, endTime and recordTime
             * are unparsed strings, so no ordering between them is enforced.
             */
            private int isOvertime;
            private String note;
            private String overMoney;
            private int pkId;
            private String pkName;
            private int projectId;
            private String recordName;
            private String recordTime;
            private String startTime;
            private int userId;
            private String wagesStandard;
            private int workId;
            private int workType;

            public void setPkName(String pkName) {
                this.pkName = pkName;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setPkId(int pkId) {
                this.pkId = pkId;
            }

            public void setWagesStandard(String wagesStandard) {
                this.wagesStandard = wagesStandard;
            }

            public void setIsOvertime(int isOvertime) {
                this.isOvertime = isOvertime;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setOverMoney(String overMoney) {
                this.overMoney = overMoney;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setWorkId(int workId) {
                this.workId = workId;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setRecordName(String recordName) {
                this.recordName = recordName;
            }

            public void setWorkType(int workType) {
                this.workType = workType;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getPkName() {
                return pkName;
            }

            public String getNote() {
                return note;
            }

            public int getPkId() {
                return pkId;
            }

            public String getWagesStandard() {
                return wagesStandard;
            }

            public int getIsOvertime() {
                return isOvertime;
            }

            public int getGroupId() {
                return groupId;
            }

            public String getOverMoney() {
                return overMoney;
            }

            public int getUserId() {
                return userId;
            }

            public int getWorkId() {
                return workId;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getRecordName() {
                return recordName;
            }

            public int getWorkType() {
                return workType;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getProjectId() {
                return projectId;
            }
        }
    }
}
