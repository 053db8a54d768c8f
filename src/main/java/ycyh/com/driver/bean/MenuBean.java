package ycyh.com.driver.bean;

/**
 * One entry of the server-side "me" menu: title, icon address and the page it opens.
 */
public class MenuBean {

    private String name;
    private String pic;
    private String url;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
