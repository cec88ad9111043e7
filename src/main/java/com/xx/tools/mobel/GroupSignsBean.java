/*
 * Holds sign-in data for a group: one GroupSigns object carrying a self sign-in record and a list
 * of work-list entries. GroupSignsBean wraps a single GroupSigns rather than a list, and
 * GroupSigns nests two record types. All three nested classes are non-static, so a WorkListEntity
 * can only be built through a GroupSigns, which in turn needs a GroupSignsBean.
 */
package com.xx.tools.mobel;

import java.util.List;

public class GroupSignsBean extends  BaseModel {


    /**
     * A single object, not a list; null until setData runs.
     */
    private GroupSigns data;

    public GroupSigns getData() {
        return data;
    }

    public void setData(GroupSigns data) {
        this.data = data;
    }


    public class GroupSigns {


        /**
         * Returns the stored list itself, so edits by the caller change this object's state; null
         * when the work list was never set.
         */
        public List<WorkListEntity> getWorkList() {
            return workList;
        }

        public void setWorkList(List<WorkListEntity> workList) {
            this.workList = workList;
        }

        /**
         * selfSignData : {"signAddress","signTime","signCount","userName","userId"}
         */

        private SelfSignDataEntity selfSignData;
        /**
         * signAddress
         * signTime
         * signCount
         * userName
         * userId
         */

        private List<WorkListEntity> workList;

        public void setSelfSignData(SelfSignDataEntity selfSignData) {
            this.selfSignData = selfSignData;
        }

        public SelfSignDataEntity getSelfSignData() {
            return selfSignData;
        }

        /**
         * Has the same five fields as WorkListEntity but is a separate type, so a self record
         * cannot be put into workList without copying each field across.
         */
        public class SelfSignDataEntity {
            private String signAddress;
            private String signTime;
            /**
             * signCount is an int and reads 0 when never set, while signTime and signAddress stay
             * null.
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

        /**
         * A field added to one of these two record classes has to be added to the other by hand if
         * both must stay alike.
         */
        public class WorkListEntity {
            private String signAddress;
            private String signTime;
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
}
