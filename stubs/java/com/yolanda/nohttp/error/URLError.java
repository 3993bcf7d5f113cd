/** Stand-in for NoHttp 1.0.x's error.URLError (not served here): raised when the URL is malformed. */
package com.yolanda.nohttp.error;

public class URLError extends Exception {

    public URLError(String message) {
        super(message);
    }

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
