package com.ixtetor.app.view.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with wider letter spacing, used for the plan text on the plan detail screen. A
 * letterSpacing set in the layout is kept; otherwise a default spacing is applied. Letter spacing
 * needs Android 5.0, so older devices show the text with normal spacing.
 */
public class ChangeTextViewSpace extends TextView {

    /** Default extra space between letters, in ems. */
    private static final float DEFAULT_SPACING = 0.05f;

    public ChangeTextViewSpace(Context context) {
        super(context);
        applySpacing();
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySpacing();
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySpacing();
    }

    private void applySpacing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getLetterSpacing() == 0f) {
            setLetterSpacing(DEFAULT_SPACING);
        }
    }
}
