package ycyh.com.driver.bean;

/**
 * One row of a one-level option picker (the energy types in AuthenticationInformationActivity):
 * the picker shows getPickerViewText(), which is the name. toString() gives the same text for a
 * picker that shows items by toString().
 */
public class ProvinceBean {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getOthers() {
        return others;
    }

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }
}
