/*
 * Holds a list of DeviceManager records, each a plain holder of equipment fields: names, number,
 * model, int status fields and several time strings. Setters store their arguments as given and
 * getters return them, with no checks or computed values. DeviceManager is a non-static inner
 * class, so each one needs an enclosing DeviceManagerBean to be created, as bean.new
 * DeviceManager().
 */
package com.xx.tools.mobel;

import java.util.List;

public class DeviceManagerBean extends BaseModel{
    /**
     * Null until setData is called, and possibly empty. getData returns this list itself, so edits
     * through it change the bean.
     */
    private List<DeviceManager> data;

    public List<DeviceManager> getData() {
        return data;
    }

    public void setData(List<DeviceManager> data) {
        this.data = data;
    }

    /**
     * Has the same fields as DeviceInfoBean.DeviceInfo except checks and exNote, so a record of
     * this type carries no check entries.
     */
    public class DeviceManager{
        private String checkUseTime;
        private String createTime;
        private String eqModel;
        private String eqName;
        private String eqNumber;
        /**
         * eqStatus and isEx are raw ints with no range check, and each is 0 when never set.
         */
        private int eqStatus;
        private int equipmentId;
        private String images;
        private String inTime;
        private int isEx;
        /**
         * Time fields are unparsed Strings, null until set.
         */
        private String nextCheckTime;
        private String note;
        private String outTime;
        private int projectId;
        private String stopTime;
        private int userId;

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
         * Returns the int as stored, not a boolean.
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

        /**
         * Returns null if setOutTime was never called.
         */
        public String getOutTime() {
            return outTime;
        }

    }
}
