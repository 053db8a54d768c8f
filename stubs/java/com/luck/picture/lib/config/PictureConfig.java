// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any Maven registry): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code the app uses for picker results. */
    public static final int CHOOSE_REQUEST = 188;

    /**
     * The result intent's extra holding the picked items: an ArrayList of LocalMedia. A test can
     * put one into the result it gives back for the picker intent.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
