/*
 * Describes one invitation record: the invitee's id, type, mobile and status, the promoter's id
 * and mobile, a piId, start and finish times, a reward amount and an avatar. Each accessor pair
 * only stores and returns its field. inviteeType, inviteeStatus and money are ints that default to
 * 0, while every other field is a String that stays null until set.
 */
package ycyh.com.driver.bean;

public class PromoterRecordBean {
    /**
     * inviteeType : 邀请的是什么人类型
     * createTime : 邀请时间
     * finishTime : 注册成功时间
     * money : 奖励金额
     */

        private String inviteeId;
        private int inviteeType;
        private String inviteeMobile;
        private int inviteeStatus;
        private String createTime;
        private String finishTime;
        /**
         * Because money is an int, it holds whole amounts only; a reward with a fractional part
         * cannot be represented.
         */
        private int money;
        private String piId;
        private String promoterId;
        private String promoterMobile;

    /**
     * These accessors come before the avatar field they use; Java resolves fields regardless of
     * declaration order, so this placement changes nothing.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private String avatar;

    public String getPiId() {
        return piId;
    }

    public void setPiId(String piId) {
        this.piId = piId;
    }

    public String getPromoterId() {
        return promoterId;
    }

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }

    public String getPromoterMobile() {
        return promoterMobile;
    }

    public void setPromoterMobile(String promoterMobile) {
        this.promoterMobile = promoterMobile;
    }

    public String getInviteeId() {
        return inviteeId;
    }

    public void setInviteeId(String inviteeId) {
        this.inviteeId = inviteeId;
    }

    public int getInviteeType() {
        return inviteeType;
    }

    public void setInviteeType(int inviteeType) {
        this.inviteeType = inviteeType;
    }

    public String getInviteeMobile() {
        return inviteeMobile;
    }

    public void setInviteeMobile(String inviteeMobile) {
        this.inviteeMobile = inviteeMobile;
    }

    public int getInviteeStatus() {
        return inviteeStatus;
    }

    public void setInviteeStatus(int inviteeStatus) {
        this.inviteeStatus = inviteeStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
