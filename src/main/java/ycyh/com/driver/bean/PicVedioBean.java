package ycyh.com.driver.bean;

/**
 * A picture or video attached to an order by the shipper; urlType "1" means video.
 */
public class PicVedioBean {

    private String url;
    private String urlType;

    public String getUrl() {
        return url;
    }

    public String getUrlType() {
        return urlType;
    }
}
