/*
 * Dispatches on the JPush broadcast action. Each of the three handled actions first passes the
 * push's extra to steer, which writes MainActivity's static SELECT_TAG and orderId before anything
 * can open MainActivity. The actions differ only in what follows: a posted notification plus
 * speech, speech alone, or starting MainActivity. Any other action is only logged.
 */
package ycyh.com.driver.Reciver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.SpeechSynthesizer;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.MainActivity;
import ycyh.com.driver.basemvp.MyApplication;

/**
 * The JPush receiver, and the app's voice. A push's extra {"type":n,"orderId":…} says which
 * screen MainActivity opens when it next resumes (n is a MainActivity.SELECT_TAG value): a custom
 * message is posted as a notification that opens MainActivity and is read aloud; a notification
 * JPush has posted is read aloud; opening it opens MainActivity.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * The broadcast actions and the extra key that JPush uses; the receiver matches them by plain
     * string equality.
     */
    static final String MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    static final String NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    static final String NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    static final String EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extras bundle becomes an empty one, so each getString below returns null
        // instead of throwing.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = intent.getAction();
        Log.e(TAG, "[MyReceiver] " + action);
        if (MESSAGE_RECEIVED.equals(action)) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            steer(bundle.getString(EXTRA));
            notify(context, bundle.getString("cn.jpush.android.TITLE"), message);
            speekText(message);
        } else if (NOTIFICATION_RECEIVED.equals(action)) {
            steer(bundle.getString(EXTRA));
            speekText(bundle.getString("cn.jpush.android.ALERT"));
        } else if (NOTIFICATION_OPENED.equals(action)) {
            steer(bundle.getString(EXTRA));
            context.startActivity(openMain(context));
        }
    }

    /** Sets MainActivity.SELECT_TAG and orderId from the push's extra; other extras change nothing. */
    static void steer(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        // Each key is applied on its own: {"type":2,"orderId":"A7"} sets both fields, while
        // {"orderId":"A7"} leaves SELECT_TAG as it was. If the text is not JSON, or type is not a
        // number, the exception is caught and logged. Because type is read first, a bad type also
        // leaves orderId unchanged.
        try {
            JSONObject json = new JSONObject(extra);
            if (json.has("type")) {
                MainActivity.SELECT_TAG = json.getInt("type");
            }
            if (json.has("orderId")) {
                MainActivity.orderId = json.getString("orderId");
            }
        } catch (JSONException e) {
            Log.e(TAG, "push extra is not JSON: " + extra);
        }
    }

    /**
     * NEW_TASK is required because the start comes from a receiver's context, not from an
     * activity. CLEAR_TOP brings a running MainActivity forward and removes the activities above
     * it.
     */
    private static Intent openMain(Context context) {
        return new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private static void notify(Context context, String title, String message) {
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, which is updated rather than duplicated. All of them open the same
        // MainActivity intent.
        PendingIntent open = PendingIntent.getActivity(context, 0, openMain(context), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context.getApplicationContext())
                .setSmallIcon(R.mipmap.lg)
                .setContentTitle(TextUtils.isEmpty(title) ? "有车有货" : title)
                .setContentText(message)
                .setContentIntent(open)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setWhen(System.currentTimeMillis())
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the current time modulo Integer.MAX_VALUE, which fits an int. Messages
        // arriving at different milliseconds therefore get separate notifications instead of
        // replacing one another.
        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), notification);
    }

    /** Reads the text aloud with the iFlytek synthesizer (nothing when speech is not set up). */
    public void speekText(String text) {
        SpeechSynthesizer synthesizer = SpeechSynthesizer.createSynthesizer(MyApplication.getContext(), null);
        if (synthesizer == null || TextUtils.isEmpty(text)) {
            return;
        }
        synthesizer.setParameter("engine_type", "cloud");
        synthesizer.setParameter("voice_name", "xiaoyan");
        synthesizer.setParameter("speed", "50");
        synthesizer.setParameter("volume", "80");
        // The null listener means no progress or completion callbacks; the parameters above apply
        // to this synthesizer only.
        synthesizer.startSpeaking(text, null);
    }
}
