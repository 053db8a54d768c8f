package ycyh.com.driver.bean;

/**
 * One home-page banner: its picture and the page it opens.
 */
public class Rows {

    private String bannerPicture;
    private String bannerUrl;

    public String getBannerPicture() {
        return bannerPicture;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
