/*
 * Shows a menu of driver functions; each tapped entry opens an in-app web view at a fixed address,
 * hands an address to the system browser, opens another activity, or shows an AlertView dialog.
 * Driver info is fetched through DriverAllInfoPresenter when the activity is created and again
 * each time it restarts. The success callback stores the info in driveInf, and only the
 * driver-certificate entry reads it. alertView holds whichever dialog was built last, so the key
 * handler can pass it on to BaseActivity.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;

/**
 * 功能
 */

public class FunctionActivity extends BaseActivity {
    /**
     * Latest driver info from getInfo. It is null until the first successful fetch, and while it
     * is null the certificate entry does nothing.
     */
    private DriverInfo driveInf;
    /**
     * Dialog most recently built by help or driverTask, null before either is tapped; onKeyDown
     * hands it to the BaseActivity key handler.
     */
    private AlertView alertView;

    @Override
    protected int getLayout() {
        return R.layout.activity_function;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetching here and again in onRestart refreshes driveInf whenever the user comes back
        // from another activity.
        getInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getInfo();
    }

    @OnClick(R.id.insurance_layout)
    public void insurance() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The address travels in the "webUrl" extra, the same key every in-app web entry in this
        // class uses.
        intent.putExtra("webUrl", "http://www.epicc.com.cn/m/");
        startActivity(intent);
    }

    @OnClick(R.id.car_store)// 商城
    public void carStore() {
        Intent in = new Intent(this, WebViewActivity.class);
        in.putExtra("webUrl", "https://mall.fleet.example");
        startActivity(in);
    }

    @OnClick(R.id.help_layout)// 一键救援
    public void help() {
        // The dialog shows the number with one action button. A click at position 0 dials it
        // through call, which is not defined in this class; other positions do nothing.
        alertView = new AlertView("一键救援", "13800000000", "取消", null, new String[]{"拨打"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    call("13800000000");
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    @OnClick(R.id.recharge_layout)//  充值平台
    public void recharge() {
        // ACTION_VIEW lets the system choose an app to open the page instead of WebViewActivity.
        Uri uri = Uri.parse("https://oil.baidu.com/static/chargemap/index.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @OnClick(R.id.wx_layout)
    public void wxLayout() {//维修保养地点
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webUrl", "https://goods.fleet.example/webpage/#/repairstation");
        startActivity(intent);
    }

    @OnClick(R.id.dv_post_card)
    public void dvPostCard() {//司机证件
        // A tap does nothing until driver info has loaded and carries a verify status.
        if (driveInf != null && driveInf.getVerifyStatus() != null) {
            Intent intent = null;
            // The status picks the screen: "0" opens CarToJoinActivity, "1" and "3" open
            // DriverInfoActivity, and "2" opens CardActivity1. Any other value leaves intent null,
            // so nothing opens. For example, status "3" opens DriverInfoActivity.
            switch (driveInf.getVerifyStatus()) {
                case "0":
                    intent = new Intent(this, CarToJoinActivity.class);
                    break;
                case "1":
                    intent = new Intent(this, DriverInfoActivity.class);
                    break;
                case "2":
                    intent = new Intent(this, CardActivity1.class);
                    break;
                case "3":
                    intent = new Intent(this, DriverInfoActivity.class);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.price_table_layout)
    public void priceTable() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webUrl", "http://goods.fleet.example/webpage/#/price");
        startActivity(intent);
    }

    @OnClick(R.id.problem_layout)//常见问题
    public void proBlem() {
        startActivity(new Intent(this, ProblemActivity.class));
    }

    @OnClick(R.id.driver_task_layout)
    public void driverTask() {//司机任务单
        // The message is fixed and the listener ignores every button, so any tap only closes the
        // dialog.
        alertView = new AlertView("提示", "您今天没有任务哦", "取消", null, new String[]{"确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        }).setCancelable(true);
        alertView.show();

    }

    @OnClick(R.id.back)
    public void back() {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates to the BaseActivity overload with the current dialog, which is still null if
        // no dialog has been shown yet.
        return onKeyDown(keyCode, event, alertView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertView != null) {
            alertView = null;
        }
    }

    public void getInfo() {
        // On success the new info replaces driveInf. On failure the message is shown as a toast
        // and driveInf keeps its earlier value. The code-based result is ignored.
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driveInfo) {
                driveInf = driveInfo;
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(FunctionActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
