package ycyh.com.driver.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A "please wait" progress dialog per activity, e.g. while the update check runs.
 */
public class CProgressDialogUtils
{
    private static final WeakHashMap<Activity, WeakReference<ProgressDialog>> dialogs = new WeakHashMap<>();

    /**
     * Shows the activity's dialog unless it is showing already or the activity is finishing.
     */
    public static void showProgressDialog(Activity activity)
    {
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        WeakReference<ProgressDialog> ref = dialogs.get(activity);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog == null)
        {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialogs.put(activity, new WeakReference<>(dialog));
        }
        dialog.setMessage("加载中,请稍候...");
        if (!dialog.isShowing())
        {
            dialog.show();
        }
    }

    /**
     * Closes and forgets the activity's dialog; nothing happens if none is showing.
     */
    public static void cancelProgressDialog(Activity activity)
    {
        if (activity == null)
        {
            return;
        }
        WeakReference<ProgressDialog> ref = dialogs.remove(activity);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing())
        {
            try
            {
                dialog.dismiss();
            } catch (IllegalArgumentException e)
            {
                // The window is already gone.
            }
        }
    }
}
