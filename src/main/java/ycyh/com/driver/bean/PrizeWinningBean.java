package ycyh.com.driver.bean;

import java.util.List;

/**
 * Reply of celebrate/getPageList and promoter/getPageList (the prize ticker). The presenters read
 * only the data array, as a list of DataBean.
 */
public class PrizeWinningBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One winner: phone, avatar address and the amount won (invitationMoney in the driver
     * campaign, totalMoney in the promoter one).
     */
    public static class DataBean {

        private String mobile;
        private String driverAvatar;
        private String invitationMoney;
        private String totalMoney;

        public String getMobile() {
            return mobile;
        }

        public String getDriverAvatar() {
            return driverAvatar;
        }

        public String getInvitationMoney() {
            return invitationMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
