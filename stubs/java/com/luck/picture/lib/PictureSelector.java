// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any Maven registry): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the system's image picker (or camera) for a result, and reads the picked items back out
 * of the result intent.
 */
public final class PictureSelector {
    private static volatile Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Pick from the gallery: the system picker, Intent.ACTION_GET_CONTENT for image/*. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Take a photo: the system camera, MediaStore.ACTION_IMAGE_CAPTURE. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The picked items of a result intent: the LocalMedia list (or file path strings) under
     * PictureConfig.EXTRA_RESULT_SELECTION when present; otherwise the picker's content or file
     * URIs (content is copied into the cache directory so each item has a file path), or the
     * camera's thumbnail saved as a JPEG.
     */
    @SuppressWarnings("deprecation")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Bundle extras = data.getExtras();
        Object selection = extras == null ? null : extras.get(PictureConfig.EXTRA_RESULT_SELECTION);
        if (selection instanceof List) {
            for (Object item : (List<?>) selection) {
                if (item instanceof LocalMedia) {
                    result.add((LocalMedia) item);
                } else if (item instanceof String) {
                    result.add(new LocalMedia((String) item));
                }
            }
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) result.add(new LocalMedia(path));
        }
        Object thumbnail = extras == null ? null : extras.get("data");
        if (result.isEmpty() && thumbnail instanceof Bitmap && appContext != null) {
            File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(new LocalMedia(file.getAbsolutePath()));
            } catch (Exception ignored) {
                // no item
            }
        }
        return result;
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme()) || appContext == null) {
            return uri.toString();
        }
        File file = new File(appContext.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
