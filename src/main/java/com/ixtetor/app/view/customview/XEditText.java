/*
 * EditText whose three constructors each pass their arguments to the matching super constructor
 * and then call setSelfTypeface.
 */
package com.ixtetor.app.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {

    public XEditText(Context context) {
        super(context);
        setSelfTypeface();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelfTypeface();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelfTypeface();
    }

    private void setSelfTypeface() {
    }
}
