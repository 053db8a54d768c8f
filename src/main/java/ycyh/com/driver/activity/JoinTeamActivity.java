/*
 * Lets a driver look up a fleet by name and apply to join it. On creation it fetches driver info,
 * saves it through MyApplication, and shows either the search form (when cgId is "0") or the
 * details of the driver's current fleet. Confirm sends the typed name to JoinTeamPresenter.
 * queryTeamOk stores the result in joinTeam and opens a bottom dialog whose affirm button asks the
 * presenter to join. The presenter reports back through the JoinTeamView callbacks, which show a
 * toast and dismiss the shared dialog.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.regex.Pattern;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.CompanyUser;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.JoinTeam;
import ycyh.com.driver.contract.JoinTeamContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.JoinTeamPresenter;
import ycyh.com.driver.utils.LogUtils;

public class JoinTeamActivity extends BaseMvpActivity<JoinTeamPresenter> implements JoinTeamContract.JoinTeamView {
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.captain_name)
    public TextView captainName;
    @BindView(R.id.phone)
    public TextView phones;
    @BindView(R.id.name)
    public TextView names;
    @BindView(R.id.car_name)
    public TextView carName;
    /**
     * teamState holds the search form and teamState1 the current fleet details; showCarInfo makes
     * exactly one of them visible.
     */
    @BindView(R.id.team_state)
    public LinearLayout teamState;
    @BindView(R.id.team_state1)
    public LinearLayout teamState1;
    @BindView(R.id.team)
    public EditText team;
    /**
     * The dialog last opened by Dailog; the view callbacks and the dialog buttons dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Result of the latest successful query. The affirm button in dialog type 1 reads its user id,
     * cgId and group name when tapped.
     */
    JoinTeam joinTeam;

    @Override
    protected void initPresenter() {
        mPresenter = new JoinTeamPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInfo();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_join_team;
    }

    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                showCarInfo(driverInfo);
                MyApplication.saveLoginInfo(driverInfo);
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showCarInfo(DriverInfo info) {
        LogUtils.E("info---->" + info.getCgId());
        String cgId = info.getCgId();
        CompanyUser companyUser = info.getCompanyUser();
        LogUtils.E("companyUser---->" + companyUser);
        // A cgId of "0" means no fleet: the search form is shown under the join_team title. Any
        // other value fills the details from companyUser, which is expected to be present in that
        // case.
        if (cgId.equals("0")) {
            teamState.setVisibility(View.VISIBLE);
            teamState1.setVisibility(View.GONE);
            title.setText(R.string.join_team);
        } else {
            teamState.setVisibility(View.GONE);
            teamState1.setVisibility(View.VISIBLE);
            carName.setText(companyUser.getGroupName());
            names.setText(companyUser.getChargePeople());
            phones.setText(companyUser.getMobile());
            captainName.setText(companyUser.getCompanyName());
            title.setText(R.string.join_team1);
        }
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        this.finish();
    }

    @OnClick(R.id.Confirm)
    public void Confirm() {
        String teams = team.getText().toString();
        // Empty input only shows a prompt and sends no query.
        if (teams.equals("") || teams == null) {
            showToast("请输入车队名称!");
        } else {
            //将车队名称传递到后台，并返回相关车队信息
            mPresenter.queryTeam(teams);
        }
    }

    /**
     * type 1 shows the queried fleet with cancel and affirm buttons. Types 2 and 3 show one
     * message (info7 or info6) with a know button. Any other type shows the inflated layout
     * without listeners. For example, a non-null query result leads to Dailog(dailog_motorcade,
     * 1).
     */
    public void Dailog(int layoutId, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(layoutId, null);
        builder.setView(view);
        switch (type) {
            case 1:
                TextView carName = (TextView) view.findViewById(R.id.car_name);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView phone = (TextView) view.findViewById(R.id.phone);
                TextView captainName = (TextView) view.findViewById(R.id.captain_name);
                Button cancel = (Button) view.findViewById(R.id.cancel);
                Button affirm = (Button) view.findViewById(R.id.affirm);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dialog is assigned below before the dialog is shown, so by the time a
                        // button can be tapped it refers to this dialog.
                        dialog.dismiss();
                    }
                });
                // joinTeam is read at tap time, so the request uses the most recent query result.
                affirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //申请加入车队
                        mPresenter.joinTeam(joinTeam.getUserId(), joinTeam.getCgId(), joinTeam.getGroupName());
                    }
                });
                carName.setText(joinTeam.getGroupName());
                name.setText(joinTeam.getChargePeople());
                phone.setText(joinTeam.getMobile());
                captainName.setText(joinTeam.getCompanyName());
                break;
            case 2:
                TextView info = (TextView) view.findViewById(R.id.info);
                Button know = (Button) view.findViewById(R.id.know);
                info.setText(R.string.info7);
                know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case 3:
                TextView info1 = (TextView) view.findViewById(R.id.info);
                Button know1 = (Button) view.findViewById(R.id.know);
                info1.setText(R.string.info6);
                know1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }

        // The window attributes are changed after show, so the full width, bottom gravity and
        // animation style replace this window's defaults.
        dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.setCanceledOnTouchOutside(true);
        params.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(params);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    //正则表达式 判断是否是数字
    public static boolean isInteger(String str) {
        // Matches an optional leading sign followed by any number of digits. "-12" and a lone "+"
        // both match, but "1.5" does not.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    @Override
    public void error(String msg) {
        showToast(msg);
        // A presenter error closes any open dialog as well as showing the message.
        dialog.dismiss();
    }

    @Override
    public void joinTeamOk() {
        showToast("申请加入车队成功,等待审核!");
        dialog.dismiss();
        // After a successful application the screen closes and returns to the previous one.
        finish();
    }

    @Override
    public void joinTeamNo() {
        showToast("申请加入车队加失败!");
        dialog.dismiss();
    }

    @Override
    public void unbindTeamOk() {

    }

    @Override
    public void unbindTeamNo() {

    }

    @Override
    public void queryTeamOk(JoinTeam info) {
        // A non-null result opens the fleet details dialog (type 1). Otherwise the type 2 message
        // dialog with info7 is shown.
        if (info != null && !info.equals("")) {
            //如果有车队信息 则显示 否则 显示没有车队信息
            joinTeam = info;
            Dailog(R.layout.dailog_motorcade, 1);
        } else {
            Dailog(R.layout.dailog_join, 2);
        }
    }

    @Override
    public void queryTeamNo(String msg) {
        // A failed query only shows the message; no dialog opens.
        showToast(msg);
    }
}
