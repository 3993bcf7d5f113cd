/** Stand-in for NoHttp 1.0.x's error.NetworkError (not served here): raised when the network failed (I/O error, or an HTTP error status with a non-JSON body). */
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
