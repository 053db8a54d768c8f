// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any Maven registry): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    /** Images only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    private PictureMimeType() {
    }
}
