/** Stand-in for NoHttp 1.0.x's NoHttp (not served here): keeps the app Context and makes JSON requests and request queues. */
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.JsonObjectRequest;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import org.json.JSONObject;

public final class NoHttp {

    private static Context sContext;

    private NoHttp() {
    }

    /** Keeps the application context; call once from Application.onCreate(). */
    public static void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("context == null");
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /** The context given to {@link #initialize(Context)}. */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("NoHttp.initialize(Context) has not been called");
        }
        return sContext;
    }

    /** A request whose reply body is parsed as a JSON object. */
    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new JsonObjectRequest(url, method);
    }

    /** A queue running requests on 3 background threads. */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }

    /** A queue running requests on {@code threadPoolSize} background threads. */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }
}
