/*
 * Holds a list of instrument summaries, each with the same fourteen fields as
 * InstrInfoBean.InstrInfo but without check records or an exit note. InstrListBean wraps the list,
 * and InstrList is a non-static inner class with a getter and setter per field. InstrList does not
 * implement Serializable, so passing an entry to ObjectOutputStream throws
 * NotSerializableException.
 */
package com.xx.tools.mobel;

import java.util.List;

public class InstrListBean  extends BaseModel {

    /**
     * Null until setData runs; getData returns the stored list itself.
     */
    private List<InstrList> data;

    public List<InstrList> getData() {
        return data;
    }

    public void setData(List<InstrList> data) {
        this.data = data;
    }

    /**
     * A field added here that should also appear in the detail record has to be added to InstrInfo
     * separately, since the two share no supertype.
     */
    public class InstrList {
        private int instrumentId; //"工具id",
        private int projectId; //"项目id",
        private String insName;// "仪器1",   名称
        /**
         * A single String; no splitting or checks happen here.
         */
        private String images;//      仪器图片
        private String insModel; //  "型号1",    型号
        private String insNumber;//  "X-1-1",    编号
        /**
         * Times stay as text, so sorting entries by nextCheckTime compares strings unless the
         * caller parses them.
         */
        private String inTime;//   进场时间
        private String outTime;//  出场时间
        private String note;// "但是大大",    备注
        /**
         * An int flag; unset entries read as 0, the first listed value.
         */
        private int isEx;//  "是否出场 0 否 1是",
        private String nextCheckTime;//  下次检验时间
        /**
         * Same default as isEx: 0 when unset, the first listed state.
         */
        private int insStatus;////     状态 0 正常 1 异常
        private int userId;//    创建人  userid
        private String createTime;//   创建时间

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
    }



}
