package ycyh.com.driver.bean;

import java.util.List;

/**
 * Reply of celebrate/getInviteeRegistList. The presenters read only the data array, as a list of
 * DataBean.
 */
public class DriverInviteeRegListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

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
