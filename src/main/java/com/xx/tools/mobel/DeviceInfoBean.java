/*
 * Holds one DeviceInfo record for a piece of equipment, with its names, number, model, int status
 * fields, several time strings and a list of Checks entries. Each setter stores its argument
 * unchanged and each getter returns it, so nothing is validated, copied or computed. DeviceInfo is
 * an inner class of the bean and Checks an inner class of DeviceInfo. Both declare Serializable,
 * so serializing a Checks object also carries its DeviceInfo and the enclosing bean. DeviceInfo
 * has the same fields as DeviceManagerBean.DeviceManager plus checks and exNote.
 */
package com.xx.tools.mobel;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoBean extends BaseModel implements Serializable {
    /**
     * Null until setData is called, so callers must check it before reading through it.
     */
    private DeviceInfo data;

    public DeviceInfo getData() {
        return data;
    }

    public void setData(DeviceInfo data) {
        this.data = data;
    }

    public class DeviceInfo implements Serializable {
        /**
         * Every time field here is a String with no format check, and any that are unset stay
         * null.
         */
        private String checkUseTime;
        /**
         * May be null or empty. getChecks returns this list itself, not a copy.
         */
        private List<Checks> checks;
        private String createTime;
        private String eqModel;
        private String eqName;
        private String eqNumber;
        /**
         * eqStatus and isEx are ints, not booleans. Any value is stored as given, and each is 0 if
         * never set.
         */
        private int eqStatus;
        private int equipmentId;
        private String exNote;
        private String images;
        private String inTime;
        private int isEx;
        /**
         * Kept apart from each Checks entry's nextCheckTime; nothing here copies one into the
         * other.
         */
        private String nextCheckTime;
        private String note;
        private String outTime;
        private int projectId;
        private String stopTime;
        private int userId;

        /**
         * Returns null if setExNote was never called.
         */
        public String getExNote() {
            return exNote;
        }

        public void setExNote(String exNote) {
            this.exNote = exNote;
        }

        public List<Checks> getChecks() {
            return checks;
        }

        /**
         * Stores the caller's list reference, so later changes to that list are seen through
         * getChecks.
         */
        public void setChecks(List<Checks> checks) {
            this.checks = checks;
        }

        public void setEqName(String eqName) {
            this.eqName = eqName;
        }

        public void setEqNumber(String eqNumber) {
            this.eqNumber = eqNumber;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setCheckUseTime(String checkUseTime) {
            this.checkUseTime = checkUseTime;
        }

        public void setEqModel(String eqModel) {
            this.eqModel = eqModel;
        }

        public void setIsEx(int isEx) {
            this.isEx = isEx;
        }

        public void setEquipmentId(int equipmentId) {
            this.equipmentId = equipmentId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNextCheckTime(String nextCheckTime) {
            this.nextCheckTime = nextCheckTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEqStatus(int eqStatus) {
            this.eqStatus = eqStatus;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getEqName() {
            return eqName;
        }

        public String getEqNumber() {
            return eqNumber;
        }

        public String getNote() {
            return note;
        }

        public String getImages() {
            return images;
        }

        public String getCheckUseTime() {
            return checkUseTime;
        }

        public String getEqModel() {
            return eqModel;
        }

        /**
         * Returns the raw int as stored; there is no boolean view of it.
         */
        public int getIsEx() {
            return isEx;
        }

        public int getEquipmentId() {
            return equipmentId;
        }

        public int getUserId() {
            return userId;
        }

        public String getNextCheckTime() {
            return nextCheckTime;
        }

        public String getInTime() {
            return inTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEqStatus() {
            return eqStatus;
        }

        public String getStopTime() {
            return stopTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getOutTime() {
            return outTime;
        }

        /**
         * One check entry, created as deviceInfo.new Checks(). Its equipmentId and projectId are
         * separate from the enclosing DeviceInfo's and are not checked against them.
         */
        public class Checks implements Serializable {
            private String checkDescribe;
            private String checkImages;
            /**
             * A raw int with no range check, 0 when never set.
             */
            private int checkResult;
            private String createTime;
            private int echeckId;
            private int equipmentId;
            private String nextCheckTime;
            private int projectId;
            /**
             * The name is stored as given alongside userId, and the two are not kept in step.
             */
            private String realName;
            private int userId;

            public void setNextCheckTime(String nextCheckTime) {
                this.nextCheckTime = nextCheckTime;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setCheckImages(String checkImages) {
                this.checkImages = checkImages;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEcheckId(int echeckId) {
                this.echeckId = echeckId;
            }

            public void setEquipmentId(int equipmentId) {
                this.equipmentId = equipmentId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setCheckResult(int checkResult) {
                this.checkResult = checkResult;
            }

            public void setCheckDescribe(String checkDescribe) {
                this.checkDescribe = checkDescribe;
            }

            public String getNextCheckTime() {
                return nextCheckTime;
            }

            public String getRealName() {
                return realName;
            }

            public String getCheckImages() {
                return checkImages;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEcheckId() {
                return echeckId;
            }

            public int getEquipmentId() {
                return equipmentId;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Returns 0 for an entry whose result was never set.
             */
            public int getCheckResult() {
                return checkResult;
            }

            public String getCheckDescribe() {
                return checkDescribe;
            }
        }
    }
}
