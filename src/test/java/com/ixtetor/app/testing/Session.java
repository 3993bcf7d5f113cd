package com.ixtetor.app.testing;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.SPUtil;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login state, taps and typing of the account, IM and pay tests, and what the screens sent.
 * SharedInfo and the IM stand-in live for the whole test run, so each test sets the state it needs.
 */
public final class Session {

    private Session() {
    }

    /** Nobody logged in (app, SharedInfo, IM). */
    public static void loggedOut() {
        SharedInfo.getInstance().setUserInfoBean(null);
        MyApplication.getInstance().isLand = false;
        TIMManager.getInstance().logout(null);
        ShadowLooper.idleMainLooper();
    }

    /** User 7 logged in, as a login screen leaves it (SharedInfo, SP token, IM, isLand). */
    public static void loggedIn() {
        SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(
                "{\"code\":10000,\"result\":{\"token\":\"t\",\"userid\":7,\"username\":\"13800000000\","
                        + "\"info\":{\"member_id\":7}}}", RUserInfoBean.class));
        MyApplication.getInstance().isLand = true;
        SPUtil.putAndApply(MyApplication.getInstance(), "user_token", "t");
        TIMManager.getInstance().login("7", "", null);
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes one tap per frame). */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The paths the app requested, in order. */
    public static List<String> paths(Backend backend) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> r : backend.requests()) {
            out.add((String) r.get("path"));
        }
        return out;
    }

    /** The params of the last request to this path, or null if none was sent. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> sent(Backend backend, String path) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : backend.requests()) {
            if (path.equals(r.get("path"))) {
                found = (Map<String, Object>) r.get("params");
            }
        }
        return found;
    }

    /** Waits until a request to this path has arrived and returns its params. */
    public static Map<String, Object> awaitSent(Backend backend, String path) {
        return awaitSent(backend, path, 1);
    }

    /** Waits until the given number of requests to this path have arrived; the last one's params. */
    public static Map<String, Object> awaitSent(Backend backend, String path, int times) {
        Backend.idleUntil(() -> paths(backend).stream().filter(path::equals).count() >= times);
        return sent(backend, path);
    }

    /**
     * Waits until a request to this path has arrived and the screen has handled its answer: the
     * request layer's loading dialog (a plain Dialog, shown on start) closes after the screen's
     * onSucceed or onFailed.
     */
    public static Map<String, Object> awaitAnswer(Backend backend, String path) {
        return awaitAnswer(backend, path, 1);
    }

    /** As awaitAnswer, for the given number of requests to this path. */
    public static Map<String, Object> awaitAnswer(Backend backend, String path, int times) {
        Map<String, Object> params = awaitSent(backend, path, times);
        Backend.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.getClass() == Dialog.class && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        return params;
    }
}
