package ycyh.com.driver.bean;

import android.widget.ImageView;

/**
 * One cell of the fixed tool grid on the "me" page: a title and a drawable resource.
 */
public class MyIconModel extends ItemModel {

    private String name;
    private int iconRes;

    public MyIconModel(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public void setIcon(ImageView mIconView) {
        mIconView.setImageResource(iconRes);
    }
}
