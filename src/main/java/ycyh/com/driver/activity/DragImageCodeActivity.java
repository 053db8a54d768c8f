/*
 * Sets up the images and picks a random gap position, then places the gap once the picture has a
 * width. Moving the slider moves the piece on the same scale. Releasing the slider checks the fit:
 * a match closes the screen, and a miss snaps the slider back to 0.
 */
package ycyh.com.driver.activity;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.bean.DragImage;

/**
 * Slide puzzle asked before an SMS code is sent: the piece is dragged with the slider onto the gap
 * of the picture. Result 2 = solved, 1 = abandoned (back).
 */
public class DragImageCodeActivity extends BaseActivity {

    /** Slider positions (0..100) within this distance of the gap count as a fit. */
    private static final int TOLERANCE = 3;

    private ImageView flawImage;
    private ImageView slideImage;
    private ImageView gapImage;
    private SeekBar seekBar;
    private TextView hint;
    private DragImage dragImage;
    /** Position of the gap on the slider's 0..100 scale. */
    int target;

    @Override
    protected int getLayout() {
        return R.layout.activity_drag_image_code;
    }

    @Override
    protected void initView() {
        flawImage = (ImageView) findViewById(R.id.drag_flaw);
        slideImage = (ImageView) findViewById(R.id.drag_slide);
        gapImage = (ImageView) findViewById(R.id.drag_gap);
        seekBar = (SeekBar) findViewById(R.id.drag_seek);
        hint = (TextView) findViewById(R.id.drag_hint);
        dragImage = new DragImage();
        dragImage.setFlawImage(R.drawable.drag_flaw);
        dragImage.setSlideImage(R.drawable.drag_slide);
        dragImage.setSucceedImage(R.drawable.drag_succeed);
        flawImage.setImageResource(dragImage.getFlawImage());
        slideImage.setImageResource(dragImage.getSlideImage());
        // nextInt(61) gives 0..60, so the gap sits at 30..90 on the slider scale, at least 30
        // points from 0.
        target = 30 + new Random().nextInt(61);
        // Posted because widths are 0 before layout; when it runs afterwards, offset uses the real
        // sizes.
        flawImage.post(new Runnable() {
            @Override
            public void run() {
                gapImage.setTranslationX(offset(target));
            }
        });
    }

    private float offset(int progress) {
        // Maps 0..100 onto the distance the piece can travel across the picture. Example: a 300 px
        // picture and a 60 px piece give 240 * 50 / 100 = 120 px at progress 50.
        return (flawImage.getWidth() - slideImage.getWidth()) * progress / 100f;
    }

    @Override
    protected void initEvent() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                slideImage.setTranslationX(offset(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check(bar.getProgress());
            }
        });
    }

    void check(int progress) {
        // With TOLERANCE 3 and a target of 47, releases at 44 through 50 pass.
        if (Math.abs(progress - target) <= TOLERANCE) {
            flawImage.setImageResource(dragImage.getSucceedImage());
            slideImage.setVisibility(ImageView.GONE);
            gapImage.setVisibility(ImageView.GONE);
            hint.setText("验证通过");
            setResult(2);
            finish();
        } else {
            hint.setText("拼图未对齐，请重试");
            // Resetting the progress fires onProgressChanged, which moves the piece back to the
            // start.
            seekBar.setProgress(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            // Returning true stops the default back handling from running after the result is set.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
