package ycyh.com.driver.bean;

/**
 * A team driver as the leader sees him when assigning an order (order/leaderOrderStatus and the
 * driver/list search). driverStatus is a number: 0 resting, 1 waiting, 2 working. Coordinates and
 * sendTime (ms) are text; refuseStatus "0" means the assigned driver has not answered yet.
 */
public class OrderLocationDriver {

    private String driverId;
    private String driverName;
    private String platenum;
    private String mobile;
    private String modelName;
    private String tadayOrder;
    private String distance;
    private String driverLng;
    private String driverLat;
    private String startLng;
    private String startLat;
    private String sendTime;
    private String refuseStatus;
    private int driverStatus;

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getPlatenum() {
        return platenum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModelName() {
        return modelName;
    }

    public String getTadayOrder() {
        return tadayOrder;
    }

    public String getDistance() {
        return distance;
    }

    public String getDriverLng() {
        return driverLng;
    }

    public String getDriverLat() {
        return driverLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getRefuseStatus() {
        return refuseStatus;
    }

    public int getDriverStatus() {
        return driverStatus;
    }
}
