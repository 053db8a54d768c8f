/*
 * Shows the outcome of an assignment. A type extra of "1" selects the accepted icon and text, "2"
 * selects the refused ones, and any other or empty value keeps the layout's defaults. Leaving by
 * the back control or the back key posts a type 1 ActivityFinishEvent, asking subscribed screens
 * to finish, and then finishes this one. The main button opens OrderActivity and finishes only
 * this screen.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.Event.ActivityFinishEvent;
import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class OrderAssignStatusActivity extends BaseActivity{

    @BindView(R.id.iv_Back)
    ImageView iv_Back;
    @BindView(R.id.iv_OrderStatus)
    ImageView iv_OrderStatus;
    @BindView(R.id.tv_BackMain)
    TextView tv_BackMain;
    @BindView(R.id.tv_OrderStatus)
    TextView tv_OrderStatus;
    @BindView(R.id.set_layout_name)
    TextView set_layout_name;
    Intent intent;
    String type;


    @Override
    protected int getLayout() {
        return R.layout.activity_order_assign_status;
    }

    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
        iv_Back.setImageResource(R.mipmap.icon_c);
        type = getIntent().getStringExtra("type");
        set_layout_name.setText("指派结果");
        // TextUtils.isEmpty covers both a missing extra and an empty one, so neither branch runs
        // for those.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                iv_OrderStatus.setImageResource(R.mipmap.icon_order_assign);
                tv_OrderStatus.setText("该司机已经接受指派");
            } else if (type.equals("2")) {
                iv_OrderStatus.setImageResource(R.mipmap.icon_order_assign_not);
                tv_OrderStatus.setText("该司机已经拒绝指派");
            }
        }
    }

    @OnClick({R.id.get_back, R.id.tv_BackMain})
    void OnItemClick(View view) {
        switch (view.getId()) {
            case R.id.get_back:
                // Posting the type 1 event also reaches this screen's own subscriber, and finish
                // is still called directly afterwards.
                EventBus.getDefault().post(new ActivityFinishEvent("finish",1));
                finish();
                break;
            case R.id.tv_BackMain:
                intent = new Intent(mContext, OrderActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * The back key posts the event and finishes without calling super. Every key returns false, so
     * the key is reported as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //监控/拦截/屏蔽返回键
            EventBus.getDefault().post(new ActivityFinishEvent("finish",1));
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes on type 1 events on the main thread and ignores other types. Registration in init
     * and removal in onDestroy bound how long it receives events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ActivityFinishEvent event){
        if (event.getType() == 1) {
            finish();
        }
    }
}
