/*
 * Shows message notifications as five pages, one fragment per category, under a fixed tab
 * indicator, with swiping turned off. initView builds the fragment list, connects the indicator to
 * the pager through MyAdaper, and opens the page whose index arrives in the "msg" intent extra.
 * The adapter makes a text tab for each name and returns the fragment with the same index, so the
 * list order and the tab names must stay aligned.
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
import ycyh.com.driver.fragment.ActivityMsgNotifyFragment;
import ycyh.com.driver.fragment.FinanceMsgNotifyFragment;
import ycyh.com.driver.fragment.OrderMsgNotifyFragment;
import ycyh.com.driver.fragment.ProjectMsgNotifyFragment;
import ycyh.com.driver.fragment.SystemMsgNotifyFragment;
import ycyh.com.driver.utils.LogUtils;

public class MessageActivity extends BaseActivity {


    private ActivityMsgNotifyFragment activityMsgNotifyFragment;
    private SystemMsgNotifyFragment systemMsgNotifyFragment;
    private ProjectMsgNotifyFragment projectMsgNotifyFragment;
    FinanceMsgNotifyFragment financeMsgNotifyFragment;
    OrderMsgNotifyFragment orderMsgNotifyFragment;
    @BindView(R.id.back)
    ImageView iv_Back;

    @BindView(R.id.tv_Title)
    TextView tv_Title;

    SViewPager viewPager;
    FixedIndicatorView indicator;
    private IndicatorViewPager indicatorViewPager;
    private MyAdaper myAdaper;
    private int current = 0;
    /**
     * Shared with MyAdaper, which returns entries by page index. It is filled in initView before
     * the adapter is set.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayout() {
        // Reuses the bills layout; the pager and indicator ids looked up in initView come from it.
        return R.layout.activity_bills;
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }


    @Override
    protected void initView() {
        super.initView();
        tv_Title.setText("消息通知");

        viewPager = (SViewPager) findViewById(R.id.tabmain_viewPager);
        indicator = (FixedIndicatorView) findViewById(R.id.tabmain_indicator);


        systemMsgNotifyFragment = new SystemMsgNotifyFragment();
        activityMsgNotifyFragment = new ActivityMsgNotifyFragment();
        projectMsgNotifyFragment = new ProjectMsgNotifyFragment();
        orderMsgNotifyFragment = new OrderMsgNotifyFragment();
    financeMsgNotifyFragment = new FinanceMsgNotifyFragment();

        // The order here fixes page indexes 0 to 4 and must match tabNames in MyAdaper.
        fragments = new ArrayList<>();
        fragments.add( systemMsgNotifyFragment );
        fragments.add( activityMsgNotifyFragment );
        fragments.add( projectMsgNotifyFragment );
        fragments.add( orderMsgNotifyFragment );
        fragments.add( financeMsgNotifyFragment );



        indicator.setOnTransitionListener( new OnTransitionTextListener().setColor( getResources().getColor( R.color.colorPrimary ), getResources().getColor( R.color.white ) ) );
        indicatorViewPager = new IndicatorViewPager( indicator, viewPager );
        myAdaper = new MyAdaper( getSupportFragmentManager() );
        indicatorViewPager.setAdapter( myAdaper );
        // With swiping off, pages change only through the tabs or setCurrentItem.
        viewPager.setCanScroll( false );
        // Keeps two pages on each side of the current one, so with five pages at most five
        // fragments are alive at once.
        viewPager.setOffscreenPageLimit( 2 );
        LogUtils.E("msg---->"+getIntent().getStringExtra("msg"));
        // An empty extra keeps the first page. Otherwise the string is parsed as a page index, so
        // for example "3" opens the fourth page.
        if (!getIntent().getStringExtra("msg").equals("")  ) {

            viewPager.setCurrentItem( Integer.valueOf( getIntent().getStringExtra("msg") ));
        }
    }


    private class MyAdaper extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabNames = {"系统消息","活动消息","项目通知","订单通知","提现通知"};

        private LayoutInflater inflater;

        public MyAdaper(FragmentManager fragmentManager) {
            super( fragmentManager );
            inflater = LayoutInflater.from( MessageActivity.this.getApplicationContext() );
        }

        @Override
        public int getCount() {
            // The page count comes from the names array, so the fragments list needs at least this
            // many entries.
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the given tab view when there is one and inflates tab_main only when there is
            // not.
            TextView textView = (TextView) convertView;
            if (convertView == null) {
                textView = (TextView) inflater.inflate( R.layout.tab_main, container, false );
            }
            textView.setText( tabNames[position] );
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get( position );

        }
    }

}
