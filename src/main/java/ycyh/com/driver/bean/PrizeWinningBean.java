package ycyh.com.driver.bean;

/**
 * The data of celebrate/getPageList and promoter/getPageList (the prize ticker): a list of
 * DataBean (the presenters read only that).
 */
public class PrizeWinningBean {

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
