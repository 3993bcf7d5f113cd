package com.ixtetor.app.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line between the rows of a vertical list, inset from both sides. Used as
 * {@code new CommonItemDecoration(ctx, 1, 10, 10, "#EFEFEF")}: a 1 dp line, 10 dp from the left
 * and right edges, in #EFEFEF. No line is drawn after the last row.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerHeight;
    private final int mMarginLeft;
    private final int mMarginRight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param dividerHeightDp thickness of the line, in dp
     * @param marginLeftDp    gap between the left edge of the list and the line, in dp
     * @param marginRightDp   gap between the line and the right edge of the list, in dp
     * @param color           line colour, in a form Color.parseColor reads, e.g. "#EFEFEF"
     */
    public CommonItemDecoration(Context context, int dividerHeightDp, int marginLeftDp, int marginRightDp, String color) {
        float density = context.getResources().getDisplayMetrics().density;
        mDividerHeight = Math.max(1, Math.round(dividerHeightDp * density));
        mMarginLeft = Math.round(marginLeftDp * density);
        mMarginRight = Math.round(marginRightDp * density);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor(color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
