/*
 * Shows menu entries in a RecyclerView as image-and-title cells. GridViewHolder.setData fills the
 * cell from a MenuBean. The adapter wires a tap on each cell's background to the
 * OnItemClickListener set through setOnItemClickListener, passing the cell's position. Items come
 * from the list given to the constructor, read by reference.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.MenuBean;

public class MenuRecyclerViewGridAdapter extends RecyclerView.Adapter<MenuRecyclerViewGridAdapter.GridViewHolder> {
    private Context mContext;
    private List<MenuBean> mDateBeen;

    public MenuRecyclerViewGridAdapter(Context context, List<MenuBean> dateBeen) {
        mContext = context;
        mDateBeen = dateBeen;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_gv, parent, false);
        GridViewHolder gridViewHolder = new GridViewHolder(itemView);
        return gridViewHolder;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        MenuBean dateBean = mDateBeen.get(position);
        holder.setData(dateBean);
        // The listener field is read when the tap happens, not at bind time. The position passed
        // is the one this row was bound with.
        holder.ll_Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 cells.
        return (mDateBeen == null || mDateBeen.size() <= 0) ? 0 : mDateBeen.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_Img;
        private final TextView tv_Title;
        private final LinearLayout ll_Bg;

        public GridViewHolder(View itemView) {
            super(itemView);
            iv_Img = (ImageView) itemView.findViewById(R.id.iv_Img);
            tv_Title = (TextView) itemView.findViewById(R.id.tv_Title);
            ll_Bg = itemView.findViewById(R.id.ll_Bg);
        }


        public void setData(MenuBean menuBean) {
            tv_Title.setText(menuBean.getName());
            // error_hang is shown when the image fails to load. Both caches are skipped, so every
            // bind reloads the picture.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.error_hang)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(menuBean.getPic()).apply(options)
                    .into(iv_Img);
        }
    }
    /**
     * Must be set before any cell is tapped, since the click handler calls it directly.
     */
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    /**
     * Receives the adapter position of the tapped cell.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores a separate listener of the same shape as the click listener.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }
}
