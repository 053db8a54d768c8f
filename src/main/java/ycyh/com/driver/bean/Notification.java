package ycyh.com.driver.bean;

import java.io.Serializable;

/**
 * One message (driver, system, finance or notice list). creatTime is ms text; messageUrl, when set
 * and not "/", is a page to open; messagePhoto an image address. Serializable: passed whole as the
 * "msg" extra to MessageDtlActivity.
 */
public class Notification implements Serializable {

    private String messageId;
    private String title;
    private String content;
    private String creatTime;
    private String messageUrl;
    private String messagePhoto;
    private String messageType;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public String getMessagePhoto() {
        return messagePhoto;
    }

    public String getMessageType() {
        return messageType;
    }
}
