/**
 * Stand-in for PdfViewPager's PDFPagerAdapter (not served here): a PagerAdapter with one page per PDF
 * page, each rendered by android.graphics.pdf.PdfRenderer into an ImageView. A relative path is taken
 * from the cache directory (where RemotePDFViewPager stores its downloads).
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

public class PDFPagerAdapter extends PagerAdapter {

    private static final String TAG = "PDFPagerAdapter";

    private final Context context;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = pdfPath == null ? null : new File(pdfPath);
        if (file != null && !file.isAbsolute()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            if (file == null || !file.isFile()) {
                throw new java.io.FileNotFoundException(String.valueOf(pdfPath));
            }
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (Exception | LinkageError e) {
            Log.e(TAG, "Cannot open PDF " + pdfPath, e);
            close();
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // PdfViewPager's PDFPagerAdapter shows pages that can be zoomed; here each page is a plain
        // ImageView without pinch zoom, rendered once at the container width.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        imageView.setBackgroundColor(Color.WHITE);
        Bitmap bitmap = render(position, container.getWidth());
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    private Bitmap render(int position, int containerWidth) {
        if (renderer == null || position < 0 || position >= renderer.getPageCount()) {
            return null;
        }
        PdfRenderer.Page page = null;
        try {
            page = renderer.openPage(position);
            int width = containerWidth > 0 ? containerWidth : context.getResources().getDisplayMetrics().widthPixels;
            width = Math.max(1, width);
            int height = Math.max(1, Math.round(width * (float) page.getHeight() / Math.max(1, page.getWidth())));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception | LinkageError e) {
            Log.e(TAG, "Cannot render page " + position, e);
            return null;
        } finally {
            if (page != null) {
                try {
                    page.close();
                } catch (Exception | LinkageError ignored) {
                    // page already closed
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            ((ImageView) view).setImageDrawable(null);
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                ((BitmapDrawable) drawable).getBitmap().recycle();
            }
        }
    }

    /** Releases the renderer and the file. */
    public void close() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (Exception | LinkageError ignored) {
                // already closed
            }
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (Exception ignored) {
                // already closed
            }
            descriptor = null;
        }
    }
}
