package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureMimeType (not served here): which kind of media a picker asks for. */
public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Images only (the system picker is asked for image/*). */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
