/*
 * Fills one tender card per DriverTender through chained BaseViewHolder calls. The card shows
 * required car models, goods type, name, start and end areas, a ¥ price with a /unit suffix and
 * the creation time from TimeUtils.stampToDate. A sign-status badge and a tender-type label are
 * then chosen from string codes.
 */
package ycyh.com.driver.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.DriverTender;
import ycyh.com.driver.utils.TimeUtils;

public class DriverTenderAdapter extends BaseQuickAdapter<DriverTender,BaseViewHolder> {


    public DriverTenderAdapter(int layoutResId, @Nullable List<DriverTender> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverTender item) {
        ImageView img = helper.getView(R.id.tender_status_img);
        helper.setText(R.id.car_type,"需求车型："+item.getCmNames())
              .setText(R.id.goods_type,"货物类型："+item.getGoodsType())
              .setText(R.id.td_name,item.getTenderName())
              .setText(R.id.start_addr,item.getStartArea())
              .setText(R.id.end_addr,item.getEndArea())
              .setText(R.id.tender_price,"¥"+item.getPrice())
              .setText(R.id.unit,"/"+item.getUnit())
              .setText(R.id.creater_time, TimeUtils.stampToDate(item.getCreateTime()));
              // A null sign status skips the badge. "0", "1" and "2" each set a different drawable
              // as the image background, and other codes leave it unchanged.
              if(item.getSignStatus() != null){
                  if(item.getSignStatus().equals("0")){
                      img.setBackgroundResource(R.drawable.yi_toubiao);
                  }else if(item.getSignStatus().equals("1")){
                      img.setBackgroundResource(R.drawable.zhongbiao);
                  }else if(item.getSignStatus().equals("2")){
                      img.setBackgroundResource(R.drawable.no_zhongbiao);
                  }
              }
              // Tender type is compared without a null check, so it must be set. "0" labels a
              // public project, "1" an enterprise project, and other codes set no text.
              if(item.getTenderType().equals("0")){
                  helper.setText(R.id.td_type,"公开项目");
              }else if(item.getTenderType().equals("1")){
                  helper.setText(R.id.td_type,"企业项目");
              }
    }
}
