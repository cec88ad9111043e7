/*
 * Wraps a single WorkCount in data, where workNoticeCount, sysNoticeCount and newFriendCount are
 * independent ints that read 0 until set and are never summed or checked here.
 */
package com.xx.tools.mobel;

public class MsgReadCountBean extends BaseModel{

    /**
     * Null until setData runs, so getData().getSysNoticeCount() on a fresh bean throws
     * NullPointerException.
     */
    private WorkCount data;

    public WorkCount getData() {
        return data;
    }

    public void setData(WorkCount data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a WorkCount is created through a bean instance, as bean.new
     * WorkCount().
     */
    public class WorkCount {
        private int workNoticeCount;
        private int sysNoticeCount;
        private int newFriendCount;

        public int getWorkNoticeCount() {
            return workNoticeCount;
        }

        public void setWorkNoticeCount(int workNoticeCount) {
            this.workNoticeCount = workNoticeCount;
        }

        public int getSysNoticeCount() {
            return sysNoticeCount;
        }

        public void setSysNoticeCount(int sysNoticeCount) {
            this.sysNoticeCount = sysNoticeCount;
        }

        public int getNewFriendCount() {
            return newFriendCount;
        }

        public void setNewFriendCount(int newFriendCount) {
            this.newFriendCount = newFriendCount;
        }
    }
}
