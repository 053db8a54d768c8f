/*
 * A bottom-sheet style screen that reports a choice through its activity result. know sets result
 * 3, affirm1 sets result 2, and cancel1 sets nothing, so the caller receives the default cancelled
 * result. When the "state" extra is "1", it shows the confirm/cancel group with its texts and face
 * image and hides the know button.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class SubmitActivity extends BaseActivity {

    @BindView(R.id.face)
    public ImageView face;
    @BindView(R.id.liner)
    public LinearLayout liner;
    @BindView(R.id.info)
    public TextView info;
    @BindView(R.id.info1)
    public TextView info1;
    @BindView(R.id.know)
    public Button know;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "state" extra must be present. If it is missing, type is null and equals throws a
        // NullPointerException.
        String type = getIntent().getStringExtra("state");
        if (type.equals("1")) {
            liner.setVisibility(View.VISIBLE);
            info.setText(R.string.addirm_or_cancel);
            info1.setText(R.string.save);
            face.setImageResource(R.drawable.smiling_face1);
            know.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_submit;
    }

    @OnClick(R.id.know)
    public void know() {
        setResult(3);
        finish();
        // Called right after finish() so the bottom exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
    }

    @OnClick(R.id.affirm1)
    public void affirm1() {
        setResult(2);
        finish();
        overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
    }

    @OnClick(R.id.cancel1)
    public void cancel1() {
        finish();
        overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
    }
}
