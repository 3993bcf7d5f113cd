package com.ixtetor.app.view.customview;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for a "get verification code" button. While it runs the TextView is disabled and shows
 * the seconds left; when it ends the view is enabled again and offers to get a new code.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    /**
     * @param textView       the button to count down on
     * @param millisInFuture total time, e.g. 60000
     * @param countDownInterval tick length, e.g. 1000
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 倒计时期间不可再次点击
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
