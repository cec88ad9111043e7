/*
 * Wraps one record of ten text fields, each with a getter and setter, alongside what BaseModel
 * contributes. HuangLi is a non-static inner class, so an instance needs an enclosing HuangLiBean
 * to be created. No field is parsed or checked, so each holds whatever string was set, or null.
 */
package com.xx.tools.mobel;

public class HuangLiBean extends BaseModel {

    /**
     * A single record rather than a list; getData returns null until setData is called.
     */
    private HuangLi data;

    public HuangLi getData() {
        return data;
    }

    public void setData(HuangLi data) {
        this.data = data;
    }

    public class HuangLi {
        private  String  yi;     //宜
        private  String  yinli;
        private  String  wuxing;
        private  String  jishen;
        private  String  yangli;
        /**
         * Even the id is a String, so it compares as text: "07" and "7" are different ids here.
         */
        private  String  id;
        private  String  baiji;
        private  String  chongsha;
        private  String  xiongshen;
        private  String  ji;


        /**
         * Setters and getters are plain field copies with no trimming, so an empty string and null
         * stay distinct.
         */
        public void setYi(String yi) {
            this.yi = yi;
        }

        public void setYinli(String yinli) {
            this.yinli = yinli;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public void setJishen(String jishen) {
            this.jishen = jishen;
        }

        public void setYangli(String yangli) {
            this.yangli = yangli;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBaiji(String baiji) {
            this.baiji = baiji;
        }

        public void setChongsha(String chongsha) {
            this.chongsha = chongsha;
        }

        public void setXiongshen(String xiongshen) {
            this.xiongshen = xiongshen;
        }

        public void setJi(String ji) {
            this.ji = ji;
        }

        public String getYi() {
            return yi;
        }

        public String getYinli() {
            return yinli;
        }

        public String getWuxing() {
            return wuxing;
        }

        public String getJishen() {
            return jishen;
        }

        public String getYangli() {
            return yangli;
        }

        public String getId() {
            return id;
        }

        public String getBaiji() {
            return baiji;
        }

        public String getChongsha() {
            return chongsha;
        }

        public String getXiongshen() {
            return xiongshen;
        }

        public String getJi() {
            return ji;
        }
    }


}
