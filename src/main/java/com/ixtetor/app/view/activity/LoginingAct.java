/*
 * Shows a full-screen transition layout and starts a Tencent IM auto-login when an IM identifier
 * is stored. After a fixed 1.5-second pause it opens MainActivity and closes itself. The
 * auto-login and the pause run independently: navigation does not wait for the IM callback, which
 * only sets the application's isLand flag to true or false.
 */
package com.ixtetor.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.utils.AccountUtil;
import com.ixtetor.app.utils.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * 过渡页面
 *
 */
public class LoginingAct extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logining);
        changeWindows();
        imAutoLogin();
        new Thread(new MyThread()).start();

    }


    /**
     * 已有IM账号时自动登录
     */
    public void imAutoLogin() {
        // Skipped when no identifier is stored, which leaves isLand unchanged.
        if (!TextUtils.isEmpty(AccountUtil.getImIdentifier())) {
            TIMManager.getInstance().autoLogin(AccountUtil.getImIdentifier(),
                    new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            MyApplication.getInstance().isLand = false;
                            LogUtils.e("im___autoLogin==", "login failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            MyApplication.getInstance().isLand = true;
                            LogUtils.e("im___", "autoLogin==Success");
                        }
                    });
        }
    }

    /**
     * 全屏显示
     */
    private void changeWindows() {
        // The fullscreen flag is added only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Runs off the main thread so the 1500 ms sleep does not block the UI; if the sleep is
     * interrupted, the catch only prints the trace and the screen stays open without navigating.
     */
    public class MyThread implements Runnable {
        public void run() {
            try {
                Thread.sleep(1500);
                Intent intent = new Intent(LoginingAct.this, MainActivity.class);
                startActivity(intent);
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

}
