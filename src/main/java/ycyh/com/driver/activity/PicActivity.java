/*
 * Full-screen viewer for one picture. It reads an image URL and an optional heading from the
 * launching intent and loads the image with Glide into a view that supports pinch and pan
 * gestures. Tapping the image or the back view closes the activity.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class PicActivity extends BaseActivity {

    @BindView(R.id.pic_img)
    public GestureImageView picImg;
    @BindView(R.id.title_tv)
    public TextView titleTv;


    @Override
    protected int getLayout() {
        return R.layout.activity_pic;
    }


    @OnClick(R.id.pic_img)
    public void picImgClick() {
        finish();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caps zoom at 2x, turns rotation off and allows no overscroll. The image is fitted inside
        // the view and centered.
        picImg.getController().getSettings()
                .setMaxZoom(2f)
                .setDoubleTapZoom(-1f)
                .setPanEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                .setRotationEnabled(false)
                .setRestrictRotation(false)
                .setOverscrollDistance(0f, 0f)
                .setOverzoomFactor(2f)
                .setFillViewport(false)
                .setFitMethod(Settings.Fit.INSIDE)
                .setGravity(Gravity.CENTER);


        Intent intent = getIntent();
        String picUrl = intent.getStringExtra("picUrl");
        String title = intent.getStringExtra("title");
        // Without a title extra, the title view keeps whatever text the layout gives it.
        if (title != null) {
            titleTv.setText(title);
        }
        // Without a picUrl extra, nothing is loaded and the image view stays empty.
        if (picUrl != null) {
            // Both the memory and disk caches are bypassed, so each opening loads the image from
            // picUrl again instead of reusing an earlier copy.
            Glide.with(this)
                    .load(picUrl)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(picImg);
        }

    }

}
