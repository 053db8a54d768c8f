/*
 * Wraps android.util.Log behind the static isOutput flag. The upper-case variants fix the tag to
 * Defaulttag, and printStackTrace obeys the same flag.
 */
package ycyh.com.driver.utils;

import android.util.Log;

/**
 * 描述:日志打印
 */
public class LogUtils
{
    public static  String TAG = "InkCaseCompanion";

    /**
     * This global switch is read on every call; setting it to false silences every method in this
     * class.
     */
    public static boolean isOutput = true;

    public static void e(String tag, String str){
        if(isOutput){
            try {
                // Any exception from Log is swallowed, so these calls never pass an error back to
                // the caller.
                Log.e(tag, str);
            }catch (Exception e){
            }
        }
    }

    public static void i(String tag, String str){
        if(isOutput){
            try {
                Log.i(tag, str);
            }catch (Exception e){
            }
        }
    }

    public static void d(String tag, String str){
        if(isOutput){
            try {
                Log.d(tag, str);
            }catch (Exception e){}
        }
    }

    public static void v(String tag, String str){
        if(isOutput){
            try {
                Log.v(tag, str);
            }catch (Exception e) {}
        }
    }

    public static final String Defaulttag = "LogUtil";

    public static void E(String str){
        LogUtils.e(Defaulttag, str);
    }

    public static void I(String str){
        LogUtils.i(Defaulttag, str);
    }

    public static void D(String str){
        LogUtils.d(Defaulttag, str);
    }

    public static void V(String str){
        LogUtils.v(Defaulttag, str);
    }

    public static void printStackTrace(Throwable t){
        if(isOutput){
            t.printStackTrace();
        }
    }

    /**
     * Unlike the two-argument overloads, this one has no try/catch, so an exception from Log
     * reaches the caller.
     */
    public static void e(String tag, String msg, Exception e) {
        if (isOutput){
            Log.e(tag,msg,e);
        }
    }
}
