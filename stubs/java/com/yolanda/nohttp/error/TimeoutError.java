/** Stand-in for NoHttp 1.0.x's error.TimeoutError (not served here): raised when connecting or reading timed out. */
package com.yolanda.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }

    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
