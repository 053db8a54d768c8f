package ycyh.com.driver.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One app-wide progress dialog with a message, e.g. while a photo uploads.
 */
public class ShowProgreesUtis
{
    private static ProgressDialog progressDialog;

    /**
     * Shows msg in a non-cancelable progress dialog on context (an Activity). A dialog still showing
     * from before is closed first. Nothing is shown for a finishing activity.
     */
    public static void showProgress(String msg, Context context)
    {
        hideProgress();
        if (context instanceof Activity && ((Activity) context).isFinishing())
        {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Closes the dialog if one is showing; safe to call at any time.
     */
    public static void hideProgress()
    {
        if (progressDialog != null)
        {
            try
            {
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e)
            {
                // The activity's window is already gone.
            }
            progressDialog = null;
        }
    }
}
