/*
 * Works out how much space the app's cache takes and empties it. getTotalCacheSize adds up
 * getFolderSize over the internal cache tree and then formats the total with getFormatSize.
 * clearAllCache hands each cache root to deleteDirContents, which calls deleteDir on every child,
 * so the roots themselves are kept. The external cache is looked at only while external storage
 * reports mounted. No state is kept between calls.
 */
package ycyh.com.driver.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and, when mounted, external).
 */
public class CleanMessageUtil
{
    /**
     * Total size of both cache directories, formatted by getFormatSize, e.g. "0K" or "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception
    {
        long cacheSize = getFolderSize(context.getCacheDir());
        // While external storage is not mounted, the total covers the internal cache alone. A null
        // external directory would add 0 through getFolderSize anyway.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context)
    {
        deleteDirContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            deleteDirContents(context.getExternalCacheDir());
        }
    }

    /**
     * Returns quietly for null, for a non-directory, or when listFiles gives null. The result of
     * each deleteDir is ignored, so a child that fails does not stop its siblings.
     */
    private static void deleteDirContents(File dir)
    {
        if (dir == null || !dir.isDirectory())
        {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null)
        {
            return;
        }
        for (File child : children)
        {
            deleteDir(child);
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that fails, leaving that child's
     * later siblings in place. A plain file skips the loop and is deleted directly, and null
     * counts as success.
     */
    private static boolean deleteDir(File dir)
    {
        if (dir != null && dir.isDirectory())
        {
            File[] children = dir.listFiles();
            if (children != null)
            {
                for (File child : children)
                {
                    if (!deleteDir(child))
                    {
                        return false;
                    }
                }
            }
        }
        // File.delete fails on a directory that still has entries, so a directory's children must
        // be removed before this call.
        return dir == null || dir.delete();
    }

    /**
     * Adds up file lengths recursively; directories add nothing themselves. A missing path, or a
     * directory that cannot be listed, counts as 0.
     */
    private static long getFolderSize(File file)
    {
        long size = 0;
        if (file == null || !file.exists())
        {
            return 0;
        }
        if (!file.isDirectory())
        {
            return file.length();
        }
        File[] fileList = file.listFiles();
        if (fileList == null)
        {
            return 0;
        }
        for (File f : fileList)
        {
            size += getFolderSize(f);
        }
        return size;
    }

    /**
     * Bytes as text: under 1 KB "0K"; then KB, MB, GB and TB with two decimals, e.g. 1536 gives
     * "1.50KB".
     */
    private static String getFormatSize(double size)
    {
        double kiloByte = size / 1024;
        if (kiloByte < 1)
        {
            return "0K";
        }
        // For example, 5242880 bytes gives 5120 KB and then 5.0 MB, which is under 1 GB, so the
        // result is "5.00MB".
        double megaByte = kiloByte / 1024;
        if (megaByte < 1)
        {
            // Going through Double.toString rounds the value's shortest decimal text instead of
            // its exact binary expansion.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1)
        {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1)
        {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // This is the last unit, so 1024 TB or more still shows in TB, e.g. "2048.00TB".
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
