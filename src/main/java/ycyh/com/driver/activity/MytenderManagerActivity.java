/*
 * Tabbed screen that lists the user's tenders in four categories. initTd creates one
 * MyTenderFragment per title, passes each its index as the state, and gives the list to a
 * ViewPager. initMagicIndicator builds the tab strip from the same titles array, and
 * ViewPagerHelper keeps the strip and the pager in step. Because both the fragment count and the
 * tab count come from titles, tab i always shows fragment i.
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
import ycyh.com.driver.fragment.MyTenderFragment;

public class MytenderManagerActivity extends BaseActivity {

    @BindView(R.id.my_tender_MagicIndicator)
    public MagicIndicator tenderMagicIndicator;
    @BindView(R.id.my_tender_ViewPager)
    public ViewPager viewPager;
    /**
     * Filled once in initTd, in the same order as titles.
     */
    List<Fragment> frgmentList = new ArrayList<>();

    /**
     * A title's position becomes its fragment's state, from 0 for the first tab to 3 for the last.
     */
    private String[] titles = {"全部", "已投标", "已中标", "未中标"};
    private PagerAdapter pagerAdapter;
    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mytendermanager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTd();
        title.setText(R.string.my_program);
    }

    public void initTd() {
        for (int i = 0; i < titles.length; i++) {
            MyTenderFragment frgment = new MyTenderFragment();
            // setState(i) ties each fragment to the tab at the same index, e.g. the third title
            // gets state 2.
            frgment.setState(i);
            frgmentList.add(frgment);
        }
        initMagicIndicator();
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), frgmentList);
        viewPager.setAdapter(pagerAdapter);
        // Starts on the first tab, whose fragment has state 0.
        viewPager.setCurrentItem(0);
    }

    private void initMagicIndicator() {
        tenderMagicIndicator.setBackgroundColor(getResources().getColor(R.color.blk2));
        CommonNavigator commonNavigator = new CommonNavigator(MyApplication.getContext());
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The guard returns zero tabs if titles were null. As declared, the array always
                // yields four tabs.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // This title view blends between the normal and selected colours while the pager
                // is being swiped.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhiteLit1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.green1));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager. i is final so that each listener keeps
                        // its own tab index.
                        viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#7ED321"));
                indicator.setMode(1);
                return indicator;
            }
        });
        // bind forwards the pager's scroll and page-change events to the indicator, so the
        // highlighted tab follows swipes as well as taps.
        ViewPagerHelper.bind(tenderMagicIndicator, viewPager);
        tenderMagicIndicator.setNavigator(commonNavigator);
    }

    @OnClick(R.id.get_back)
    public void back(){
        finish();
    }
}
