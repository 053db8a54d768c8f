/*
 * Shows the driver's tender orders as three tabbed pages. initView builds one
 * MyTenderOrderFragment per title and hands the list to a PagerAdapter on the ViewPager.
 * initMagicIndicator then draws a tab strip that is linked both ways with that pager. The titles
 * array and the fragment list are both addressed by position, so their order must match. onCreate
 * only sets the header text, and the back button finishes the activity.
 */
package ycyh.com.driver.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.PagerAdapter;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.fragment.MyTenderOrderFragment;

/**
 * 标单
 */
public class TenterOrderActivity extends BaseActivity {

    @BindView(R.id.my_tender_order_ViewPager)
    public ViewPager viewPager;
    @BindView(R.id.my_tender_order_MagicIndicator)
    public MagicIndicator myTenderOrderViewPager;
    @BindView(R.id.set_layout_name)
    public TextView title;
    /**
     * Filled in initTd in the same order as titles, so page i belongs to tab titles[i].
     */
    List<Fragment> frgmentList = new ArrayList();
    /**
     * Labels for all orders, orders waiting to be accepted and accepted orders; their count sets
     * both the page count and the tab count.
     */
    private String[] titles = {"全部", "待接单", "已接单"};
    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.ord_program);
    }

    @OnClick(R.id.get_back)
    public void back() {
        TenterOrderActivity.this.finish();
    }

    /**
     * Extends the base view setup by adding the tab pages.
     */
    @Override
    protected void initView() {
        super.initView();
        initTd();
    }

    public void initTd() {
        // Builds one fragment for each title, which means three fragments for the three labels.
        for (int i = 0; i < titles.length; i++) {
            MyTenderOrderFragment f = new MyTenderOrderFragment();
            // The first ("all") tab gets status 999, while the others use their index: i=1 gives 1
            // and i=2 gives 2.
            if (i == 0) {
                f.setToStatus(999);
            } else {
                f.setToStatus(i);
            }
            frgmentList.add(f);
        }
        initMagicIndicator();
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), frgmentList);
        viewPager.setAdapter(pagerAdapter);
        // The pager opens on the first tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mytender_order;
    }


    private void initMagicIndicator() {
        // The tab strip background comes from the blk2 colour resource.
        myTenderOrderViewPager.setBackgroundColor(getResources().getColor(R.color.blk2));
        // The navigator is created with the application context, not the activity.
        CommonNavigator commonNavigator = new CommonNavigator(MyApplication.getContext());
        // Adjust mode spreads the three titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null titles array by reporting zero tabs.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhiteLit1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.green1));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#7ED321"));
                linePagerIndicator.setMode(1);
                return linePagerIndicator;
            }
        });
        // Links the indicator to the pager so that swiping the pages moves the highlighted tab and
        // the underline.
        ViewPagerHelper.bind(myTenderOrderViewPager, viewPager);
        myTenderOrderViewPager.setNavigator(commonNavigator);
    }

}
