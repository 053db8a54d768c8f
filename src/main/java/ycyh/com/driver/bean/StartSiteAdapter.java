/*
 * Binds each DestinationOrder in a list to a row layout through BaseQuickAdapter, copying its
 * address, detail address and receipt name into text views.
 */
package ycyh.com.driver.bean;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;

public class StartSiteAdapter extends BaseQuickAdapter<DestinationOrder,BaseViewHolder> {

    public StartSiteAdapter(int layoutResId, @Nullable List<DestinationOrder> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DestinationOrder item) {
        // BaseQuickAdapter calls convert for each item it displays, and setText returns the
        // helper, which lets the calls chain.
        helper.setText(R.id.destinationAddr,item.getDestinationAddr())
                .setText(R.id.destinationAddrDetail,item.getDestinationAddrDetail())
                .setText(R.id.driver_name,item.getReceiptName())
                .setText(R.id.driver_name,item.getReceiptName());
    }


    }
