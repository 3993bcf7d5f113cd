/** Stand-in for TUIKit's InputLayout (not served here): a text field and a send button under the chat. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    private EditText editText;
    private Button sendButton;

    public InputLayout(Context context) {
        super(context);
        build(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build(context);
    }

    /**
     * Builds only a text field and a send button; TUIKit's InputLayout also offers voice, emoji
     * and more-action inputs.
     */
    private void build(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(pad, pad, pad, pad);
        editText = new EditText(context);
        editText.setMaxLines(4);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputText() {
        return editText;
    }

    public Button getSendButton() {
        return sendButton;
    }
}
