/*
 * Wraps a ViewPager and a row of dots in a FrameLayout. setImagesUrl fills the shared url list,
 * resets the adapter and jumps to a middle page, and each page selection after that recolours the
 * dots. Looping comes from a page count of size × LOOP_FACTOR, with every page position taken
 * modulo the image count. Auto-play is one Runnable posted on a main-thread Handler; every post is
 * preceded by a removal, so no more than one copy is ever queued.
 */
package com.ixtetor.app.view.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager of Glide-loaded images with optional dots at the bottom. It loops
 * endlessly, plays by itself after startAutoPlay, pauses while touched and stops when detached.
 */
public class FlyBanner extends FrameLayout {

    /**
     * Wait in milliseconds between page moves, and also after a touch ends or the view is
     * reattached.
     */
    private static final long AUTO_PLAY_DELAY = 3000;
    /** Pages offered per image when looping, so the user can swipe either way for a long time. */
    private static final int LOOP_FACTOR = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    /**
     * Shared by the adapter, the dots and the auto-play task.
     */
    private final List<String> mUrls = new ArrayList<>();
    private final BannerAdapter mAdapter = new BannerAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every setImagesUrl call, so only pages built after that call use the new radius.
     */
    private RequestOptions mOptions = new RequestOptions();
    /**
     * Never set back to false, so a banner that is reattached resumes playing.
     */
    private boolean mAutoPlay;
    /**
     * Remembered so buildPoints can apply the choice again after the images change.
     */
    private boolean mPointsVisible;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With one image or none the page does not move, but the task still reschedules
            // itself.
            if (mUrls.size() > 1) {
                // Starting from the middle page, 5 images allow 2500 forward steps, which is about
                // two hours at 3 s each.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            mHandler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with swipes as well as auto-play moves.
                updatePoints();
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        // Hidden until setPointsIsVisible(true) is called with more than one image.
        mPointContainer.setVisibility(GONE);
        addView(mPointContainer, lp);
    }

    /**
     * Shows these images, replacing any shown before.
     *
     * @param urls     image addresses, in the order positions are reported to the click listener
     * @param radiusDp corner radius of every image in dp (0 for square corners)
     */
    public void setImagesUrl(List<String> urls, int radiusDp) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        // A new transform each call, with the radius in dp converted inside it.
        mOptions = new RequestOptions().transform(new GlideRoundTransform(getContext(), radiusDp));
        // Because getItemPosition returns POSITION_NONE, this discards every existing page and
        // rebuilds it from the new urls.
        mAdapter.notifyDataSetChanged();
        // 从中间开始，左右都能滑
        int start = mUrls.size() > 1 ? mUrls.size() * (LOOP_FACTOR / 2) : 0;
        // Jumps without animation, so the user does not see a scroll to the middle page.
        mViewPager.setCurrentItem(start, false);
        buildPoints();
    }

    public void setPointsIsVisible(boolean visible) {
        mPointsVisible = visible;
        // A single image never shows dots, even when dots are requested.
        mPointContainer.setVisibility(visible && mUrls.size() > 1 ? VISIBLE : GONE);
    }

    /**
     * Moves to the next image every few seconds until the banner is detached. Calling it again
     * does not speed it up.
     */
    public void startAutoPlay() {
        mAutoPlay = true;
        // Removing before posting means a repeated call restarts the delay instead of queueing a
        // second task.
        mHandler.removeCallbacks(mAutoPlayTask);
        mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When auto-play is off, touches neither pause nor start anything.
        if (mAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // 手指按下时暂停轮播
                mHandler.removeCallbacks(mAutoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Lifting or cancelling a touch resumes play after a full delay, so a swipe is not
                // followed at once by an automatic move.
                mHandler.removeCallbacks(mAutoPlayTask);
                mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY);
            }
        }
        // Always passed on, so the ViewPager still receives the swipe.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            mHandler.removeCallbacks(mAutoPlayTask);
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task stops the Handler from moving a pager that is off screen.
        mHandler.removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private void buildPoints() {
        mPointContainer.removeAllViews();
        // Dots are 6 dp wide with 3 dp of margin on each side, which leaves 6 dp between
        // neighbours.
        int size = dp(6);
        for (int i = 0; i < mUrls.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            mPointContainer.addView(point, lp);
        }
        setPointsIsVisible(mPointsVisible);
        // Colours the new dots for the current page at once, without waiting for the next
        // selection.
        updatePoints();
    }

    private void updatePoints() {
        int count = mPointContainer.getChildCount();
        if (count == 0) {
            return;
        }
        // There is one dot per image, so page 2503 with 5 dots selects index 3, the fourth dot.
        int selected = mViewPager.getCurrentItem() % count;
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white.
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One image gives a count of 1 and no looping, and an empty list gives 0, so no page
            // is built.
            return mUrls.size() > 1 ? mUrls.size() * LOOP_FACTOR : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Safe to take modulo here, since the count is 0 whenever the list is empty.
            final int realPosition = position % mUrls.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Binding Glide to this view ties the load to the view's lifecycle.
            Glide.with(FlyBanner.this).load(mUrls.get(realPosition)).apply(mOptions).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are never reused, and each instantiateItem call builds a new ImageView.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 数据变化时重建所有页面
            return POSITION_NONE;
        }
    }

    /**
     * Told the index, in the list given to setImagesUrl, of the image tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
