/*
 * Shows a three-page screen for contracts, insurance and traffic violations, with the pages in a
 * ViewPager and a MagicIndicator tab strip above it. onCreate sets the title and calls inits,
 * which builds the fragment list, sets up the tab strip and attaches the adapter. The "type"
 * intent extra then picks the starting page. The titles array and frgmentList are kept in the same
 * order, so index i means the same page in the strip, the pager and the fragment list. A change to
 * one of them needs the same change to the other.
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
import ycyh.com.driver.fragment.BreakRegulationsFragment;
import ycyh.com.driver.fragment.ContractFragment;
import ycyh.com.driver.fragment.InsuranceFragment;

public class LeaseManagementInformationActivity extends BaseActivity {
    /**
     * Holds the pages in display order: contract at 0, insurance at 1, violations at 2. The order
     * must match titles.
     */
    List<Fragment> frgmentList = new ArrayList<>();
    @BindView(R.id.order_ViewPager)
    public ViewPager viewPager;
    @BindView(R.id.order_MagicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.set_layout_name)
    public TextView title;
    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.lease_management);
        inits();
        // Picks the opening page from "type": "0", "1" and "2" select the contract, insurance and
        // violation pages. Any other string leaves the pager on page 0, where inits put it.
        String type=getIntent().getStringExtra("type");
        if(type.equals("0")){
            viewPager.setCurrentItem(0);
        }else if(type.equals("1")){
            viewPager.setCurrentItem(1);
        }else if(type.equals("2")){
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lease_management_information;
    }

    /**
     * Builds the three pages in display order and sets up the tab strip. It then creates the
     * adapter over frgmentList and shows page 0, which is the default when onCreate finds no
     * matching "type".
     */
    public void inits() {
        ContractFragment cFragment = new ContractFragment();
        InsuranceFragment iFragment = new InsuranceFragment();
        BreakRegulationsFragment brFragment = new BreakRegulationsFragment();
        frgmentList.add(cFragment);
        frgmentList.add(iFragment);
        frgmentList.add(brFragment);
        initMagicIndicator();
        // Uses the support fragment manager, so the page fragments belong to this activity's
        // fragment manager.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), frgmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }

    /**
     * Holds the tab labels for contract, insurance and violations, in the same order as
     * frgmentList.
     */
    private String[] titles = {"合同", "保险", "违章" };
    /**
     * Builds a CommonNavigator with one title view for each entry of titles plus a line indicator.
     * It then links the navigator to the pager, so a swipe moves the indicator and a tap on a
     * title changes the page.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(this.getResources().getColor(R.color.blk2));
        CommonNavigator commonNavigator = new CommonNavigator(MyApplication.getContext());
        // Adjust mode spreads the three titles evenly across the width of the strip instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Takes the tab count from titles, not from frgmentList. Both hold three entries
                // here.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // A ColorTransitionPagerTitleView fades its text from the normal colour to the
                // selected colour while the page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhiteLit1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.green1));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tab index i is final so the listener can capture it. Tapping tab 2,
                        // for example, shows the violation page.
                        viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#7ED321"));
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });

        // Sends the pager's scroll and selection events to the indicator, so the highlighted tab
        // follows the visible page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        magicIndicator.setNavigator(commonNavigator);

    }
}
