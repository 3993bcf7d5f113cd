/*
 * Holds two image helpers: one wraps a bitmap in a drawable with antialiased rounded corners, and
 * the other opens a full-screen black dialog that pages through a list of image URLs. Each page is
 * an ImageView created on demand and filled by Glide. Tapping any picture dismisses the dialog.
 */
package com.ixtetor.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Images: rounded corners, and the full-screen viewer of a list of pictures.
 */
public class ImgUtil {

    public static Drawable rectRoundBitmap(Context context, Bitmap bitmap, int radius) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setAntiAlias(true);
        // The radius is in pixels.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Shows the pictures full screen, starting at position; a tap closes the viewer. */
    public static void showBigImg(Context context, final List<String> urls, RecyclerView recyclerView, int position) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackground(new ColorDrawable(Color.BLACK));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so identity is
                // the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads asynchronously, so the page shows empty until the picture arrives.
                Glide.with(container.getContext()).load(urls.get(index)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // The pager removes pages that scroll out of its kept range, so only a few
                // ImageViews exist at a time.
                container.removeView((View) object);
            }
        });
        // Must come after setAdapter, since the pager ignores a current item while it has no
        // adapter. A position past the list is clamped to the last page.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
