/*
 * Keeps the logged-in user as JSON in private shared preferences, cached in one process-wide
 * instance. The first getUserInfoBean() reads and parses the stored JSON once. setUserInfoBean()
 * updates the cache and the stored copy together, so later reads never go back to disk.
 * gettToken() builds on the getter and falls back to a separately stored token.
 */
package com.ixtetor.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.utils.SPUtil;

/**
 * The logged-in user, kept across restarts. No user (null) means logged out.
 */
public class SharedInfo {

    private static final String PREFS = "shared_info";
    private static final String KEY_USER = "user_info";
    private static SharedInfo instance;

    private RUserInfoBean userInfoBean;
    /**
     * Separates "not read yet" from "read and empty", so a logged-out null is not re-read on every
     * call.
     */
    private boolean loaded;

    public static synchronized SharedInfo getInstance() {
        if (instance == null) {
            instance = new SharedInfo();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // Depends on MyApplication.onCreate having set the instance first.
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized RUserInfoBean getUserInfoBean() {
        if (!loaded) {
            String json = prefs().getString(KEY_USER, null);
            // A missing key gives null, meaning logged out.
            userInfoBean = json == null ? null : new Gson().fromJson(json, RUserInfoBean.class);
            loaded = true;
        }
        return userInfoBean;
    }

    public synchronized void setUserInfoBean(RUserInfoBean bean) {
        userInfoBean = bean;
        loaded = true;
        if (bean == null) {
            // Removing the key, rather than storing a null, keeps the next start logged out.
            // apply() writes in the background.
            prefs().edit().remove(KEY_USER).apply();
        } else {
            prefs().edit().putString(KEY_USER, new Gson().toJson(bean)).apply();
        }
    }

    /**
     * The user's token: the login reply's token, else the stored "user_token"; null when logged
     * out.
     */
    public String gettToken() {
        RUserInfoBean bean = getUserInfoBean();
        if (bean == null) {
            return null;
        }
        if (bean.getResult() != null && bean.getResult().getToken() != null) {
            return bean.getResult().getToken();
        }
        // The default for an absent key equals the value checked below, so an absent key returns
        // null. A stored "abc" returns "abc".
        Object token = SPUtil.get(MyApplication.getInstance(), "user_token", "");
        return "".equals(token) ? null : (String) token;
    }
}
