/** Stand-in for NoHttp 1.0.x's rest.Request (not served here): URL, method and parameters of one HTTP request; subclasses parse the reply body. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.ParseError;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    /** Parameter name -> String or File, in the order added; adding a name again replaces its value. */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Object tag;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method == null ? RequestMethod.GET : method;
    }

    /** The URL the request was created with (without the GET parameters). */
    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    /** A null value leaves the parameter out. */
    public void add(String key, String value) {
        put(key, value);
    }

    public void add(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void add(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    /** Uploads the file; a POST carrying a file is sent as multipart/form-data. Ignored by GET. */
    public void add(String key, File file) {
        put(key, file);
    }

    private synchronized void put(String key, Object value) {
        if (key == null) return;
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    /** A copy of the parameters (String or File values). */
    synchronized Map<String, Object> params() {
        return new LinkedHashMap<>(params);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Stops the request: no further callbacks are delivered for it. */
    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    public boolean isCanceled() {
        return canceled;
    }

    void setConnection(HttpURLConnection connection) {
        this.connection = connection;
        if (connection != null && canceled) connection.disconnect();
    }

    /** Turns the reply body into the result, or throws ParseError. */
    protected abstract T parseResponse(String body) throws ParseError;
}
