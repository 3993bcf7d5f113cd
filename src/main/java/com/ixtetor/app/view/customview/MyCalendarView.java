/*
 * Draws a month as day markers, seven per row, joined by a line that snakes through the rows with
 * semicircular turns. Each marker is a bitmap (one for checked days, another for unchecked) with a
 * day label. onMeasure sets the grid spacing. setDateCount posts the building of points and path
 * so that the spacing is in place first. onDraw draws nothing until a path exists. Checked days
 * are kept as one-based numbers in checkedList and are applied to points whenever the points are
 * built. A tap close to where the touch began reports the day under it to the listener.
 */
package com.ixtetor.app.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixtetor.app.R;

import java.util.ArrayList;
import java.util.List;

public class MyCalendarView extends View {
    private Paint linePaint;
    private Paint textPaint;
    private int lineWidth;

    private int textColor;
    private int textSize;

    private int lineColor;
    /**
     * Number of days, 31 after init; setDateCount accepts only 28 to 31.
     */
    private int dates;
    private int width;
    private int height;
    private Path path;
    private Bitmap negativeBtm;
    private Bitmap postiveBtm;
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * Stays null until setCheckedList or setDateCount's posted task builds it; onDraw and hit
     * testing depend on it.
     */
    private List<Point> points;
    private List<Integer> checkedList;
    private OnItemClickListener listener;

    /**
     * widthSpace is width/8, so the seven columns sit at 1 to 7 widthSpace and leave one spacing
     * at each side. For example, width 800 puts the columns at 100, 200, … 700.
     */
    private int widthSpace;
    private int heightSpace;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

    public MyCalendarView(Context context) {
        super(context);
        init();
    }

    public MyCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        lineWidth = 18;
        // lineColor stores a resource id. The paint takes R.color.gray directly, and the line,
        // text and colour setters also update the paints.
        lineColor = R.color.gray;
        textColor = Color.WHITE;
        textSize = 20;

        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.gray));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        dates = 31;

        // Only the unchecked bitmap's size is recorded. It is used to centre both bitmaps and to
        // hit-test taps, so the checked bitmap should be the same size.
        negativeBtm = BitmapFactory.decodeResource(getResources(), R.mipmap.huisejinbi);
        postiveBtm = BitmapFactory.decodeResource(getResources(), R.mipmap.jinbi);
        bitmapWidth = negativeBtm.getWidth();
        bitmapHeight = negativeBtm.getHeight();

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        checkedList = new ArrayList<>();
    }

    public void setNegativeBtm(Bitmap negativeBtm) {
        this.negativeBtm = negativeBtm;
        bitmapHeight = negativeBtm.getHeight();
        bitmapWidth = negativeBtm.getWidth();
    }

    /**
     * Replacing the unchecked bitmap also refreshes the stored size used for centring and hit
     * testing.
     */
    public void setNegativeBtm(int id) {
        negativeBtm = BitmapFactory.decodeResource(getResources(), id);
        bitmapWidth = negativeBtm.getWidth();
        bitmapHeight = negativeBtm.getHeight();
    }

    /**
     * The checked bitmap does not change the stored size, so it is positioned by the unchecked
     * bitmap's dimensions.
     */
    public void setPostiveBtm(Bitmap postiveBtm) {
        this.postiveBtm = postiveBtm;
    }

    public void setPostiveBtm(int id) {
        postiveBtm = BitmapFactory.decodeResource(getResources(), id);
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        linePaint.setStrokeWidth(lineWidth);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(getResources().getColor(lineColor));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setDateCount(int dateCount) {
        if (dateCount > 31 || dateCount < 28) {
            throw new RuntimeException("日期天数错误");

        }
        dates = dateCount;
        // Posting defers the build to the UI thread queue, after pending measure work has normally
        // set widthSpace and heightSpace. Building with zero spacing would stack every point at
        // the origin.
        post(new Runnable() {
            @Override
            public void run() {
                points = caculatePoints();
                path = creatPath(points);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        widthSpace = width / 8;


        // Row count is dates/7+1, so 31 days give 5 rows and 28 days also give 5; heightSpace is
        // the measured height divided by that.
        int hang = dates == 0 ? 5 : dates / 7 + 1;
        heightSpace = height / hang;

    }

    private List<Point> caculatePoints() {
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < dates; i++) {
            // Days run left to right in every row: x = (column+1)*widthSpace and y is the row's
            // vertical centre. For example, day 9 (i=8) sits at 2*widthSpace, 1.5*heightSpace.
            Point point = new Point(i % 7 * widthSpace + widthSpace, i / 7 * heightSpace + heightSpace / 2);
            point.date = i + 1;
            // checkedList entries are one-based days, compared with point.date.
            for (Integer checked : checkedList) {
                if (point.date == checked) {
                    point.isChecked = true;
                }
            }
            points.add(point);
        }
        return points;
    }

    /**
     * If points already exist for the current count, the marker changes at once; the day is added
     * to checkedList either way, so later rebuilds keep it. Calling this twice with the same day
     * adds it twice.
     */
    public void setChecked(int checked) {
        if (checked <= dates) {
            if (points != null && points.size() == dates) {
                points.get(checked - 1).isChecked = true;
            }
            checkedList.add(checked);
        }
        invalidate();
    }

    public void setCheckedList(List<Integer> checkedList) {
        // Keeps the caller's list object and rebuilds points at once with the current spacing; the
        // path is not rebuilt here.
        this.checkedList = checkedList;
        points = caculatePoints();
        invalidate();
    }

    public List<Integer> getCheckedList() {
        return checkedList;
    }

    /**
     * Touch-down coordinates, kept until the matching ACTION_UP.
     */
    int x = 0;
    int y = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getX();
                y = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // Counts as a tap only if the finger moved less than 30px on both axes; the hit
                // test uses the down position, not the up position.
                if (Math.abs(upX - x) < 30 && Math.abs(upY - y) < 30) {
                    Point point = caculateClickPoint(x, y);
                    if (point != null && listener != null) {
                        listener.onItemClick(point.date);
                    }
                }
                break;
        }
        // Returning true for every event keeps this view receiving the ACTION_UP that follows its
        // ACTION_DOWN.
        return true;
    }

    private Point caculateClickPoint(int x, int y) {
        Point returnPoint = null;
        if (points == null) {
            return null;
        }
        for (Point point : points) {
            // A hit is a point inside the bitmap-sized box centred on a day marker, with borders
            // excluded; the first matching day in list order wins.
            if (x > (point.x - bitmapWidth / 2) && x < (point.x + bitmapWidth / 2)) {//x轴符合
                if (y > (point.y - bitmapHeight / 2) && y < (point.y + bitmapHeight / 2)) {
                    returnPoint = point;
                    break;
                }
            }
        }
        return returnPoint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a non-empty path has been built, so the markers also stay hidden
        // before then.
        if (path == null || linePaint == null || path.isEmpty()) {
            return;
        }
        canvas.drawPath(path, linePaint);
        drawButton(canvas);
    }

    private void drawButton(Canvas canvas) {
        for (Point point : points) {
            Bitmap drawBitmap = point.isChecked ? postiveBtm : negativeBtm;
            canvas.drawBitmap(drawBitmap, point.x - bitmapWidth / 2,
                    point.y - bitmapHeight / 2, linePaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Labels are centred under each marker, with the baseline 20px below the bitmap's
            // bottom edge.
            canvas.drawText(point.date + "日", point.x, point.y + bitmapHeight / 2 + 20, textPaint);
        }
    }

    /**
     * Needs at least one point. The line starts at day 1 and crosses each row in turn, then turns
     * down to the next row with a semicircle one heightSpace across. The turn is at the right end
     * after rows 1, 3, … and at the left end after rows 2, 4, ….
     */
    private Path creatPath(List<Point> points) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        // Rows rounded up: 31 points give 5 and 28 give 4.
        int p = points.size() % 7 != 0 ? points.size() / 7 + 1 : points.size() / 7;
        for (int i = 1; i < p; i++) {
            // Even i means row i-1 ran right to left, so the line goes to its first point (index
            // i*7-7) and sweeps -180° round the left side. Odd i goes to the row's last point
            // (index i*7-1) and sweeps +180° round the right side. Each arc starts at the top of
            // its oval, which is the current point, and ends one heightSpace lower.
            if (i % 2 == 0) {
                path.lineTo(points.get(i * 7 - 7).x, points.get(i * 7 - 7).y);
                RectF rect = new RectF(points.get(i * 7 - 7).x - heightSpace / 2,
                        points.get(i * 7 - 7).y,
                        points.get(i * 7 - 7).x + heightSpace / 2,
                        points.get(i * 7 - 7).y + heightSpace);
                path.arcTo(rect, -90, -180, true);
            } else {
                path.lineTo(points.get(i * 7 - 1).x, points.get(i * 7 - 1).y);
                RectF rect = new RectF(points.get(i * 7 - 1).x - heightSpace / 2,
                        points.get(i * 7 - 1).y,
                        points.get(i * 7 - 1).x + heightSpace / 2,
                        points.get(i * 7 - 1).y + heightSpace);
                path.arcTo(rect, -90, 180, true);
            }
        }
        // An odd row count leaves the last row running left to right, ending at the last day. With
        // an even count the last row runs right to left to its first point. With 28 days that is
        // index 21.
        if (p % 2 != 0) {
            path.lineTo(points.get(points.size() - 1).x, points.get(points.size() - 1).y);
        } else {
            path.lineTo(points.get(points.size() - 7).x, points.get(points.size() - 7).y);
        }
        return path;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(int date);
    }

    /**
     * Inner class, so each point keeps a reference to its view; date is one-based and isChecked
     * decides which bitmap is drawn.
     */
    class Point {
        int x;
        int y;
        int date;
        boolean isChecked;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

}
