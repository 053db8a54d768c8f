/*
 * Shows an audit screen with a frame animation that starts when the activity is created, a back
 * control that closes the screen, and a stopLoading helper that ends the animation and hides its
 * image.
 */
package ycyh.com.driver.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class AuditActivity extends BaseActivity {

    @BindView(R.id.get_back)
    LinearLayout get_back;

    @BindView(R.id.iv_Loading)
    ImageView iv_Loading;
    AnimationDrawable anim;

    protected Handler baseHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // iv_Loading must already be bound once super.onCreate returns, because it is used right
        // after.
        super.onCreate(savedInstanceState);
        iv_Loading.setImageResource(R.drawable.pre_loading);
        // The cast works only if pre_loading is an AnimationDrawable.
        anim = (AnimationDrawable) iv_Loading.getDrawable();
        anim.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_audit;
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    /**
     * Does nothing when the animation is not running, so a second call has no effect.
     */
    protected void stopLoading() {
        if (anim.isRunning()) {
            anim.stop();
            iv_Loading.clearAnimation();
            iv_Loading.setVisibility(View.GONE);
        }
    }

}
