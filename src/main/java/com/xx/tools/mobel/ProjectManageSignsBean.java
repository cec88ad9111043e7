/*
 * Holds a response whose payload is a list of ProjectManageSign records. Each record pairs a user
 * (userId, userName) with sign details: an address, a time kept as a raw String, and an int count.
 * ProjectManageSign is a non-static inner class, so instances exist only through an enclosing
 * ProjectManageSignsBean. Every accessor reads or writes one field with no checks.
 */
package com.xx.tools.mobel;

import java.util.List;

public class ProjectManageSignsBean extends BaseModel {
    /**
     * Null until setData runs. The stored list is the caller's own reference, not a copy.
     */
    private List<ProjectManageSign> data;

    public List<ProjectManageSign> getData() {
        return data;
    }
    public void setData(List<ProjectManageSign> data) {
        this.data = data;
    }
    public class ProjectManageSign{
        private String signAddress;
        private String signTime;
        /**
         * signCount and userId read 0 until set.
         */
        private int signCount;
        private String userName;
        private int userId;

        public void setSignAddress(String signAddress) {
            this.signAddress = signAddress;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getSignAddress() {
            return signAddress;
        }

        public String getSignTime() {
            return signTime;
        }

        public int getSignCount() {
            return signCount;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserId() {
            return userId;
        }
    }
}
