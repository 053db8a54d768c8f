package ycyh.com.driver.bean;

/**
 * A goods photo uploaded during a running order: its id (to delete it) and address.
 */
public class RunPic {

    private String pictureId;
    private String pictureUrl;

    public String getPictureId() {
        return pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
