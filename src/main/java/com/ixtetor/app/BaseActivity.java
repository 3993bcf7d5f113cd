/*
 * Common base activity: on creation it sets a base layout and portrait orientation. It also
 * provides helpers to parse JSON responses with Gson, show server errors as toasts, and fit a
 * title bar below a translucent status bar. A subclass calling setContentView after
 * super.onCreate, as AdsetPayActivity does, replaces the base layout.
 */
package com.ixtetor.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.StatusBarUtil;
import com.ixtetor.app.view.customview.signseekbar.SignUtils;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置全局竖屏

    }

    /**
     * Turns the whole JSON body back into text and parses it into classOfT with a new Gson; a null
     * body throws here.
     */
    public <T> T parseJSON(Response<JSONObject> response, Class<T> classOfT) {
        JSONObject object = response.get();
        Gson gson = new Gson();
        return gson.fromJson(object.toString(), classOfT);
    }

    public void handleServerError(String msg) {
        AppTools.toast(msg);
    }

    /**
     * Makes the status bar translucent, then grows the title bar to make room. The second step
     * only affects layouts that contain title_view.
     */
    public void translucentStatus() {
        StatusBarUtil.setTranslucentStatus(this);
        initStatusBar();
    }

    protected void initStatusBar() {
        LinearLayout myToolbar = findViewById(R.id.title_view);
        if (myToolbar != null) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

            ViewGroup.LayoutParams params = myToolbar.getLayoutParams();
            // Example: with a 24 px status bar, the bar becomes dp2px(46) + 24 px tall, and its 24
            // px top padding keeps the content 46 dp high below the status bar.
            params.height = SignUtils.dp2px(46) + statusBarHeight;
            myToolbar.setLayoutParams(params);
            myToolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }
}
