/** Stand-in for NoHttp 1.0.x's rest.Response (not served here): the parsed result, status/headers and URL of a finished request. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public class Response<T> {

    private final String url;
    private final T result;
    private final Headers headers;
    private final String body;
    private final long networkMillis;
    private final Object tag;

    public Response(String url, T result, Headers headers, String body, long networkMillis, Object tag) {
        this.url = url;
        this.result = result;
        this.headers = headers;
        this.body = body;
        this.networkMillis = networkMillis;
        this.tag = tag;
    }

    /** The parsed reply (a JSONObject for JSON requests). */
    public T get() {
        return result;
    }

    /** The URL the request was created with. */
    public String url() {
        return url;
    }

    public Headers getHeaders() {
        return headers;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }

    /** The tag that the request carried. */
    public Object getTag() {
        return tag;
    }

    /** The raw reply body. */
    @Override
    public String toString() {
        return body;
    }
}
