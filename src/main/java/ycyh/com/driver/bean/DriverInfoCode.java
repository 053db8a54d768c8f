package ycyh.com.driver.bean;

/**
 * Reply envelope passed to DriverAllInfoPresenter.DriverInfoResult.onGetDriverInfoCodeSucceed: the
 * reply code and its data text. No caller reads its members.
 */
public class DriverInfoCode {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
