/*
 * Holds the full record of one instrument: its identity, in and out times, status, next check
 * time, an exit note and a list of check records. InstrInfoBean wraps a single InstrInfo, and
 * InstrInfo owns a list of Checks, each naming its instrument by instrumentId. InstrInfo repeats
 * the fourteen fields of InstrListBean.InstrList and adds checks and exNote, but the two are
 * unrelated types, so turning a list entry into this detail means copying field by field. All
 * three classes implement Serializable and the inner two are non-static, so serializing a Checks
 * also writes its InstrInfo and the outer bean.
 */
package com.xx.tools.mobel;

import java.io.Serializable;
import java.util.List;

public class InstrInfoBean extends BaseModel implements Serializable {



    /**
     * A single record; null until setData runs.
     */
    private InstrInfo data;

    public InstrInfo getData() {
        return data;
    }

    public void setData(InstrInfo data) {
        this.data = data;
    }

    public class InstrInfo implements Serializable {
        private int instrumentId; //"工具id",
        private int projectId; //"项目id",
        private String insName;// "仪器1",   名称-
        /**
         * One String for the images; this class does not split or validate it.
         */
        private String images;//      仪器图片
        private String insModel; //  "型号1",    型号-
        private String insNumber;//  "X-1-1",    编号-
        /**
         * inTime and outTime are unparsed strings; nothing here requires outTime to be set when
         * isEx is 1, or to follow inTime.
         */
        private String inTime;//   进场时间-
        private String outTime;//  出场时间-
        private String note;// "但是大大",    备注
        /**
         * isEx and insStatus are ints that default to 0 when unset, which is the first listed
         * value of each.
         */
        private int isEx;//  "是否出场 0 否 1是",-
        /**
         * Stored separately from the nextCheckTime in each Checks entry; nothing here updates one
         * from the other.
         */
        private String nextCheckTime;//  下次检验时间-
        private int insStatus;////     状态 0 正常 1 异常-
        private int userId;//    创建人  userid-
        private String createTime;//   创建时间-
        /**
         * Null until setChecks runs, and getChecks returns that same list, so an empty list and a
         * missing one are different states for callers.
         */
        private List<Checks> checks;// 检验记录
        //  退场说明内容
        private  String  exNote;




        public String getExNote() {
            return exNote;
        }

        /**
         * Set only through setExNote and not linked to isEx, so exNote may be set while isEx is 0.
         */
        public void setExNote(String exNote) {
            this.exNote = exNote;
        }

        public List<Checks> getChecks() {
            return checks;
        }

        public void setChecks(List<Checks> checks) {
            this.checks = checks;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setInsName(String insName) {
            this.insName = insName;
        }

        public void setInstrumentId(int instrumentId) {
            this.instrumentId = instrumentId;
        }

        public void setInsNumber(String insNumber) {
            this.insNumber = insNumber;
        }

        public void setInsModel(String insModel) {
            this.insModel = insModel;
        }

        public void setIsEx(int isEx) {
            this.isEx = isEx;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setNextCheckTime(String nextCheckTime) {
            this.nextCheckTime = nextCheckTime;
        }

        public void setInsStatus(int insStatus) {
            this.insStatus = insStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getNote() {
            return note;
        }

        public String getImages() {
            return images;
        }

        public String getInsName() {
            return insName;
        }

        public int getInstrumentId() {
            return instrumentId;
        }

        public String getInsNumber() {
            return insNumber;
        }

        public String getInsModel() {
            return insModel;
        }

        public int getIsEx() {
            return isEx;
        }

        public int getUserId() {
            return userId;
        }

        public String getInTime() {
            return inTime;
        }

        public String getNextCheckTime() {
            return nextCheckTime;
        }

        public int getInsStatus() {
            return insStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getOutTime() {
            return outTime;
        }


        /**
         * Non-static inner class: creating a Checks needs an existing InstrInfo, as in info.new
         * Checks().
         */
        public class Checks implements Serializable {
             /**
              * icheckId identifies this check, while instrumentId points to the instrument it
              * belongs to; the class does not check that instrumentId equals the enclosing
              * InstrInfo's.
              */
             private int icheckId;  // "工具检验id",
             private int instrumentId;//     "工具id",
             /**
              * An int with no listed values; an unset result reads as 0.
              */
             private  int checkResult; //  "检验结果",
             private String checkImages; // "检验图片2",
             private String checkDescribe; //    "检验项目描述",
             /**
              * Stored as given; it is not looked up from userId.
              */
             private String realName; //  "张三",
             private int projectId;//": "5",
             private int userId;//    "记录人  userid",
             /**
              * nextCheckTime and createTime are plain strings and are never parsed here.
              */
             private String nextCheckTime;
             private String createTime;

            public void setNextCheckTime(String nextCheckTime) {
                this.nextCheckTime = nextCheckTime;
            }

            public void setIcheckId(int icheckId) {
                this.icheckId = icheckId;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setCheckImages(String checkImages) {
                this.checkImages = checkImages;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setInstrumentId(int instrumentId) {
                this.instrumentId = instrumentId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setCheckResult(int checkResult) {
                this.checkResult = checkResult;
            }

            public void setCheckDescribe(String checkDescribe) {
                this.checkDescribe = checkDescribe;
            }

            public String getNextCheckTime() {
                return nextCheckTime;
            }

            public int getIcheckId() {
                return icheckId;
            }

            public String getRealName() {
                return realName;
            }

            public String getCheckImages() {
                return checkImages;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getInstrumentId() {
                return instrumentId;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getUserId() {
                return userId;
            }

            public int getCheckResult() {
                return checkResult;
            }

            public String getCheckDescribe() {
                return checkDescribe;
            }
        }

    }






}
