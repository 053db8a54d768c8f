/*
 * Subclasses supply an entry count and a View for each position, given a convertView.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.view.View;

public abstract class RollingTextAdapter{
     public abstract int getCount();

     public abstract View getView(Context context, View convertView, int position);
 }
