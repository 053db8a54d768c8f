/*
 * Holds one promotion record linking a promoter to an invitee: ids and mobiles, an avatar, numeric
 * type and status codes, two times kept as text, and a whole-number money amount. No value is
 * computed or checked, so each getter returns what its setter last stored, or the Java default
 * (null for strings, 0 for ints) if it was never set.
 */
package ycyh.com.driver.bean;

public class AnnualMoneyBean {

    /**
     * "avatar",
     * "createTime",
     * "finishTime",
     * "inviteeId",
     * "inviteeMobile",
     * "inviteeStatus",
     * "inviteeType",
     * "money",
     * "piId",
     * "promoterId",
     * "promoterMobile"
     */

    private String avatar;
    /**
     * These field names spell the quoted keys in the block above one for one, so renaming a field
     * makes it differ from that list.
     */
    private String piId;
    private String promoterId;
    private String promoterMobile;
    private String inviteeId;
    /**
     * inviteeType and inviteeStatus are bare int codes; nothing here limits their range, and an
     * unset code reads as 0.
     */
    private int inviteeType;
    private String inviteeMobile;
    private int inviteeStatus;
    /**
     * createTime and finishTime stay as Strings, so no date parsing or format check happens in
     * this class.
     */
    private String createTime;
    private String finishTime;
    /**
     * money is an int, so it holds whole units only; a fractional amount cannot be stored, and
     * setMoney does no range check.
     */
    private int money;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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
