/**
 * Stand-in for Fragmentation's fragmentation_swipeback.SwipeBackFragment (not served here): a
 * SupportFragment whose view is wrapped in a layout that follows a drag starting at the left edge
 * and closes the fragment (pops the back stack, or finishes via onBackPressed) when released past a
 * third of its width. The parallax offset is kept as a value.
 */
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    private boolean mSwipeBackEnable = true;
    private float mParallaxOffset = 0.33f;

    /**
     * Only stored here; in Fragmentation the offset shifts the fragment underneath while the swipe
     * is dragged.
     */
    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    /** Wraps view in the swipe-back layout; return the result from onCreateView. */
    public View attachToSwipeBack(View view) {
        SwipeBackLayout layout = new SwipeBackLayout(view.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private void swipedBack() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private class SwipeBackLayout extends FrameLayout {
        private final int edge;
        private final int touchSlop;
        private float downX;
        private boolean fromEdge;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
            edge = (int) (20 * context.getResources().getDisplayMetrics().density);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private View content() {
            return getChildCount() > 0 ? getChildAt(0) : null;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mSwipeBackEnable) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    fromEdge = downX <= edge;
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (fromEdge && ev.getX() - downX > touchSlop) {
                        dragging = true;
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!mSwipeBackEnable) {
                return super.onTouchEvent(ev);
            }
            View content = content();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    fromEdge = downX <= edge;
                    dragging = false;
                    return fromEdge;
                case MotionEvent.ACTION_MOVE:
                    if (!fromEdge) {
                        return false;
                    }
                    dragging = true;
                    if (content != null) {
                        content.setTranslationX(Math.max(0f, ev.getX() - downX));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean close = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                            && ev.getX() - downX > getWidth() / 3f;
                    if (content != null) {
                        // The content jumps back to no offset at once, and a close then pops with
                        // no slide-out, whereas Fragmentation's layout animates the view back or
                        // off screen.
                        content.setTranslationX(0f);
                    }
                    dragging = false;
                    fromEdge = false;
                    if (close) {
                        swipedBack();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
