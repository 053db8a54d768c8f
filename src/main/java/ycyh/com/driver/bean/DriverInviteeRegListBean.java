package ycyh.com.driver.bean;

/**
 * The data of celebrate/getInviteeRegistList: a list of DataBean (the presenters read only that).
 */
public class DriverInviteeRegListBean {

    /**
     * One person the driver invited: phone, avatar address, progress step (status, a number the
     * adapters turn into the register / first order / reward stage and the reward amount) and
     * type (a number: 1 = a user, anything else a driver).
     */
    public static class DataBean {

        private String inviteeMobile;
        private String avatar;
        private int status;
        private int type;

        public String getInviteeMobile() {
            return inviteeMobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
