/*
 * Wraps one int that the constructor sets and that setNotice may later replace.
 */
package ycyh.com.driver.bean;

/**
 * 通知Bean
 */

public class Notice {
    private int notice;

    public Notice(int notice) {
        this.notice = notice;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }
}
