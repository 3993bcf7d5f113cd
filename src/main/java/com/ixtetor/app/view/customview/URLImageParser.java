package com.ixtetor.app.view.customview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getter for Html.fromHtml that loads each img src with Glide into the given TextView.
 * getDrawable returns an empty placeholder at once; when the image arrives the placeholder takes
 * it, sized to fit the TextView's width, and the text is set again so the layout makes room.
 */
public class URLImageParser implements Html.ImageGetter {

    private final TextView mTextView;

    public URLImageParser(TextView textView) {
        this.mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable();
        urlDrawable.setBounds(0, 0, 0, 0);
        if (source == null || source.length() == 0) {
            return urlDrawable;
        }
        Glide.with(mTextView).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(mTextView.getResources(), resource);
                int width = resource.getWidth();
                int height = resource.getHeight();
                int maxWidth = getAvailableWidth();
                // 图片比文本框宽时按比例缩小
                if (maxWidth > 0 && width > maxWidth) {
                    height = Math.round(height * (maxWidth / (float) width));
                    width = maxWidth;
                }
                drawable.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // 重新设置文本，让 TextView 按图片的新尺寸重新排版
                mTextView.setText(mTextView.getText());
                mTextView.invalidate();
            }
        });
        return urlDrawable;
    }

    private int getAvailableWidth() {
        int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
        if (width <= 0) {
            width = mTextView.getResources().getDisplayMetrics().widthPixels;
        }
        return width;
    }

    /**
     * Placeholder handed to the text: it draws nothing until the loaded image is put in.
     */
    private static class URLDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
