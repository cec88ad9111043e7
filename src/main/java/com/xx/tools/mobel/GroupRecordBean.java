/*
 * Holds a list of group work records, each a flat set of ids, names, times and pay fields with a
 * getter and setter apiece. GroupRecordBean only wraps the list. GroupRecord is a non-static inner
 * class, so each record carries a hidden reference to an enclosing bean and cannot be built
 * without one. Every time and money value is kept as text, and nothing here parses, checks or
 * totals it.
 */
package com.xx.tools.mobel;

import java.util.List;

public class GroupRecordBean extends BaseModel {


    /**
     * Null until setData runs; getData hands back the same list, not a copy.
     */
    private List<GroupRecord> data;

    public List<GroupRecord> getData() {
        return data;
    }

    public void setData(List<GroupRecord> data) {
        this.data = data;
    }


    public class GroupRecord {
        private int groupId;
        private int workId; //"工种id",
        private String recordName;// "记录名称",
        private String recordTime;// "录入时间",
        private String createTime;// "项目/班组 补工工作记录表 记录时间",
        /**
         * The int defaults to 0 when unset, the listed "no" value, so overtime is off unless set.
         */
        private int isOvertime;// "是否计算加班(0 否 1 是)",
        /**
         * Text, not a number: arithmetic needs parsing by the caller, and a null or non-numeric
         * value must be handled there.
         */
        private String overMoney;// "60",
        /**
         * Start and end times are separate strings; no check here keeps endTime after startTime.
         */
        private String startTime;
        private String endTime;
        private String note;// "发挥了卓越的作用",
        /**
         * pkId and pkName are set independently; nothing links the id to the name.
         */
        private int pkId;// 安全警示牌
        private String pkName;//安全警示牌
        private int userId;//创建人id
        private int projectId;//项目id
        /**
         * A range written as one string such as "120-160", so reading its lower and upper bounds
         * means splitting on the hyphen outside this class.
         */
        private String wagesStandard;// "120-160", 相应工种金额
        private int workType;// "工种类型(1 工种 2 其他专业)"//    专业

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
