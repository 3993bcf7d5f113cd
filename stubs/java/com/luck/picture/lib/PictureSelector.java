/**
 * Stand-in for PictureSelector (not served here; the served one needs androidx): create(Activity)
 * opens the system gallery or camera through PictureSelectionModel.forResult, and
 * obtainMultipleResult(Intent) turns the returned Uri(s) into LocalMedia with local file paths
 * (content Uris are copied into the cache directory), compressing to JPEG when the request asked to.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    /** Files at most this large are not worth compressing: their compress path is the original. */
    private static final long COMPRESS_IGNORE_BYTES = 100 * 1024;
    private static final int COMPRESS_MAX_SIDE = 1920;

    private static Context appContext;
    /** The last request's compress option; true before any request (every caller here compresses). */
    private static boolean compressRequested = true;
    private static int maxResults = Integer.MAX_VALUE;
    private static Uri pendingCameraUri;
    private static int fileCounter;

    private final WeakReference<Activity> activity;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
        if (activity != null && activity.getApplicationContext() != null) {
            appContext = activity.getApplicationContext();
        }
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return activity.get();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    static void beginRequest(Activity activity, boolean compress, int max) {
        appContext = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
        compressRequested = compress;
        maxResults = max;
        if (pendingCameraUri != null) {
            deleteQuietly(pendingCameraUri);
            pendingCameraUri = null;
        }
    }

    /** A MediaStore entry the camera app writes the photo into; null if none can be made. */
    static Uri newCameraOutput(Activity activity) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            pendingCameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Log.w(TAG, "No camera output entry", e);
            pendingCameraUri = null;
        }
        return pendingCameraUri;
    }

    /** The images handed back in a picker's (or camera's) result intent; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, whose obtainMultipleResult reads the LocalMedia list that its own
        // picker activity put into the result intent's extras, this stub builds the list itself.
        // It takes the intent's clip data or data Uri first, then the pending camera entry, then a
        // thumbnail bitmap extra, and it compresses here rather than in the picker.
        List<String> paths = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null && !uris.contains(uri)) {
                        uris.add(uri);
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        for (Uri uri : uris) {
            String path = toLocalPath(uri, false);
            if (path != null) {
                paths.add(path);
            }
        }
        if (paths.isEmpty() && pendingCameraUri != null) {
            Uri camera = pendingCameraUri;
            pendingCameraUri = null;
            String path = toLocalPath(camera, true);
            if (path != null) {
                paths.add(path);
            } else {
                deleteQuietly(camera);
            }
        }
        if (paths.isEmpty() && data != null) {
            Bundle extras = data.getExtras();
            Object thumbnail = extras == null ? null : extras.get("data");
            if (thumbnail instanceof Bitmap) {
                String path = saveBitmap((Bitmap) thumbnail, "CAM");
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            // The library limits the count while the user picks. Here every returned item is
            // accepted, and anything beyond maxResults is dropped only at this point.
            if (result.size() >= maxResults) {
                break;
            }
            LocalMedia media = new LocalMedia(path);
            if (compressRequested) {
                String compressed = compress(path);
                media.setCompressPath(compressed);
                media.setCompressed(true);
            }
            result.add(media);
        }
        return result;
    }

    /** A file path for the Uri: file Uris directly, content Uris copied to the cache (else the Uri string). */
    private static String toLocalPath(Uri uri, boolean requireContent) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return uri.toString();
        }
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) && appContext != null) {
            ContentResolver resolver = appContext.getContentResolver();
            String ext = null;
            try {
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            } catch (Exception ignored) {
                // unknown type
            }
            File out = newCacheFile("IMG", ext == null ? "jpg" : ext);
            InputStream in = null;
            try {
                in = resolver.openInputStream(uri);
                if (in != null && out != null && copy(in, out) > 0) {
                    return out.getAbsolutePath();
                }
            } catch (Exception e) {
                Log.w(TAG, "Cannot read " + uri, e);
            } finally {
                closeQuietly(in);
            }
            if (out != null) {
                out.delete();
            }
        }
        return requireContent ? null : uri.toString();
    }

    /** A compressed JPEG copy of the image (EXIF rotation applied), or the original path when it is small or not decodable. */
    private static String compress(String path) {
        File file = new File(path);
        if (!file.isFile() || file.length() <= COMPRESS_IGNORE_BYTES || appContext == null) {
            return path;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= COMPRESS_MAX_SIDE || bounds.outHeight / (sample * 2) >= COMPRESS_MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            int degrees = rotationOf(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            String out = saveBitmap(bitmap, "CMP");
            bitmap.recycle();
            if (out == null) {
                return path;
            }
            File outFile = new File(out);
            if (degrees == 0 && outFile.length() >= file.length()) {
                outFile.delete();
                return path;
            }
            return out;
        } catch (Exception | OutOfMemoryError e) {
            Log.w(TAG, "Cannot compress " + path, e);
            return path;
        }
    }

    private static int rotationOf(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static String saveBitmap(Bitmap bitmap, String prefix) {
        File out = newCacheFile(prefix, "jpg");
        if (out == null) {
            return null;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)) {
                throw new IOException("JPEG encoding failed");
            }
            os.flush();
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "Cannot write " + out, e);
            closeQuietly(os);
            os = null;
            out.delete();
            return null;
        } finally {
            closeQuietly(os);
        }
    }

    private static File newCacheFile(String prefix, String ext) {
        if (appContext == null) {
            return null;
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, prefix + "_" + System.currentTimeMillis() + "_" + (fileCounter++) + "." + ext);
    }

    private static long copy(InputStream in, File out) throws IOException {
        OutputStream os = new FileOutputStream(out);
        long total = 0;
        try {
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
                total += read;
            }
            os.flush();
        } finally {
            os.close();
        }
        return total;
    }

    private static void deleteQuietly(Uri uri) {
        if (appContext == null) {
            return;
        }
        try {
            appContext.getContentResolver().delete(uri, null, null);
        } catch (Exception ignored) {
            // nothing to clean up
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
