/** Stand-in for NoHttp 1.0.x's Headers (not served here): the HTTP status code and header fields of a reply. */
package com.yolanda.nohttp;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Headers {

    private final int responseCode;
    private final Map<String, List<String>> fields;

    public Headers(int responseCode, Map<String, List<String>> fields) {
        this.responseCode = responseCode;
        this.fields = fields != null ? fields : Collections.<String, List<String>>emptyMap();
    }

    /** The HTTP status code, e.g. 200. */
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "HTTP " + responseCode + " " + fields;
    }
}
