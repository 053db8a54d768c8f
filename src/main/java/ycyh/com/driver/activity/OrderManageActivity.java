/*
 * Shows orders as three swipeable pages, one OrderStutesFragment per entry in titles, with a tab
 * strip above them. onCreate sets the heading and calls inits, which builds the fragments,
 * configures the tab strip and then attaches the pager adapter. Tabs and pages both follow the
 * order of the titles array, so tab i selects page i. The back view finishes the activity.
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

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.PagerAdapter;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.fragment.OrderStutesFragment;

public class OrderManageActivity extends BaseActivity {
    @BindView(R.id.set_layout_name)
    public TextView title;

    @BindView(R.id.order_MagicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.order_ViewPager)
    public ViewPager viewPager;

    private PagerAdapter pagerAdapter;
    /**
     * Tab labels. The array length fixes both the number of fragments created and the number of
     * tabs, so adding an entry adds a page and a tab together.
     */
    private String[] titles = new String[]{"进行中", "已完成", "已取消"};


    /**
     * Filled by inits, and each call to inits appends another full set of fragments to it.
     */
    List<Fragment> frgmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are used right after this call, so they must be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        title.setText(R.string.ord_na);
        inits();
    }


    public void inits() {
        // Each fragment receives its tab index through setState before it is added (0, 1 and 2 for
        // the three titles).
        for (int i = 0; i < titles.length; i++) {
            OrderStutesFragment orderStutesFragment = new OrderStutesFragment();
            orderStutesFragment.setState(i);
            frgmentList.add(orderStutesFragment);
        }
        initMagicIndicator();
        // The adapter receives the fragments in the same order as titles, so page i pairs with
        // title i.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), frgmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_order_manage;
    }


    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.blk2));
        CommonNavigator commonNavigator = new CommonNavigator(MyApplication.getContext());
        // Adjust mode makes the navigator spread the tabs across the strip's width instead of
        // laying them out as a scrolling row.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null, which gives an empty strip instead of a
                // NullPointerException.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[i]);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhiteLit1));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.green1));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(i);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#7ED321"));
                indicator.setMode(1);
                return indicator;
            }
        });
        // Forwards the pager's scroll and page-selection events to the indicator, so the underline
        // moves and the title colors shift between normal and selected as the user swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        magicIndicator.setNavigator(commonNavigator);
    }

}
