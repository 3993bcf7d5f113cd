/**
 * Stand-in for SmartTable's SmartTable view (not served here): draws its data as a table. Columns are
 * the @SmartColumn fields of the row bean (ordered by id); a ColumnType.ArrayChild list field adds the
 * element class's columns and one row per element, its parent's cells spanning the children's rows.
 * Drawn with Canvas text and lines; drag scrolls and, when enabled, pinch zooms.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SmartTable<T> extends View {

    private static final class Column {
        Field field;
        String name;
        int id;
        boolean autoMerge;
        boolean autoCount;
        int depth;
    }

    private static final class Node {
        Field arrayField;
        Node child;
    }

    private final TableConfig config = new TableConfig(new Runnable() {
        @Override
        public void run() {
            requestLayout();
            invalidate();
        }
    });

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint fillPaint = new Paint();
    private final float hPad;
    private final float vPad;

    private List<T> data;
    private String title = "";
    private boolean countRow;
    private int maxDepth;
    private final List<Column> columns = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private String[][] cells = new String[0][0];
    private int[][] spans = new int[0][0];
    private String[] totals;

    private float[] colWidths = new float[0];
    private float seqWidth;
    private float rowHeight;
    private float contentWidth;
    private float contentHeight;

    private boolean zoomEnabled;
    private float maxZoom = 1f;
    private float minZoom = 1f;
    private float zoom = 1f;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;
    private ScaleGestureDetector scaleDetector;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        hPad = 8 * density;
        vPad = 4 * density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1f, density));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public TableConfig getConfig() {
        return config;
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the table's rows with these items and redraws. */
    public void setData(List<T> data) {
        this.data = data;
        build();
        offsetX = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    /** Enables or disables pinch zoom between minZoom and maxZoom. */
    public void setZoom(boolean zoom, float maxZoom, float minZoom) {
        this.zoomEnabled = zoom;
        this.maxZoom = Math.max(maxZoom, 1f);
        this.minZoom = Math.min(minZoom, 1f);
        if (zoom && scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float newZoom = Math.max(SmartTable.this.minZoom,
                            Math.min(SmartTable.this.maxZoom, SmartTable.this.zoom * detector.getScaleFactor()));
                    float ratio = newZoom / SmartTable.this.zoom;
                    float fx = detector.getFocusX() - getPaddingLeft();
                    float fy = detector.getFocusY() - getPaddingTop();
                    offsetX = (offsetX + fx) * ratio - fx;
                    offsetY = (offsetY + fy) * ratio - fy;
                    SmartTable.this.zoom = newZoom;
                    clampOffsets();
                    invalidate();
                    return true;
                }
            });
        }
        if (!zoom) {
            this.zoom = 1f;
            clampOffsets();
        }
        invalidate();
    }

    // ---------------------------------------------------------------- model

    private void build() {
        columns.clear();
        rows.clear();
        title = "";
        countRow = false;
        maxDepth = 0;
        totals = null;
        Class<?> cls = null;
        if (data != null) {
            for (Object o : data) {
                if (o != null) {
                    cls = o.getClass();
                    break;
                }
            }
        }
        if (cls == null) {
            cells = new String[0][0];
            spans = new int[0][0];
            return;
        }
        com.bin.david.form.annotation.SmartTable tableAnn = cls.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
        if (tableAnn != null) {
            title = tableAnn.name();
            countRow = tableAnn.count();
        }
        Node root = buildNode(cls, 0, new ArrayList<Class<?>>());
        Collections.sort(columns, new Comparator<Column>() {
            @Override
            public int compare(Column a, Column b) {
                return a.id < b.id ? -1 : (a.id == b.id ? 0 : 1);
            }
        });
        for (Object item : data) {
            if (item != null) {
                expand(root, item, new Object[maxDepth + 1], 0);
            }
        }
        int nRows = rows.size();
        int nCols = columns.size();
        cells = new String[nRows][nCols];
        spans = new int[nRows][nCols];
        for (int r = 0; r < nRows; r++) {
            for (int c = 0; c < nCols; c++) {
                Column col = columns.get(c);
                Object bean = rows.get(r)[col.depth];
                cells[r][c] = bean == null ? null : text(read(col.field, bean));
            }
        }
        for (int c = 0; c < nCols; c++) {
            int start = 0;
            while (start < nRows) {
                int end = start + 1;
                while (end < nRows && mergeable(start, end, c)) {
                    end++;
                }
                spans[start][c] = end - start;
                for (int k = start + 1; k < end; k++) {
                    spans[k][c] = 0;
                }
                start = end;
            }
        }
        if (countRow) {
            totals = new String[nCols];
            for (int c = 0; c < nCols; c++) {
                Column col = columns.get(c);
                if (col.autoCount) {
                    double sum = 0;
                    Map<Object, Boolean> seen = new IdentityHashMap<>();
                    for (Object[] row : rows) {
                        Object bean = row[col.depth];
                        if (bean != null && seen.put(bean, Boolean.TRUE) == null) {
                            try {
                                sum += Double.parseDouble(text(read(col.field, bean)).trim());
                            } catch (NumberFormatException ignored) {
                                // not a number: left out of the total
                            }
                        }
                    }
                    totals[c] = sum == Math.rint(sum) ? String.valueOf((long) sum) : String.valueOf(sum);
                } else {
                    totals[c] = c == 0 ? "总计" : "";
                }
            }
        }
    }

    private Node buildNode(Class<?> cls, int depth, List<Class<?>> visiting) {
        Node node = new Node();
        maxDepth = Math.max(maxDepth, depth);
        if (visiting.contains(cls)) {
            return node;
        }
        visiting.add(cls);
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> k = cls; k != null && k != Object.class; k = k.getSuperclass()) {
            chain.add(0, k);
        }
        for (Class<?> k : chain) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                SmartColumn ann = f.getAnnotation(SmartColumn.class);
                if (ann == null) {
                    continue;
                }
                f.setAccessible(true);
                if (ann.type() == ColumnType.ArrayChild) {
                    Class<?> element = elementClass(f);
                    if (node.arrayField == null && element != null) {
                        node.arrayField = f;
                        node.child = buildNode(element, depth + 1, visiting);
                    }
                } else {
                    Column col = new Column();
                    col.field = f;
                    col.name = ann.name();
                    col.id = ann.id();
                    col.autoMerge = ann.autoMerge();
                    col.autoCount = ann.autoCount();
                    col.depth = depth;
                    columns.add(col);
                }
            }
        }
        visiting.remove(cls);
        return node;
    }

    private static Class<?> elementClass(Field f) {
        Type type = f.getGenericType();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length == 1) {
                Type arg = args[0];
                if (arg instanceof WildcardType) {
                    Type[] upper = ((WildcardType) arg).getUpperBounds();
                    arg = upper.length > 0 ? upper[0] : Object.class;
                }
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class && arg != Object.class) {
                    return (Class<?>) arg;
                }
            }
        }
        return null;
    }

    private void expand(Node node, Object bean, Object[] path, int depth) {
        path[depth] = bean;
        List<?> children = null;
        if (node.arrayField != null) {
            Object v = read(node.arrayField, bean);
            if (v instanceof List) {
                children = (List<?>) v;
            }
        }
        int before = rows.size();
        if (children != null) {
            for (Object child : children) {
                if (child != null) {
                    expand(node.child, child, path.clone(), depth + 1);
                }
            }
        }
        if (rows.size() == before) {
            rows.add(path.clone());
        }
    }

    private boolean mergeable(int start, int r, int c) {
        Column col = columns.get(c);
        Object a = rows.get(start)[col.depth];
        Object b = rows.get(r)[col.depth];
        if (a == null || b == null) {
            return false;
        }
        if (a == b) {
            return true;
        }
        if (!col.autoMerge || cells[start][c].isEmpty() || !cells[start][c].equals(cells[r][c])) {
            return false;
        }
        for (int k = 0; k < col.depth; k++) {
            if (rows.get(start)[k] != rows.get(r)[k]) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Field f, Object bean) {
        try {
            return f.get(bean);
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String letters(int index) {
        StringBuilder sb = new StringBuilder();
        int n = index + 1;
        while (n > 0) {
            n--;
            sb.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- layout

    private boolean hasTitle() {
        return config.isShowTableTitle() && title != null && !title.isEmpty();
    }

    private void computeLayout() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        rowHeight = (float) Math.ceil(fm.descent - fm.ascent) + 2 * vPad;
        int nCols = columns.size();
        colWidths = new float[nCols];
        for (int c = 0; c < nCols; c++) {
            float w = textPaint.measureText(config.isShowXSequence() ? letters(c) : "");
            if (config.isShowColumnTitle()) {
                w = Math.max(w, textPaint.measureText(columns.get(c).name));
            }
            for (String[] row : cells) {
                if (row[c] != null) {
                    w = Math.max(w, textPaint.measureText(row[c]));
                }
            }
            if (totals != null) {
                w = Math.max(w, textPaint.measureText(totals[c]));
            }
            colWidths[c] = (float) Math.ceil(w + 2 * hPad);
        }
        seqWidth = config.isShowYSequence()
                ? (float) Math.ceil(textPaint.measureText(String.valueOf(Math.max(1, cells.length))) + 2 * hPad) : 0;
        float w = seqWidth;
        for (float cw : colWidths) {
            w += cw;
        }
        contentWidth = nCols == 0 ? 0 : w;
        float h = 0;
        if (hasTitle()) {
            h += rowHeight;
        }
        if (nCols > 0) {
            if (config.isShowXSequence()) {
                h += rowHeight;
            }
            if (config.isShowColumnTitle()) {
                h += rowHeight;
            }
            h += cells.length * rowHeight;
            if (totals != null) {
                h += rowHeight;
            }
        }
        contentHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        computeLayout();
        int w = resolveSize((int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) Math.ceil(contentHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private float viewWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float viewHeight() {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private void clampOffsets() {
        offsetX = Math.max(0, Math.min(offsetX, contentWidth * zoom - viewWidth()));
        offsetY = Math.max(0, Math.min(offsetY, contentHeight * zoom - viewHeight()));
    }

    // ---------------------------------------------------------------- drawing

    private void drawCell(Canvas canvas, Rect rect, String value, int bgColor) {
        if (bgColor != 0) {
            fillPaint.setColor(bgColor);
            canvas.drawRect(rect, fillPaint);
        }
        drawFrameAndText(canvas, rect, value);
    }

    private void drawFrameAndText(Canvas canvas, Rect rect, String value) {
        canvas.drawRect(rect, linePaint);
        if (value != null && !value.isEmpty()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = rect.exactCenterY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(value, rect.exactCenterX(), baseline, textPaint);
        }
    }

    private static Rect rect(float left, float top, float right, float bottom) {
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeLayout();
        clampOffsets();
        int nCols = columns.size();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft() - offsetX, getPaddingTop() - offsetY);
        canvas.scale(zoom, zoom);

        float y = 0;
        if (hasTitle()) {
            drawFrameAndText(canvas, rect(0, y, Math.max(contentWidth, textPaint.measureText(title) + 2 * hPad), y + rowHeight), title);
            y += rowHeight;
        }
        if (nCols == 0) {
            canvas.restore();
            return;
        }
        float[] colX = new float[nCols];
        float x = seqWidth;
        for (int c = 0; c < nCols; c++) {
            colX[c] = x;
            x += colWidths[c];
        }
        int headerBg = Color.parseColor("#F2F2F2");
        if (config.isShowXSequence()) {
            if (seqWidth > 0) {
                drawCell(canvas, rect(0, y, seqWidth, y + rowHeight), "", headerBg);
            }
            for (int c = 0; c < nCols; c++) {
                drawCell(canvas, rect(colX[c], y, colX[c] + colWidths[c], y + rowHeight), letters(c), headerBg);
            }
            y += rowHeight;
        }
        if (config.isShowColumnTitle()) {
            if (seqWidth > 0) {
                drawCell(canvas, rect(0, y, seqWidth, y + rowHeight), "", headerBg);
            }
            for (int c = 0; c < nCols; c++) {
                drawCell(canvas, rect(colX[c], y, colX[c] + colWidths[c], y + rowHeight), columns.get(c).name, headerBg);
            }
            y += rowHeight;
        }
        ICellBackgroundFormat<CellInfo> format = config.getContentCellBackgroundFormat();
        for (int r = 0; r < cells.length; r++) {
            float top = y + r * rowHeight;
            if (seqWidth > 0) {
                drawCell(canvas, rect(0, top, seqWidth, top + rowHeight), String.valueOf(r + 1), headerBg);
            }
            for (int c = 0; c < nCols; c++) {
                int span = spans[r][c];
                if (span == 0) {
                    continue;
                }
                Rect cell = rect(colX[c], top, colX[c] + colWidths[c], top + span * rowHeight);
                String value = cells[r][c];
                if (format != null) {
                    Object bean = rows.get(r)[columns.get(c).depth];
                    format.drawBackground(canvas, cell, new CellInfo(c, r, value == null ? "" : value, bean), fillPaint);
                }
                drawFrameAndText(canvas, cell, value);
            }
        }
        y += cells.length * rowHeight;
        if (totals != null) {
            if (seqWidth > 0) {
                drawCell(canvas, rect(0, y, seqWidth, y + rowHeight), "", headerBg);
            }
            for (int c = 0; c < nCols; c++) {
                drawCell(canvas, rect(colX[c], y, colX[c] + colWidths[c], y + rowHeight), totals[c], headerBg);
            }
        }
        canvas.restore();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScrollX = contentWidth * zoom > viewWidth();
        boolean canScrollY = contentHeight * zoom > viewHeight();
        if (!zoomEnabled && !canScrollX && !canScrollY) {
            return super.onTouchEvent(event);
        }
        if (zoomEnabled && scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {
                int keep = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0) {
                    keep = 1;
                }
                if (keep < event.getPointerCount()) {
                    lastX = event.getX(keep);
                    lastY = event.getY(keep);
                }
                ViewParent parent = getParent();
                if (parent != null && zoomEnabled) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                if (scaleDetector != null && scaleDetector.isInProgress()) {
                    lastX = x;
                    lastY = y;
                    return true;
                }
                float dx = lastX - x;
                float dy = lastY - y;
                lastX = x;
                lastY = y;
                ViewParent parent = getParent();
                if (parent != null && ((canScrollX && Math.abs(dx) >= Math.abs(dy))
                        || (canScrollY && Math.abs(dy) > Math.abs(dx)))) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                offsetX += dx;
                offsetY += dy;
                clampOffsets();
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
