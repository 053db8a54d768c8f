package ycyh.com.driver.bean;

import java.util.List;

/**
 * Reply of tender/getTenderOrderDetail: one tender transport order with its start point and drop-
 * off points. toStatus "1".."6"; arriveStatus "0" not at the start, "1" arrived, "2" loaded; times
 * are ms text; totalTime is minutes as integer text; price is text shown as it comes.
 */
public class TenderOrderDetail {

    private String toId;
    private String toStatus;
    private String arriveStatus;
    private String remark;
    private String confirmTime;
    private String createTime;
    private String arriveTime;
    private String totalTime;
    private String startAddr;
    private String startAddrDetail;
    private String startName;
    private String startMobile;
    private String startLng;
    private String startLat;
    private String price;
    private String unit;
    private List<RunPic> startPhotoList;
    private List<DestinationOrder> destinationOrderList;

    public String getToId() {
        return toId;
    }

    public String getToStatus() {
        return toStatus;
    }

    public String getArriveStatus() {
        return arriveStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getStartAddrDetail() {
        return startAddrDetail;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartMobile() {
        return startMobile;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public List<RunPic> getStartPhotoList() {
        return startPhotoList;
    }

    public List<DestinationOrder> getDestinationOrderList() {
        return destinationOrderList;
    }

    /**
     * One drop-off point of the tender order: its id (for the arrive / unload calls), state ("0"
     * not reached, "1" arrived, "2" unloaded), address, position (text), receiver, arrival time
     * (ms text) and the goods photos taken there.
     */
    public static class DestinationOrder {

        private String doId;
        private String destinationStatus;
        private String destinationAddr;
        private String destinationAddrDetail;
        private String destinationLng;
        private String destinationLat;
        private String receiptName;
        private String receiptMobile;
        private String arriveTime;
        private List<RunPic> photoUrlList;

        public String getDoId() {
            return doId;
        }

        public String getDestinationStatus() {
            return destinationStatus;
        }

        public String getDestinationAddr() {
            return destinationAddr;
        }

        public String getDestinationAddrDetail() {
            return destinationAddrDetail;
        }

        public String getDestinationLng() {
            return destinationLng;
        }

        public String getDestinationLat() {
            return destinationLat;
        }

        public String getReceiptName() {
            return receiptName;
        }

        public String getReceiptMobile() {
            return receiptMobile;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public List<RunPic> getPhotoUrlList() {
            return photoUrlList;
        }
    }
}
