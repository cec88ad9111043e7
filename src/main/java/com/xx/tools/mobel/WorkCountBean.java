/*
 * Carries ten int counters in one WorkCount object held by a BaseModel subclass. Each counter has
 * one getter and one setter that store and return it unchanged, so an unset counter reads 0 and
 * negative values pass through; no method sums or compares them.
 */
package com.xx.tools.mobel;

public class WorkCountBean extends BaseModel{
    /**
     * Null until setData runs, so getData().getNoticeCount() throws a NullPointerException before
     * that.
     */
    private WorkCount data;
    public WorkCount getData() {
        return data;
    }

    public void setData(WorkCount data) {
        this.data = data;
    }
    /**
     * Non-static inner class: it needs an enclosing bean, as bean.new WorkCount(), and keeps a
     * hidden reference to it.
     */
    public class WorkCount {

        public int getApprovalCopyCount() {
            return approvalCopyCount;
        }

        public void setApprovalCopyCount(int approvalCopyCount) {
            this.approvalCopyCount = approvalCopyCount;
        }

        /**
         * noticeCount	待审核通知数
         * approvalCount	待审核审批数
         * instrExCount	已到期作业指导书
         * equiExCount	已到期设备
         * equiWaitCount	待操作设备更换篇
         * waitUpdateCount	待操作任务数
         * instrWaitCount	待审核作业指导书
         * waitCheckCount	待检查工序数
         */
        private int approvalCopyCount;
        /**
         * Like approvalCopyCount, this counter sits beside the others but nothing ties it to
         * approvalCount; each is set on its own.
         */
        private int approvalApplyCount;

        public int getApprovalApplyCount() {
            return approvalApplyCount;
        }

        public void setApprovalApplyCount(int approvalApplyCount) {
            this.approvalApplyCount = approvalApplyCount;
        }

        public void setWaitCheckCount(int waitCheckCount) {
            this.waitCheckCount = waitCheckCount;
        }

        public void setInstrWaitCount(int instrWaitCount) {
            this.instrWaitCount = instrWaitCount;
        }

        public void setWaitUpdateCount(int waitUpdateCount) {
            this.waitUpdateCount = waitUpdateCount;
        }

        public void setEquiWaitCount(int equiWaitCount) {
            this.equiWaitCount = equiWaitCount;
        }

        public void setEquiExCount(int equiExCount) {
            this.equiExCount = equiExCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        public void setApprovalCount(int approvalCount) {
            this.approvalCount = approvalCount;
        }

        public void setInstrExCount(int instrExCount) {
            this.instrExCount = instrExCount;
        }

        public int getWaitCheckCount() {
            return waitCheckCount;
        }

        public int getInstrWaitCount() {
            return instrWaitCount;
        }

        public int getWaitUpdateCount() {
            return waitUpdateCount;
        }

        public int getEquiWaitCount() {
            return equiWaitCount;
        }

        public int getEquiExCount() {
            return equiExCount;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public int getApprovalCount() {
            return approvalCount;
        }

        public int getInstrExCount() {
            return instrExCount;
        }

        /**
         * Remaining counters; a total over all ten, for example 3 notices plus 2 approvals plus
         * zeros giving 5, must be added by the caller from the getters.
         */
        private int waitCheckCount;
        private int instrWaitCount;
        private int waitUpdateCount;
        private int equiWaitCount;
        private int equiExCount;
        private int noticeCount;
        private int approvalCount;
        private int instrExCount;
    }
}
