/*
 * Shows one notification in full: onCreate takes the Notification passed under the "msg" extra,
 * fills the title, formatted creation time, text and photo from whichever of its fields are
 * non-null, and the back view closes the screen.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.utils.TimeUtils;

public class MessageDtlActivity extends BaseActivity {
    @BindView(R.id.msg_title)
    public TextView msgTitle;
    @BindView(R.id.msg_time)
    public TextView msgTime;
    @BindView(R.id.msg_content)
    public TextView msgContent;
    @BindView(R.id.msg_img)
    public ImageView msgImg;
    private Notification notification;

    @Override
    protected int getLayout() {
        return R.layout.activity_messagedtl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the sender to have put a Notification under "msg".
        // MessageNotificationActivity does this when a tapped item has no usable URL. A missing
        // extra gives null, and the screen then keeps the layout's defaults.
        notification = (Notification) getIntent().getSerializableExtra("msg");
        // The views are used right after super.onCreate, so they must already be bound by then.
        if (notification != null) {
            if (notification.getTitle() != null) {
                msgTitle.setText(notification.getTitle());
            }
            if (notification.getCreatTime() != null) {
                // The creation time is a stamp, which TimeUtils.stampToDate turns into readable
                // text before it is shown.
                msgTime.setText(TimeUtils.stampToDate(notification.getCreatTime()));
            }
            if (notification.getContent() != null) {
                msgContent.setText(notification.getContent());
            }
            if (notification.getMessagePhoto() != null) {
                // Glide.with(this) ties the image load to this activity, so the load stops when
                // the screen is destroyed.
                Glide.with(this).load(notification.getMessagePhoto()).into(msgImg);
            }
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
