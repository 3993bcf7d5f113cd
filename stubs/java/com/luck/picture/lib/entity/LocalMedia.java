package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's LocalMedia (not served here): one picked image, as a local file path and, if compressed, the compressed copy's path. */
public class LocalMedia {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The compressed copy (the original path when compression was asked for but not worth doing); null when not asked. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
