/*
 * Shows a change-phone screen whose Next button opens a confirmation dialog pinned to the bottom,
 * built from dailog_change_phone. Dailog inflates the layout and wires affirm and cancel to
 * dismiss the dialog; affirm also shows a toast. It then creates and shows the dialog and restyles
 * its window. The dialog is kept in a field so the button listeners can reach it.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class ChangePhoneActivity extends BaseActivity {
    /**
     * Replaced on every Dailog call; the listeners read it when clicked, so they dismiss the most
     * recent dialog.
     */
    private AlertDialog dialog;
    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.change_phone);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }
    @OnClick(R.id.next)
    public void Next(){
        Dailog();
    }
    public void Dailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_change_phone, null);
        builder.setView(view);
        TextView infoTv = (TextView) view.findViewById(R.id.info);
        Button affirm = (Button) view.findViewById(R.id.affirm);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, after create below has assigned the field.
                dialog.dismiss();
                showToast("修改成");

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog = builder.create();
        dialog.show();
        // The window attributes are edited after show, and the edited copy is written back with
        // setAttributes.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Full width and content height, anchored to the bottom, with mydialogstyle as the enter
        // and exit animation.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(lp);
        // A transparent window background drops the default dialog frame, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }
}
