/*
 * Carries four int task counters in one WorkDutiesCount object held by a BaseModel subclass; each
 * is stored and returned unchanged, reads 0 until set, and no method relates one to another.
 */
package com.xx.tools.mobel;

public class WorkDutiesCountBean extends BaseModel {
    private WorkDutiesCount data;

    public WorkDutiesCount getData() {
        return data;
    }

    public void setData(WorkDutiesCount data) {
        this.data = data;
    }
    /**
     * Non-static inner class, created as bean.new WorkDutiesCount(); data stays null until
     * setData, so getData().getWaitCount() throws before that.
     */
    public class WorkDutiesCount {

        public int getTodaIngCount() {
            return todaIngCount;
        }

        public void setTodaIngCount(int todaIngCount) {
            this.todaIngCount = todaIngCount;
        }

        public int getTodayFinishCount() {
            return todayFinishCount;
        }

        public void setTodayFinishCount(int todayFinishCount) {
            this.todayFinishCount = todayFinishCount;
        }

        public int getChangeCount() {
            return changeCount;
        }

        public void setChangeCount(int changeCount) {
            this.changeCount = changeCount;
        }

        public int getWaitCount() {
            return waitCount;
        }

        public void setWaitCount(int waitCount) {
            this.waitCount = waitCount;
        }

        private int todaIngCount;

        /**
         * todayFinishCount	今日你已完成任务
         * changeCount	变动任务数
         * waitCount	今日待处理任务
         * todaIngCount	今日正在进行任务数
         */
        private int todayFinishCount;
        /**
         * changeCount and waitCount are set independently of todaIngCount and todayFinishCount; no
         * sum is kept.
         */
        private int changeCount;
        private int waitCount;
    }
}
