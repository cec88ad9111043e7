/*
 * Holds a list of approval records, each an ApprovalUser with scalar fields and up to five nested
 * detail objects: LeaveEntity, ContractEntity, ReimEntity, LoanEntity and OtherEntity. Every type
 * here is a plain holder. Each setter stores its argument as given and each getter returns it,
 * with no validation, copying or computed values. The nested types are non-static inner classes,
 * so an ApprovalUser needs an enclosing ApprovalUserBean and each entity needs an enclosing
 * ApprovalUser, created as outer.new Inner(). Because each inner class and its enclosing class
 * implement Serializable, serializing a nested object also serializes the objects that enclose it.
 */
package com.xx.tools.mobel;

import java.io.Serializable;
import java.util.List;

public class ApprovalUserBean extends BaseModel implements Serializable{
    /**
     * Null until setData is called, and it may also be empty, so callers that iterate it must
     * handle both cases.
     */
    private List<ApprovalUser> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents.
     */
    public List<ApprovalUser> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<ApprovalUser> data) {
        this.data = data;
    }

    /**
     * One approval record. As an inner class it can only be instantiated with an enclosing
     * ApprovalUserBean, for example bean.new ApprovalUser().
     */
    public class ApprovalUser implements Serializable{
        /**
         * The int fields start at 0 when never set, so a 0 here cannot be told apart from a value
         * that was never filled in.
         */
        private int approvaId;
        private int approvalStatus;
        /**
         * The entity references stay null unless set, and nothing limits which of the five are
         * present. A record can carry any mix of them, so callers must null-check each one before
         * reading through it.
         */
        private OtherEntity other;
        private LoanEntity loan;
        private ReimEntity reim;
        private int otherId;
        private ContractEntity contract;
        private int userId;
        private String realName;
        /**
         * A raw int with no range check; this class defines no meaning for its values.
         */
        private int apType;
        /**
         * Held as text with no parsing or format check, so it contains whatever String was
         * assigned, or null.
         */
        private String createTime;
        private LeaveEntity leave;
        /**
         * contractId, leaveId, reimId, loanId and otherId are stored apart from the matching
         * entity's own id field. Their setters are independent, so nothing here keeps, for
         * example, loanId equal to loan.getLoanId().
         */
        private int contractId;
        private int leaveId;
        private int reimId;
        private int loanId;
        /**
         * status and approvalStatus are two separate fields with separate accessors, and setting
         * one never changes the other.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        /**
         * Stores the reference as given. Passing null clears this nested entity, and the same
         * holds for the other entity setters.
         */
        public void setOther(OtherEntity other) {
            this.other = other;
        }

        public void setLoan(LoanEntity loan) {
            this.loan = loan;
        }

        public void setReim(ReimEntity reim) {
            this.reim = reim;
        }

        public void setApprovaId(int approvaId) {
            this.approvaId = approvaId;
        }

        public void setOtherId(int otherId) {
            this.otherId = otherId;
        }

        public void setContract(ContractEntity contract) {
            this.contract = contract;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setApType(int apType) {
            this.apType = apType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLeave(LeaveEntity leave) {
            this.leave = leave;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setLeaveId(int leaveId) {
            this.leaveId = leaveId;
        }

        public void setReimId(int reimId) {
            this.reimId = reimId;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        /**
         * Returns null when no OtherEntity was set, so a chained call such as
         * getOther().getOtherContent() throws NullPointerException in that case. The same applies
         * to getLoan, getReim, getContract and getLeave.
         */
        public OtherEntity getOther() {
            return other;
        }

        public LoanEntity getLoan() {
            return loan;
        }

        public ReimEntity getReim() {
            return reim;
        }

        /**
         * Returns 0 if setApprovaId was never called.
         */
        public int getApprovaId() {
            return approvaId;
        }

        public int getOtherId() {
            return otherId;
        }

        public ContractEntity getContract() {
            return contract;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * May return null; the String is returned exactly as stored.
         */
        public String getRealName() {
            return realName;
        }

        public int getApType() {
            return apType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public LeaveEntity getLeave() {
            return leave;
        }

        public int getContractId() {
            return contractId;
        }

        public int getLeaveId() {
            return leaveId;
        }

        public int getReimId() {
            return reimId;
        }

        public int getLoanId() {
            return loanId;
        }

        /**
         * Leave details attached to an ApprovalUser. As an inner class it must be created through
         * an ApprovalUser instance, e.g. approvalUser.new LeaveEntity().
         */
        public class LeaveEntity implements Serializable{
            private String createTime;
            private String leContent;
            /**
             * Whole days only, as an int. No lower bound is enforced, so 0 or negative values are
             * stored as given.
             */
            private int leDays;
            /**
             * Stored and returned as one String; this class does not split or check it.
             */
            private String leImages;
            /**
             * leaveId and userId here are independent of the enclosing ApprovalUser's leaveId and
             * userId, and no code in this class compares them.
             */
            private int leaveId;
            private String leavelType;
            private int userId;

            public void setLeImages(String leImages) {
                this.leImages = leImages;
            }

            public void setLeContent(String leContent) {
                this.leContent = leContent;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setLeaveId(int leaveId) {
                this.leaveId = leaveId;
            }

            public void setLeDays(int leDays) {
                this.leDays = leDays;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setLeavelType(String leavelType) {
                this.leavelType = leavelType;
            }

            public String getLeImages() {
                return leImages;
            }

            public String getLeContent() {
                return leContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLeaveId() {
                return leaveId;
            }

            public int getLeDays() {
                return leDays;
            }

            public int getUserId() {
                return userId;
            }

            public String getLeavelType() {
                return leavelType;
            }
        }

        /**
         * Contract details attached to an ApprovalUser, created as approvalUser.new
         * ContractEntity(); it has the most fields of the five entities.
         */
        public class ContractEntity implements Serializable{
            private String contractContent;
            private int contractId;
            private String contractImages;
            /**
             * An int with no unit or scale recorded here; values above Integer.MAX_VALUE
             * (2147483647) cannot be held.
             */
            private int contractMoney;
            private String contractName;
            private String contractNo;
            private String createTime;
            private String otherCompany;
            /**
             * otherUserId is a String while weUserId is an int, so comparing the two needs an
             * explicit conversion.
             */
            private String otherUserId;
            private int userId;
            private String weCompany;
            private int weUserId;

            public void setWeUserId(int weUserId) {
                this.weUserId = weUserId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public void setContractId(int contractId) {
                this.contractId = contractId;
            }

            public void setWeCompany(String weCompany) {
                this.weCompany = weCompany;
            }

            public void setContractImages(String contractImages) {
                this.contractImages = contractImages;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public void setContractMoney(int contractMoney) {
                this.contractMoney = contractMoney;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setOtherUserId(String otherUserId) {
                this.otherUserId = otherUserId;
            }

            public void setContractContent(String contractContent) {
                this.contractContent = contractContent;
            }

            public void setOtherCompany(String otherCompany) {
                this.otherCompany = otherCompany;
            }

            public int getWeUserId() {
                return weUserId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContractNo() {
                return contractNo;
            }

            public int getContractId() {
                return contractId;
            }

            public String getWeCompany() {
                return weCompany;
            }

            public String getContractImages() {
                return contractImages;
            }

            public String getContractName() {
                return contractName;
            }

            /**
             * Returns 0 both for a zero amount and for a contract whose money was never set.
             */
            public int getContractMoney() {
                return contractMoney;
            }

            public int getUserId() {
                return userId;
            }

            public String getOtherUserId() {
                return otherUserId;
            }

            public String getContractContent() {
                return contractContent;
            }

            public String getOtherCompany() {
                return otherCompany;
            }
        }

        /**
         * Reimbursement details attached to an ApprovalUser, created as approvalUser.new
         * ReimEntity().
         */
        public class ReimEntity implements Serializable{
            private String createTime;
            private String reimContent;
            private int reimId;
            private String reimImages;
            /**
             * An int amount, stored without any range or sign check.
             */
            private int reimMoney;
            private String reimType;
            private int userId;

            public void setReimContent(String reimContent) {
                this.reimContent = reimContent;
            }

            public void setReimType(String reimType) {
                this.reimType = reimType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setReimMoney(int reimMoney) {
                this.reimMoney = reimMoney;
            }

            public void setReimImages(String reimImages) {
                this.reimImages = reimImages;
            }

            public void setReimId(int reimId) {
                this.reimId = reimId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getReimContent() {
                return reimContent;
            }

            public String getReimType() {
                return reimType;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Returns 0 when setReimMoney was never called.
             */
            public int getReimMoney() {
                return reimMoney;
            }

            public String getReimImages() {
                return reimImages;
            }

            public int getReimId() {
                return reimId;
            }

            public int getUserId() {
                return userId;
            }
        }

        /**
         * Loan details attached to an ApprovalUser, created as approvalUser.new LoanEntity().
         */
        public class LoanEntity implements Serializable{
            private String createTime;
            private String loanContent;
            private int loanId;
            private String loanImages;
            /**
             * An int amount, stored without any range or sign check, and 0 if never set.
             */
            private int loanMoney;
            private int userId;

            public void setLoanMoney(int loanMoney) {
                this.loanMoney = loanMoney;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setLoanContent(String loanContent) {
                this.loanContent = loanContent;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setLoanId(int loanId) {
                this.loanId = loanId;
            }

            public void setLoanImages(String loanImages) {
                this.loanImages = loanImages;
            }

            public int getLoanMoney() {
                return loanMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLoanContent() {
                return loanContent;
            }

            public int getUserId() {
                return userId;
            }

            public int getLoanId() {
                return loanId;
            }

            /**
             * Returns the String as stored, or null if never set.
             */
            public String getLoanImages() {
                return loanImages;
            }
        }

        /**
         * The remaining entity kind, created as approvalUser.new OtherEntity(); it holds only
         * content, images, ids and a time string.
         */
        public class OtherEntity implements Serializable{
            private String createTime;
            private String otherContent;
            private int otherId;
            private String otherImages;
            private int userId;

            public void setOtherImages(String otherImages) {
                this.otherImages = otherImages;
            }

            public void setOtherId(int otherId) {
                this.otherId = otherId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setOtherContent(String otherContent) {
                this.otherContent = otherContent;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getOtherImages() {
                return otherImages;
            }

            public int getOtherId() {
                return otherId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOtherContent() {
                return otherContent;
            }

            /**
             * Returns 0 if setUserId was never called on this entity, whatever the enclosing
             * record's userId is.
             */
            public int getUserId() {
                return userId;
            }
        }
    }
}
