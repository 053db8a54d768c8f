/*
 * Models a three-level tree of car type, its models, and each model's extra demands, with
 * CarTypeBean holding a type label plus a list of CarModelListBean, and each model holding a list
 * of ExtDemandListBean. Unlike CarType, the model values are typed numbers, so they need no
 * parsing but also cannot hold text. Both lists start as null and are stored as the very objects
 * passed in, so callers should null-check before iterating.
 */
package ycyh.com.driver.bean;

import java.util.List;

public class CarTypeBean {

    /**
     * "carType": 车型
     */

    private String carType;
    /**
     * Null until setCarModelList is called; the getter hands back the same list object, so changes
     * made through it are seen here too.
     */
    private List<CarModelListBean> carModelList;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public List<CarModelListBean> getCarModelList() {
        return carModelList;
    }

    public void setCarModelList(List<CarModelListBean> carModelList) {
        this.carModelList = carModelList;
    }

    /**
     * Same keys as CarType, but the numeric values are ints here (cmId a long). Sizes, weight, volume and prices
     * cannot carry fractions; only timePrice is a double.
     */
    public static class CarModelListBean {
        /**
         * "cmId"
         * "modelName"
         * "modelPhoto"
         * "backColor" 车型后背景色
         * "carWeight"//载货重量-kg,
         * "carLong"//长,
         * "carWidth"//宽,
         * "carHigh"//高,
         * "carVolume"//车厢体积-立方米,
         * "initMoney"//起步价,
         * "initKm"//起步价包含公里数,
         * "kmPrice"//超出部分公里价,
         * "timeFree"//时间免费,
         * "timePrice"//超时按分钟,
         * "extDemandList"//拓展需求
         */
        private long cmId;
        /**
         * cmId is a long and reads as 0 when unset, which a caller cannot tell apart from a real
         * id of 0.
         */
        private String modelName;
        private String modelPhoto;
        private int carWeight;
        private int carLong;
        private int carWidth;
        private int carHigh;
        private int carVolume;
        private int initMoney;
        private int initKm;
        private int kmPrice;
        /**
         * backColor is kept as raw text; no colour parsing or format check is done here.
         */
        private String backColor;
        /**
         * Per the key list, timeFree is the free time and timePrice the per-minute rate for time
         * beyond it; no overtime charge is computed in this class.
         */
        private int timeFree;
        private double timePrice;
        /**
         * Null until setExtDemandList is called, and stored by reference like carModelList.
         */
        private List<ExtDemandListBean> extDemandList;

        public long getCmId() {
            return cmId;
        }

        public void setCmId(long cmId) {
            this.cmId = cmId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelPhoto() {
            return modelPhoto;
        }

        public void setModelPhoto(String modelPhoto) {
            this.modelPhoto = modelPhoto;
        }

        public int getCarWeight() {
            return carWeight;
        }

        public void setCarWeight(int carWeight) {
            this.carWeight = carWeight;
        }

        public int getCarLong() {
            return carLong;
        }

        public void setCarLong(int carLong) {
            this.carLong = carLong;
        }

        public int getCarWidth() {
            return carWidth;
        }

        public void setCarWidth(int carWidth) {
            this.carWidth = carWidth;
        }

        public int getCarHigh() {
            return carHigh;
        }

        public void setCarHigh(int carHigh) {
            this.carHigh = carHigh;
        }

        public int getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(int carVolume) {
            this.carVolume = carVolume;
        }

        public int getInitMoney() {
            return initMoney;
        }

        public void setInitMoney(int initMoney) {
            this.initMoney = initMoney;
        }

        public int getInitKm() {
            return initKm;
        }

        public void setInitKm(int initKm) {
            this.initKm = initKm;
        }

        public int getKmPrice() {
            return kmPrice;
        }

        public void setKmPrice(int kmPrice) {
            this.kmPrice = kmPrice;
        }

        public String getBackColor() {
            return backColor;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }

        public int getTimeFree() {
            return timeFree;
        }

        public void setTimeFree(int timeFree) {
            this.timeFree = timeFree;
        }

        public double getTimePrice() {
            return timePrice;
        }

        public void setTimePrice(double timePrice) {
            this.timePrice = timePrice;
        }

        public List<ExtDemandListBean> getExtDemandList() {
            return extDemandList;
        }

        public void setExtDemandList(List<ExtDemandListBean> extDemandList) {
            this.extDemandList = extDemandList;
        }

        /**
         * One optional extra service a model can offer, with an id, name, description, an int type
         * code and an int parameter; it holds data only.
         */
        public static class ExtDemandListBean {
            /**
             * "edId",
             * "demandName"//拓展需求名称
             * "demandContent"//描述
             * "demandType",
             * "demandParam"//用于计算费用
             */
            private int edId;

            /**
             * edId is an int even though the owning model's cmId is a long.
             */
            private String demandName;
            private String demandContent;
            /**
             * demandType is a bare int code whose values are not limited here.
             */
            private int demandType;
            /**
             * Per the key list, demandParam feeds a fee calculation; as an int it carries whole
             * numbers only, and no fee is computed in this class.
             */
            private int demandParam;

            public int getEdId() {
                return edId;
            }

            public void setEdId(int edId) {
                this.edId = edId;
            }

            public String getDemandName() {
                return demandName;
            }

            public void setDemandName(String demandName) {
                this.demandName = demandName;
            }

            public String getDemandContent() {
                return demandContent;
            }

            public void setDemandContent(String demandContent) {
                this.demandContent = demandContent;
            }

            public int getDemandType() {
                return demandType;
            }

            public void setDemandType(int demandType) {
                this.demandType = demandType;
            }

            public int getDemandParam() {
                return demandParam;
            }

            public void setDemandParam(int demandParam) {
                this.demandParam = demandParam;
            }
        }
    }
}
