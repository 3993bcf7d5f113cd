/** Stand-in for NoHttp 1.0.x's error.NotFoundCacheError (not served here): raised when no cached reply was found (never raised: this stand-in keeps no cache). */
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message) {
        super(message);
    }

    public NotFoundCacheError(String message, Throwable cause) {
        super(message, cause);
    }
}
