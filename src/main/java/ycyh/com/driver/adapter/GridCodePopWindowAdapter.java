/*
 * Fills a popup list with code strings and highlights the one equal to strTmp with green text and
 * a visible check view, drawing all others in black with the check hidden. Rows are recycled: a
 * new view is inflated only when convertView is null, and its ViewHolder is kept in the view's tag
 * so reused views skip the findViewById lookups.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ycyh.com.driver.R;

public class GridCodePopWindowAdapter extends BaseAdapter {

    private String[] countryGridCode;
    private Context context ;
    /**
     * The selected code; getView calls equals on it, so it must be non-null.
     */
    private String strTmp ;
    public GridCodePopWindowAdapter(String[] countryGridCode, Context context , String tmp ) {
        this.countryGridCode = countryGridCode;
        this.context = context;
        strTmp = tmp ;
    }

    @Override
    public int getCount() {
        // A null array counts as an empty list.
        return countryGridCode == null ? 0 : countryGridCode.length ;
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed through the adapter; getView reads countryGridCode by position
        // directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view ;
        ViewHolder viewholder ;

        // The holder stored as the tag is what lets a reused convertView skip the lookups in the
        // else branch.
        if(convertView==null){    view = LayoutInflater.from(context).inflate(R.layout.grid_code_pop_window_listview_item,null,false);
            viewholder = new ViewHolder() ;
            viewholder.tvCountryGridCode = view.findViewById(R.id.tv_pop_window_item);
            viewholder.tvCheckBG = view.findViewById(R.id.tv_pop_window_check_item);
            view.setTag(viewholder);
        } else {
            view = convertView;
            viewholder = (ViewHolder) view.getTag() ;
        }

        viewholder.tvCountryGridCode.setText(countryGridCode[i]);
        // Both branches set color and visibility, because a reused view still carries the previous
        // row's highlight.
        if (strTmp.equals(countryGridCode[i])){
            viewholder.tvCountryGridCode.setTextColor(context.getResources().getColor(R.color.green1));
            viewholder.tvCheckBG.setVisibility(View.VISIBLE);

        }else{
            viewholder.tvCountryGridCode.setTextColor(context.getResources().getColor(R.color.black));
            viewholder.tvCheckBG.setVisibility(View.GONE);

        }



        return view;
    }

    class ViewHolder {
        TextView tvCountryGridCode ,  tvCheckBG ;
    }
}
