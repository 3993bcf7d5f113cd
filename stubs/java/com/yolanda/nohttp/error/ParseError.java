/** Stand-in for NoHttp 1.0.x's error.ParseError (not served here): raised when the reply body could not be parsed. */
package com.yolanda.nohttp.error;

public class ParseError extends Exception {

    public ParseError(String message) {
        super(message);
    }

    public ParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
