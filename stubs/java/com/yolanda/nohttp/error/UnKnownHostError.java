/** Stand-in for NoHttp 1.0.x's error.UnKnownHostError (not served here): raised when the host name could not be resolved. */
package com.yolanda.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message) {
        super(message);
    }

    public UnKnownHostError(String message, Throwable cause) {
        super(message, cause);
    }
}
