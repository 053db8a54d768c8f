/*
 * Hosts two tabs over a pager that cannot be swiped: the first page is a BillFragment and the
 * second a RefundRecordFragment, each created once in initView and kept in fragments. MyAdaper
 * takes tab labels from tabNames and pages from fragments by the same position, so the two must
 * keep the same order and length. The intent extra "type" picks the starting tab.
 */
package ycyh.com.driver.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.fragment.BillFragment;
import ycyh.com.driver.fragment.RefundRecordFragment;

public class BillsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView iv_Back;

    @BindView(R.id.tv_Title)
    TextView tv_Title;
    /**
     * Pager and indicator are looked up in initView rather than bound, so they are null before it
     * runs.
     */
    SViewPager viewPager;
    FixedIndicatorView indicator;
    private IndicatorViewPager indicatorViewPager;
    private MyAdaper myAdaper;
    private int current=0;
    private List<Fragment> fragments;
    private BillFragment billFragment;
    private RefundRecordFragment refundRecordFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_bills;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_Title.setText("账单明细");
        viewPager= (SViewPager) findViewById(R.id.tabmain_viewPager);
        indicator = (FixedIndicatorView) findViewById(R.id.tabmain_indicator);
        billFragment=new BillFragment();
        refundRecordFragment=new RefundRecordFragment();
        fragments=new ArrayList<>();
        fragments.add(billFragment);
        fragments.add(refundRecordFragment);
        // Selected tab text uses green1 and unselected tabs use colorWhiteLit1 as the indicator
        // moves.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.green1),getResources().getColor(R.color.colorWhiteLit1)));
        indicatorViewPager=new IndicatorViewPager(indicator,viewPager);
        myAdaper=new MyAdaper(getSupportFragmentManager());
        indicatorViewPager.setAdapter(myAdaper);
        // Swiping is turned off, so pages change only by tapping the indicator or through
        // setCurrentItem.
        viewPager.setCanScroll(false);
        // A limit of 1 with two pages keeps both fragments alive while either one is showing.
        viewPager.setOffscreenPageLimit(1);

        // Only 1 opens the second tab; a missing extra defaults to 0 and opens the first.
        int type=getIntent().getIntExtra("type",0);
        if (type==1){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }
    }
    /**
     * Pairs tab labels with the fragment instances held by the activity.
     */
    private class MyAdaper extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabNames = {"收支明细","提现明细"};
        private LayoutInflater inflater;

        public MyAdaper(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            // The page count comes from tabNames, so a label without a matching entry in fragments
            // makes getFragmentForPage throw IndexOutOfBoundsException.
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only its text replaced; a new one is inflated from
            // tab_main when none is given.
            TextView textView = (TextView) convertView;
            if (convertView == null) {
                textView = (TextView) inflater.inflate(R.layout.tab_main, container, false);
            }
            textView.setText(tabNames[position]);

            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same stored instance each time instead of creating a new fragment.
            return fragments.get(position);
        }
    }

    @OnClick(R.id.back)
    public void back(){
        this.finish();
    }
}
