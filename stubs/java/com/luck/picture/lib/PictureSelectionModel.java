/**
 * Stand-in for PictureSelector's PictureSelectionModel (not served here): collects the picker options
 * and forResult starts the system picker (ACTION_GET_CONTENT, or ACTION_IMAGE_CAPTURE for the camera)
 * for that request code. Display-only options of the original picker UI (span count, preview, zoom
 * animation, size multiplier, crop ratio/size) are kept but have no system-picker equivalent.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;

    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    /**
     * Stored only: forResult never reads it, so no minimum is enforced, unlike PictureSelector,
     * which requires at least this many picks.
     */
    private int minSelectNum = 0;
    private int imageSpanCount = 4;
    private boolean previewImage = true;
    /**
     * Stored only: unlike PictureSelector, where it shows a camera tile in the picker grid, it has
     * no effect here; the camera opens only when the camera constructor flag is true.
     */
    private boolean isCamera = true;
    private boolean zoomAnim = true;
    private float sizeMultiplier = 1f;
    /**
     * Stored only: forResult adds no crop step, unlike PictureSelector, where it opens a crop
     * screen after picking.
     */
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private int cropWidth;
    private int cropHeight;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        this.cropWidth = width;
        this.cropHeight = height;
        return this;
    }

    /** Whether obtainMultipleResult fills LocalMedia.getCompressPath with a compressed JPEG copy. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Opens the system picker (or camera); the pick arrives in onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PictureSelector.beginRequest(activity, compress,
                selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum));
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri output = PictureSelector.newCameraOutput(activity);
            if (output != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
            if (selectionMode != PictureConfig.SINGLE && maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, camera ? "没有可用的相机" : "没有可用的图片应用", Toast.LENGTH_SHORT).show();
        }
    }
}
