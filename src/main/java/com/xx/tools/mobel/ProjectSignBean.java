/*
 * Holds a response whose payload is one ProjectSign, which groups three views of sign data: a list
 * of per-user GroupListEntity rows, one ManageSignDataEntity and one SelfSignDataEntity. Each part
 * is set and read independently, and each is null until its setter runs. ProjectSign and the three
 * entity classes are non-static inner classes. A GroupListEntity, for example, needs a ProjectSign
 * to be built (sign.new GroupListEntity()), and that ProjectSign in turn needs a ProjectSignBean.
 */
package com.xx.tools.mobel;

import java.util.List;

public class ProjectSignBean extends BaseModel {
    /**
     * Null until setData runs, and the getter returns the stored object itself.
     */
    private ProjectSign data;

    public ProjectSign getData() {
        return data;
    }

    public void setData(ProjectSign data) {
        this.data = data;
    }
    public class ProjectSign{
        /**
         * Stored by reference, so adding or removing rows in the caller's list after setGroupList
         * changes what getGroupList returns.
         */
        private List<GroupListEntity> groupList;
        private ManageSignDataEntity manageSignData;
        private SelfSignDataEntity selfSignData;
        public void setManageSignData(ManageSignDataEntity manageSignData) {
            this.manageSignData = manageSignData;
        }
        public ManageSignDataEntity getManageSignData() {
            return manageSignData;
        }

        public void setSelfSignData(SelfSignDataEntity selfSignData) {
            this.selfSignData = selfSignData;
        }
        public SelfSignDataEntity getSelfSignData() {
            return selfSignData;
        }

        public void setGroupList(List<GroupListEntity> groupList) {
            this.groupList = groupList;
        }
        public List<GroupListEntity> getGroupList() {
            return groupList;
        }

        public class GroupListEntity {
            /**
             * projectId is a String here, while the other beans hold projectId as an int.
             * Comparing the two needs a conversion such as Integer.parseInt.
             */
            private String projectId;
            private int signCount;
            private String userName;
            /**
             * Like signCount, gUserId is an int that reads 0 until set.
             */
            private int gUserId;
            public String getProjectId() {
                return projectId;
            }
            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }
            public void setSignCount(int signCount) {
                this.signCount = signCount;
            }
            public void setUserName(String userName) {
                this.userName = userName;
            }
            public void setGUserId(int gUserId) {
                this.gUserId = gUserId;
            }
            public int getSignCount() {
                return signCount;
            }
            public String getUserName() {
                return userName;
            }
            public int getGUserId() {
                return gUserId;
            }
        }

        /**
         * Unlike ManageSignDataEntity, this class also carries signAddress, which stays null until
         * setSignAddress runs.
         */
        public class SelfSignDataEntity {
            private String signAddress;
            private int signCount;
            private String userName;
            public void setSignAddress(String signAddress) {
                this.signAddress = signAddress;
            }
            public void setSignCount(int signCount) {
                this.signCount = signCount;
            }
            public void setUserName(String userName) {
                this.userName = userName;
            }
            public String getSignAddress() {
                return signAddress;
            }
            public int getSignCount() {
                return signCount;
            }
            public String getUserName() {
                return userName;
            }
        }

        /**
         * Carries only signCount and userName, with no address field, and both read as 0 and null
         * until set.
         */
        public class ManageSignDataEntity {
            private int signCount;
            private String userName;
            public void setSignCount(int signCount) {
                this.signCount = signCount;
            }
            public void setUserName(String userName) {
                this.userName = userName;
            }
            public int getSignCount() {
                return signCount;
            }
            public String getUserName() {
                return userName;
            }
        }
    }

}
