/*
 * Shows a screen with a title and three controls: a back control that closes the screen, a submit
 * control that opens NewPassWordActivity, and a code-info control that opens a bottom dialog. The
 * dialog's confirm button only shows a toast and closes the dialog, so this class sends no
 * request. The submit step passes no data to the next screen.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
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

public class WrittenCodeActivity extends BaseActivity {
    @BindView(R.id.set_layout_name)
    public TextView title;
    /**
     * Holds the most recent dialog so the button handlers can dismiss it. Each CodeDailog call
     * replaces it.
     */
    private android.support.v7.app.AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.written_code);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_written_code;
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }

    @OnClick(R.id.submit)
    public void Submit() {
        Intent intent = new Intent(this, NewPassWordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.code_info)
    public void CodeInfo() {
        CodeDailog();
    }

    public void CodeDailog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_code, null);
        builder.setView(view);
        Button affirm = (Button) view.findViewById(R.id.affirm);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        // The handlers read the dialog field when clicked, which is after it is assigned below, so
        // they dismiss the dialog built in this call.
        affirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToast("验证码已发送");
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
        // Window attributes are changed after show: the dialog becomes full width, is anchored to
        // the bottom and uses a custom animation. The transparent background lets the inflated
        // layout's own shape show.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
