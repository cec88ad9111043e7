/*
 * Models one approval record as a tree of plain mutable holders with no logic beyond get and set.
 * ApprovalInfoBean wraps a single ApprovalInfo. That ApprovalInfo carries scalar ids and int
 * codes, five detail objects (other, loan, reim, contract, leave) and two lists of per-user
 * entries, and each entry holds its own user profile. Every nested class is a non-static inner
 * class, so an instance can only be created through an instance of the class that encloses it, and
 * it keeps a hidden reference to that instance. No setter validates, copies or cross-checks, so an
 * id field and the id inside its matching detail object can disagree.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * Adds a single payload field to BaseModel; nothing in this class reads or changes what BaseModel
 * holds.
 */
public class ApprovalInfoBean extends BaseModel {

    /**
     * Null until setData is called, so a freshly built bean returns null from getData and callers
     * must check before reaching into the approval.
     */
    private ApprovalInfo data;

    /**
     * Returns the stored reference itself, so changes made through the returned ApprovalInfo are
     * seen by every other holder of this bean.
     */
    public ApprovalInfo getData() {
        return data;
    }

    /**
     * Replaces the payload wholesale and accepts null. The given ApprovalInfo keeps the hidden
     * enclosing reference to whichever bean it was created through, and this call does not change
     * that reference.
     */
    public void setData(ApprovalInfo data) {
        this.data = data;
    }

    /**
     * Non-static inner class: outside code must write bean.new ApprovalInfo(), and each instance
     * keeps a reference to that bean. Its own nested classes follow the same rule, so building a
     * LoanEntity takes info.new LoanEntity(), and building a user profile takes entry.new
     * UserEntity().
     */
    public class ApprovalInfo {

        /**
         * An int code with no meaning assigned in this class. It is separate from the
         * approvalStatus field of each ApprovalUsersEntity and CopyUsersEntity entry, and nothing
         * keeps them in step.
         */
        private int approvalStatus;
        /**
         * The five detail references (other, loan, reim, contract, leave) start as null and stay
         * null unless set. The class never checks that exactly one is filled or that it matches
         * apType, so readers should null-check the one they use.
         */
        private OtherEntity other;
        private LoanEntity loan;
        private ReimEntity reim;
        /**
         * Each user entry carries its own approvaId with the same spelling; the class does not
         * check that an entry's value equals this one.
         */
        private int approvaId;
        /**
         * Stored independently of other.getOtherId(), and setting one does not update the other.
         * For example, this field can hold 7 while other still holds its default otherId of 0.
         */
        private int otherId;
        private ContractEntity contract;
        /**
         * Held as an int rather than a boolean, so any value can be stored; a caller treating it
         * as a flag must choose its own test, such as comparing with 0.
         */
        private int isMeApproval;
        /**
         * This record's userId and realName sit alongside the user profiles inside the entry lists
         * but are not derived from them.
         */
        private int userId;
        private String realName;
        /**
         * An int code that this class never interprets; no mapping from its values to the detail
         * fields exists here.
         */
        private int apType;
        /**
         * Kept as text exactly as set, with no parsing or format check, so ordering or comparing
         * records by time needs parsing by the caller.
         */
        private String createTime;
        private LeaveEntity leave;
        /**
         * Each of these ints defaults to 0 until set, so 0 cannot be told apart from never set.
         * Like otherId, they are not tied to the ids inside the detail objects.
         */
        private int contractId;
        private int leaveId;
        private int reimId;
        /**
         * Has no detail object of its own here; CopyUsersEntity entries also carry a projectId,
         * which is set separately.
         */
        private int projectId;
        private int loanId;
        /**
         * Both lists default to null rather than empty, so iterating them without a null check
         * throws NullPointerException when no list was set.
         */
        private List<CopyUsersEntity> copyUsers;
        private List<ApprovalUsersEntity> approvalUsers;


        /**
         * Overwrites only this record-level code; the per-user statuses in approvalUsers and
         * copyUsers are left unchanged.
         */
        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public void setOther(OtherEntity other) {
            this.other = other;
        }

        public void setLoan(LoanEntity loan) {
            this.loan = loan;
        }

        public void setReim(ReimEntity reim) {
            this.reim = reim;
        }

        /**
         * Stores the caller's list by reference: adding to or clearing that list later changes
         * what getCopyUsers returns, and passing null restores the unset state.
         */
        public void setCopyUsers(List<CopyUsersEntity> copyUsers) {
            this.copyUsers = copyUsers;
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

        /**
         * Same reference behaviour as setCopyUsers. The list keeps the order it was given, and
         * duplicate or null elements are neither removed nor rejected.
         */
        public void setApprovalUsers(List<ApprovalUsersEntity> approvalUsers) {
            this.approvalUsers = approvalUsers;
        }

        public void setIsMeApproval(int isMeApproval) {
            this.isMeApproval = isMeApproval;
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


        /**
         * Accepts null, which clears the leave detail; leaveId is a separate field and keeps its
         * value.
         */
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

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        /**
         * Returns 0 if never set, because an int field defaults to 0.
         */
        public int getApprovalStatus() {
            return approvalStatus;
        }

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
         * Returns the live list or null, so modifying the result mutates this record in place.
         */
        public List<CopyUsersEntity> getCopyUsers() {
            return copyUsers;
        }

        public int getApprovaId() {
            return approvaId;
        }

        public int getOtherId() {
            return otherId;
        }

        public ContractEntity getContract() {
            return contract;
        }

        /**
         * Returns the live list or null, like getCopyUsers; there is no defensive copy.
         */
        public List<ApprovalUsersEntity> getApprovalUsers() {
            return approvalUsers;
        }

        public int getIsMeApproval() {
            return isMeApproval;
        }

        public int getUserId() {
            return userId;
        }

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

        public int getProjectId() {
            return projectId;
        }

        public int getLoanId() {
            return loanId;
        }

        /**
         * Detail for the other kind: free-text content plus an image string. Its otherId, userId
         * and createTime are independent of the fields with the same names on ApprovalInfo.
         */
        public class OtherEntity {

            private String createTime;
            private String otherContent;
            private int otherId;
            /**
             * A single String; if it stands for several images, splitting it is left to the
             * reader, since no list form or separator is defined here.
             */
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

            public int getUserId() {
                return userId;
            }
        }

        /**
         * Loan detail with an amount, text content and an image string, reached through
         * ApprovalInfo.getLoan(). Like the other detail classes it holds values only.
         */
        public class LoanEntity {

            /**
             * An int, so amounts are whole numbers only. For example, setLoanMoney(1500) stores
             * 1500, a fractional amount cannot be represented, and the largest storable value is
             * 2147483647.
             */
            private int loanMoney;
            private String createTime;
            private String loanContent;
            private int userId;
            /**
             * Can differ from ApprovalInfo.loanId, since neither setter updates the other.
             */
            private int loanId;
            private String loanImages;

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

            public String getLoanImages() {
                return loanImages;
            }
        }

        /**
         * Holds the reim detail: an amount, a reimType text, content and an image string, plus ids
         * and a creation time.
         */
        public class ReimEntity {

            private String createTime;
            private String reimContent;
            private int reimId;
            private String reimImages;
            /**
             * A whole-number int like loanMoney; no sign check is made, so a negative amount is
             * stored as given.
             */
            private int reimMoney;
            /**
             * Free text rather than an enum or int code, so any string, including null, is
             * accepted.
             */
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
         * Contract detail describing two parties and the contract itself. The we side has a
         * company, user id and name, and the other side has a company and user id. It also holds a
         * contract number, name, money, sign date, content and images.
         */
        public class ContractEntity {

            private String contractContent;
            private int contractId;
            private String contractImages;
            /**
             * A whole-number int with the same range limit as the other money fields.
             */
            private int contractMoney;
            private String contractName;
            /**
             * Text, distinct from the int contractId; neither is derived from the other.
             */
            private String contractNo;
            private String createTime;
            private String otherCompany;
            /**
             * A String while weUserId is an int, so comparing the two sides' user ids needs an
             * explicit conversion, and a non-numeric value here is accepted.
             */
            private String otherUserId;
            /**
             * Raw text kept apart from createTime; no date parsing or ordering check is done.
             */
            private String signDate;
            private int userId;
            private String weCompany;
            private int weUserId;
            /**
             * Kept apart from any user profile object; nothing fills it from weUserId.
             */
            private String weUserName;

            public String getWeUserName() {
                return weUserName;
            }

            public void setWeUserName(String weUserName) {
                this.weUserName = weUserName;
            }

            /**
             * Returns the text exactly as set, or null if setSignDate was never called.
             */
            public String getSignDate() {
                return signDate;
            }

            public void setSignDate(String signDate) {
                this.signDate = signDate;
            }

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
         * One entry in the approvalUsers list: a user's status on this approval, a description,
         * timestamps and an embedded user profile. It has the same fields as CopyUsersEntity
         * except projectId, but the two are unrelated types, so one cannot be passed where the
         * other is expected.
         */
        public class ApprovalUsersEntity {

            /**
             * Stored as set, with no link to any CopyUsersEntity despite the name.
             */
            private int copyId;
            /**
             * A per-user int code, independent of ApprovalInfo.approvalStatus.
             */
            private int approvalStatus;
            private int approvaId;
            private String createTime;
            /**
             * An int code that is not interpreted anywhere in this class.
             */
            private int copyType;
            private String description;
            /**
             * Text like createTime; nothing updates it automatically when other setters run.
             */
            private String updateTime;
            /**
             * Null until setUser is called, so reading profile fields requires a null check.
             */
            private UserEntity user;
            /**
             * Separate from user.getUserId(); the two can disagree because no setter syncs them.
             */
            private int userId;

            public void setCopyId(int copyId) {
                this.copyId = copyId;
            }

            public void setApprovalStatus(int approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public void setApprovaId(int approvaId) {
                this.approvaId = approvaId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCopyType(int copyType) {
                this.copyType = copyType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Accepts only ApprovalUsersEntity.UserEntity, so a profile taken from a copy-user
             * entry will not compile here.
             */
            public void setUser(UserEntity user) {
                this.user = user;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }


            public int getCopyId() {
                return copyId;
            }

            public int getApprovalStatus() {
                return approvalStatus;
            }

            public int getApprovaId() {
                return approvaId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getCopyType() {
                return copyType;
            }

            public String getDescription() {
                return description;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public UserEntity getUser() {
                return user;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Profile of the user behind this entry. It is a distinct type from
             * CopyUsersEntity.UserEntity despite identical fields, so moving a profile between the
             * two lists means copying field by field. As an inner class it must be built through
             * an ApprovalUsersEntity instance.
             */
            public class UserEntity {

                private String authenStatus;
                private int completed;
                private String easeId;
                private int gender;
                private String headImage;
                private String idCardAImage;
                private String idCardBImage;
                private int isFriend;
                private int isRegist;
                private int jobStatus;
                private String jobType;
                private String loginPhone;
                private int loginPhoneType;
                /**
                 * Raw text with no parsing, like the other time fields.
                 */
                private String loginTime;
                private String phone;
                private String qrImage;
                private String realName;
                private String skillLevel;
                private int teamCount;
                /**
                 * Stored and returned as plain text with no transformation.
                 */
                private String token;
                private String useIntroduce;
                private int userId;
                private int userRole;
                private String wordExperie;
                private String wordSite;
                private int wordYear;
                private String workType;
                private String workVocation;
                private String wxOpenId;
                /**
                 * Held as a plain String like every other field, so getPassword returns exactly
                 * what was set.
                 */
                private String password;
                /**
                 * The profile's own createTime, separate from the createTime of the entry that
                 * contains it.
                 */
                private String createTime;

                public void setWordSite(String wordSite) {
                    this.wordSite = wordSite;
                }

                public void setJobStatus(int jobStatus) {
                    this.jobStatus = jobStatus;
                }

                public void setAuthenStatus(String authenStatus) {
                    this.authenStatus = authenStatus;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setWxOpenId(String wxOpenId) {
                    this.wxOpenId = wxOpenId;
                }

                public void setTeamCount(int teamCount) {
                    this.teamCount = teamCount;
                }

                public void setUseIntroduce(String useIntroduce) {
                    this.useIntroduce = useIntroduce;
                }

                public void setLoginPhoneType(int loginPhoneType) {
                    this.loginPhoneType = loginPhoneType;
                }

                public void setSkillLevel(String skillLevel) {
                    this.skillLevel = skillLevel;
                }

                public void setEaseId(String easeId) {
                    this.easeId = easeId;
                }


                public void setLoginTime(String loginTime) {
                    this.loginTime = loginTime;
                }

                public void setIdCardAImage(String idCardAImage) {
                    this.idCardAImage = idCardAImage;
                }

                public void setWordYear(int wordYear) {
                    this.wordYear = wordYear;
                }

                public void setIsFriend(int isFriend) {
                    this.isFriend = isFriend;
                }

                public void setQrImage(String qrImage) {
                    this.qrImage = qrImage;
                }

                public void setJobType(String jobType) {
                    this.jobType = jobType;
                }

                public void setWorkVocation(String workVocation) {
                    this.workVocation = workVocation;
                }

                public void setIdCardBImage(String idCardBImage) {
                    this.idCardBImage = idCardBImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public void setCompleted(int completed) {
                    this.completed = completed;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }


                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setIsRegist(int isRegist) {
                    this.isRegist = isRegist;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setWorkType(String workType) {
                    this.workType = workType;
                }

                public void setLoginPhone(String loginPhone) {
                    this.loginPhone = loginPhone;
                }

                public void setUserRole(int userRole) {
                    this.userRole = userRole;
                }

                public void setWordExperie(String wordExperie) {
                    this.wordExperie = wordExperie;
                }


                /**
                 * No hashing or checking happens here; the value, null included, is stored
                 * unchanged.
                 */
                public void setPassword(String password) {
                    this.password = password;
                }

                public String getPassword() {
                    return password;
                }

                public String getWordSite() {
                    return wordSite;
                }

                public int getJobStatus() {
                    return jobStatus;
                }

                public String getAuthenStatus() {
                    return authenStatus;
                }

                public int getGender() {
                    return gender;
                }

                public String getWxOpenId() {
                    return wxOpenId;
                }

                public int getTeamCount() {
                    return teamCount;
                }

                public String getUseIntroduce() {
                    return useIntroduce;
                }

                public int getLoginPhoneType() {
                    return loginPhoneType;
                }

                public String getSkillLevel() {
                    return skillLevel;
                }

                public String getEaseId() {
                    return easeId;
                }

                public String getLoginTime() {
                    return loginTime;
                }

                public String getIdCardAImage() {
                    return idCardAImage;
                }

                public int getWordYear() {
                    return wordYear;
                }

                public int getIsFriend() {
                    return isFriend;
                }

                public String getQrImage() {
                    return qrImage;
                }

                public String getJobType() {
                    return jobType;
                }

                public String getWorkVocation() {
                    return workVocation;
                }

                public String getIdCardBImage() {
                    return idCardBImage;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public int getCompleted() {
                    return completed;
                }

                public int getUserId() {
                    return userId;
                }

                public String getToken() {
                    return token;
                }

                public String getRealName() {
                    return realName;
                }

                public String getPhone() {
                    return phone;
                }

                public int getIsRegist() {
                    return isRegist;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getWorkType() {
                    return workType;
                }

                public String getLoginPhone() {
                    return loginPhone;
                }

                public int getUserRole() {
                    return userRole;
                }

                public String getWordExperie() {
                    return wordExperie;
                }
            }
        }

        /**
         * Leave detail with start and end times, a day count, a type, content and images.
         */
        public class LeaveEntity {

            private String leImages;
            private String leContent;
            private String createTime;
            private int leaveId;
            /**
             * Start and end are raw text, and nothing checks that the end follows the start.
             */
            private String leStartTime;
            /**
             * Stored as given rather than computed from leStartTime and leEndTime. For example,
             * with a start and end two days apart, leDays still holds 3 if 3 is what was set.
             */
            private int leDays;
            private int userId;
            private String leEndTime;
            /**
             * Free text like reimType; any string or null is accepted.
             */
            private String leavelType;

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

            public void setLeStartTime(String leStartTime) {
                this.leStartTime = leStartTime;
            }

            public void setLeDays(int leDays) {
                this.leDays = leDays;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setLeEndTime(String leEndTime) {
                this.leEndTime = leEndTime;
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

            public String getLeStartTime() {
                return leStartTime;
            }

            public int getLeDays() {
                return leDays;
            }

            public int getUserId() {
                return userId;
            }

            public String getLeEndTime() {
                return leEndTime;
            }

            public String getLeavelType() {
                return leavelType;
            }
        }

        /**
         * One entry in the copyUsers list, with the same fields as ApprovalUsersEntity plus
         * projectId and its own separate UserEntity type.
         */
        public class CopyUsersEntity {

            private int copyId;
            private int approvalStatus;
            private int approvaId;
            private String createTime;
            private int copyType;
            private String description;
            private String updateTime;
            /**
             * Refers to CopyUsersEntity.UserEntity, not the profile type used by
             * ApprovalUsersEntity.
             */
            private UserEntity user;
            private int userId;
            /**
             * Set independently of ApprovalInfo.projectId; nothing checks that the two match.
             */
            private int projectId;

            public void setCopyId(int copyId) {
                this.copyId = copyId;
            }

            public void setApprovalStatus(int approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public void setApprovaId(int approvaId) {
                this.approvaId = approvaId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCopyType(int copyType) {
                this.copyType = copyType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Accepts only CopyUsersEntity.UserEntity, so a profile taken from an approval-user
             * entry will not compile here.
             */
            public void setUser(UserEntity user) {
                this.user = user;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }


            public int getCopyId() {
                return copyId;
            }

            public int getApprovalStatus() {
                return approvalStatus;
            }

            public int getApprovaId() {
                return approvaId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getCopyType() {
                return copyType;
            }

            public String getDescription() {
                return description;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public UserEntity getUser() {
                return user;
            }

            public int getUserId() {
                return userId;
            }

            public int getProjectId() {
                return projectId;
            }

            /**
             * Field-for-field duplicate of ApprovalUsersEntity.UserEntity but a separate class. A
             * change to one declaration is not reflected in the other, so both must be edited
             * together to stay alike. Building one requires a CopyUsersEntity instance.
             */
            public class UserEntity {

                private String authenStatus;
                private int completed;
                private String easeId;
                private int gender;
                private String headImage;
                private String idCardAImage;
                private String idCardBImage;
                private int isFriend;
                private int isRegist;
                private int jobStatus;
                private String jobType;
                private String loginPhone;
                private int loginPhoneType;
                private String loginTime;
                private String phone;
                private String qrImage;
                private String realName;
                private String skillLevel;
                private int teamCount;
                private String token;
                private String useIntroduce;
                /**
                 * May differ from the enclosing entry's userId, since no setter keeps them in
                 * step.
                 */
                private int userId;
                private int userRole;
                private String wordExperie;
                private String wordSite;
                private int wordYear;
                private String workType;
                private String workVocation;
                private String wxOpenId;
                /**
                 * A plain String holding whatever setPassword last received, with no
                 * transformation.
                 */
                private String password;
                private String createTime;

                public void setWordSite(String wordSite) {
                    this.wordSite = wordSite;
                }

                public void setJobStatus(int jobStatus) {
                    this.jobStatus = jobStatus;
                }

                public void setAuthenStatus(String authenStatus) {
                    this.authenStatus = authenStatus;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setWxOpenId(String wxOpenId) {
                    this.wxOpenId = wxOpenId;
                }

                public void setTeamCount(int teamCount) {
                    this.teamCount = teamCount;
                }

                public void setUseIntroduce(String useIntroduce) {
                    this.useIntroduce = useIntroduce;
                }

                public void setLoginPhoneType(int loginPhoneType) {
                    this.loginPhoneType = loginPhoneType;
                }

                public void setSkillLevel(String skillLevel) {
                    this.skillLevel = skillLevel;
                }

                public void setEaseId(String easeId) {
                    this.easeId = easeId;
                }


                public void setLoginTime(String loginTime) {
                    this.loginTime = loginTime;
                }

                public void setIdCardAImage(String idCardAImage) {
                    this.idCardAImage = idCardAImage;
                }

                public void setWordYear(int wordYear) {
                    this.wordYear = wordYear;
                }

                public void setIsFriend(int isFriend) {
                    this.isFriend = isFriend;
                }

                public void setQrImage(String qrImage) {
                    this.qrImage = qrImage;
                }

                public void setJobType(String jobType) {
                    this.jobType = jobType;
                }

                public void setWorkVocation(String workVocation) {
                    this.workVocation = workVocation;
                }

                public void setIdCardBImage(String idCardBImage) {
                    this.idCardBImage = idCardBImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public void setCompleted(int completed) {
                    this.completed = completed;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }


                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setIsRegist(int isRegist) {
                    this.isRegist = isRegist;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setWorkType(String workType) {
                    this.workType = workType;
                }

                public void setLoginPhone(String loginPhone) {
                    this.loginPhone = loginPhone;
                }

                public void setUserRole(int userRole) {
                    this.userRole = userRole;
                }

                public void setWordExperie(String wordExperie) {
                    this.wordExperie = wordExperie;
                }


                /**
                 * Stores the value unchanged, null included, just as the approval-user profile
                 * does.
                 */
                public void setPassword(String password) {
                    this.password = password;
                }

                public String getPassword() {
                    return password;
                }

                public String getWordSite() {
                    return wordSite;
                }

                public int getJobStatus() {
                    return jobStatus;
                }

                public String getAuthenStatus() {
                    return authenStatus;
                }

                public int getGender() {
                    return gender;
                }

                public String getWxOpenId() {
                    return wxOpenId;
                }

                public int getTeamCount() {
                    return teamCount;
                }

                public String getUseIntroduce() {
                    return useIntroduce;
                }

                public int getLoginPhoneType() {
                    return loginPhoneType;
                }

                public String getSkillLevel() {
                    return skillLevel;
                }

                public String getEaseId() {
                    return easeId;
                }

                public String getLoginTime() {
                    return loginTime;
                }

                public String getIdCardAImage() {
                    return idCardAImage;
                }

                public int getWordYear() {
                    return wordYear;
                }

                public int getIsFriend() {
                    return isFriend;
                }

                public String getQrImage() {
                    return qrImage;
                }

                public String getJobType() {
                    return jobType;
                }

                public String getWorkVocation() {
                    return workVocation;
                }

                public String getIdCardBImage() {
                    return idCardBImage;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public int getCompleted() {
                    return completed;
                }

                public int getUserId() {
                    return userId;
                }

                public String getToken() {
                    return token;
                }

                public String getRealName() {
                    return realName;
                }

                public String getPhone() {
                    return phone;
                }

                public int getIsRegist() {
                    return isRegist;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getWorkType() {
                    return workType;
                }

                public String getLoginPhone() {
                    return loginPhone;
                }

                public int getUserRole() {
                    return userRole;
                }

                /**
                 * Like every accessor here, returns the field as stored, or null if it was never
                 * set.
                 */
                public String getWordExperie() {
                    return wordExperie;
                }
            }
        }
    }
}
