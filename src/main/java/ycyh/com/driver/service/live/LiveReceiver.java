/*
 * Receives JPush broadcasts and branches on the intent action string. Each branch logs the extras
 * that matter to it, and the notification-received and connection-change branches also launch
 * OrderActivity. printBundle renders every extra for the log line, reading the known non-string
 * keys with their proper type and expanding the JSON EXTRA payload key by key.
 */
package ycyh.com.driver.service.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.activity.OrderActivity;

/**
 * 自定义接收器
 */
public class LiveReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    private MediaPlayer mediaPlayer;
    /**
     * Holds the launch intent; each launching branch in onReceive replaces it with a newly built
     * one.
     */
    Intent intent2=null;

    /**
     * Action strings are compared constant-first, so a null action matches no branch and falls
     * through to the final else, where it is logged as unhandled.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        printBundle(bundle);
        Log.e(TAG, "[LiveReceiver  onReceive] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e(TAG, "[LiveReceiver  ACTION_REGISTRATION_ID] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[LiveReceiver  ACTION_MESSAGE_RECEIVED] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            bundle.getString("cn.jpush.android.MESSAGE");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[LiveReceiver  ACTION_NOTIFICATION_RECEIVED] 接收到推送下来的通知");
            bundle.getString("cn.jpush.android.ALERT");
            bundle.getString("cn.jpush.android.EXTRA");
            // getInt returns 0 when the key is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.e(TAG, "[LiveReceiver  MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            // ACTION_MAIN plus CATEGORY_LAUNCHER with an explicit class makes this a
            // launcher-style start of OrderActivity; the connection branch builds the same intent.
            intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            intent2.setClass(context,OrderActivity.class);
            // NEW_TASK is required because a receiver's Context is not an Activity, and starting
            // an activity from such a Context without this flag throws.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.e(TAG, "LiveReceiver  推送的消息--ACTION_NOTIFICATION_OPENED--》" + extra);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.e(TAG, "[LiveReceiver  ACTION_RICHPUSH_CALLBACK] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing, so a missing flag is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.e(TAG, "[LiveReceiver  ACTION_CONNECTION_CHANGE]" + intent.getAction() + " connected state change to " + connected);
            intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            intent2.setClass(context,OrderActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } else {
            Log.e(TAG, "[LiveReceiver  MyReceiver] Unhandled intent - " + intent.getAction());
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification ID and the connection flag are stored as int and boolean, so they
            // are read with typed getters instead of getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA adds nothing to the output; continue moves on to the
                // next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON field becomes its own line. For example, EXTRA
                        // {"a":"1","b":"2"} adds "key:cn.jpush.android.EXTRA, value: [a - 1]" and
                        // a matching line for b.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On malformed JSON the error is logged, the lines already appended are kept,
                    // and the remaining keys are still processed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other key is read as a string.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    public void speekText(String str){
    }

}
