package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureConfig (not served here): selection modes and the default request code. */
public final class PictureConfig {
    /** selectionMode: one image. */
    public static final int SINGLE = 1;
    /** selectionMode: several images (up to maxSelectNum). */
    public static final int MULTIPLE = 2;
    /** The request code conventionally passed to forResult. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
