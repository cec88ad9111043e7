/*
 * Holds a list of duty summaries, as a BaseModel subclass whose data field is a List of
 * DutiesList. Each entry only stores what its setters were given. Status fields such as isChange,
 * isDelay and the two overtime booleans are kept side by side, and no code here derives one from
 * another. Users attached to an entry are typed as UserBean.User.
 */
package com.xx.tools.mobel;

import java.util.List;

public class DutiesListBean extends BaseModel {

    /**
     * Null until setData is called. getData returns this same list, so changes made through it
     * affect the bean.
     */
    private List<DutiesList> data;

    public List<DutiesList> getData() {
        return data;
    }

    public void setData(List<DutiesList> data) {
        this.data = data;
    }

    /**
     * Inner class, so building one in code needs a DutiesListBean instance. It is a different type
     * from DutiesInfoBean.DutiesList even though the simple names match.
     */
    public class DutiesList {

        private int dutiesId;
        private int projectId;
        private int createUserId;
        private int dutiesType;
        private String dutiesTheme;
        private String dutiesDescribe;
        private String dutiesImage;
        private String dutiesFinishTime;
        private int dutiesStatus;

        private int isChange;


        /**
         * An int next to isChange. Neither is checked against the other or restricted to any set
         * of values.
         */
        private int isDelay;

        private String changeFinishTime;

        /**
         * Two separate booleans, so an entry can have both true, both false or either one. Setting
         * one never changes the other.
         */
        private boolean changeOvertime;

        private boolean finshOvertime;

        public boolean isChangeOvertime() {
            return changeOvertime;
        }

        public void setChangeOvertime(boolean changeOvertime) {
            this.changeOvertime = changeOvertime;
        }

        public boolean isFinshOvertime() {
            return finshOvertime;
        }

        public void setFinshOvertime(boolean finshOvertime) {
            this.finshOvertime = finshOvertime;
        }

        /**
         * A primitive count that defaults to 0, with no lower bound enforced. A negative value set
         * here is returned unchanged.
         */
        private int notSumitCount;

        public int getNotSumitCount() {
            return notSumitCount;
        }

        public void setNotSumitCount(int notSumitCount) {
            this.notSumitCount = notSumitCount;
        }

        public int getIsDelay() {
            return isDelay;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        public int getIsChange() {
            return isChange;
        }

        public void setIsChange(int isChange) {
            this.isChange = isChange;
        }

        public String getChangeFinishTime() {
            return changeFinishTime;
        }

        public void setChangeFinishTime(String changeFinishTime) {
            this.changeFinishTime = changeFinishTime;
        }

        public int getDutiesStatus() {
            return dutiesStatus;
        }

        public void setDutiesStatus(int dutiesStatus) {
            this.dutiesStatus = dutiesStatus;
        }


        /**
         * Typed as UserBean.User, unlike DutiesInfoBean, whose duty record uses its own nested
         * User class. Lists of the two types cannot be assigned to each other.
         */
        private List<UserBean.User> users;

        public List<UserBean.User> getUsers() {
            return users;
        }

        public void setUsers(List<UserBean.User> users) {
            this.users = users;
        }

        public int getDutiesId() {
            return dutiesId;
        }

        public void setDutiesId(int dutiesId) {
            this.dutiesId = dutiesId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getDutiesType() {
            return dutiesType;
        }

        public void setDutiesType(int dutiesType) {
            this.dutiesType = dutiesType;
        }

        public String getDutiesTheme() {
            return dutiesTheme;
        }

        public void setDutiesTheme(String dutiesTheme) {
            this.dutiesTheme = dutiesTheme;
        }

        public String getDutiesDescribe() {
            return dutiesDescribe;
        }

        public void setDutiesDescribe(String dutiesDescribe) {
            this.dutiesDescribe = dutiesDescribe;
        }

        public String getDutiesImage() {
            return dutiesImage;
        }

        public void setDutiesImage(String dutiesImage) {
            this.dutiesImage = dutiesImage;
        }

        public String getDutiesFinishTime() {
            return dutiesFinishTime;
        }

        public void setDutiesFinishTime(String dutiesFinishTime) {
            this.dutiesFinishTime = dutiesFinishTime;
        }

    }
}
