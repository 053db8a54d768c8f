package ycyh.com.driver.bean;

import java.util.List;

/**
 * First level of the three-level picker read from the asset province.json (in
 * AuthenticationInformationActivity: vehicle kind, then type, then size). Gson reads one element
 * of the file's top array: {"name": "...", "city": [{"name": "...", "area": ["...", ...]}, ...]};
 * "area" may be missing or empty. The picker shows getPickerViewText(), which is the name;
 * toString() gives the same text.
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }

    /**
     * Second level: a name and its third-level choices.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
