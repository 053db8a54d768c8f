/*
 * Subclasses must supply a name and fill an icon view; setItemView is an optional hook that does
 * nothing unless overridden.
 */
package ycyh.com.driver.bean;

import android.view.View;
import android.widget.ImageView;

public abstract class ItemModel {

    public abstract String getItemName();
    public abstract void setIcon(ImageView mIconView);

    public void setItemView(View itemView) {}


}
