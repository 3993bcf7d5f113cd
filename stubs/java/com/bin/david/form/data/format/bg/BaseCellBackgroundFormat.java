package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Stand-in for SmartTable's BaseCellBackgroundFormat (not served here): fills a cell with getBackGroundColor (0 = none). */
public abstract class BaseCellBackgroundFormat<T> implements ICellBackgroundFormat<T> {

    @Override
    public void drawBackground(Canvas canvas, Rect rect, T t, Paint paint) {
        int color = getBackGroundColor(t);
        if (color != 0) {
            Paint.Style oldStyle = paint.getStyle();
            int oldColor = paint.getColor();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
            paint.setStyle(oldStyle);
            paint.setColor(oldColor);
        }
    }

    /** The cell's background colour; 0 leaves the cell unpainted. */
    public abstract int getBackGroundColor(T t);
}
