/** Stand-in for NoHttp 1.0.x's RequestMethod (not served here): the HTTP methods a request can use. */
package com.yolanda.nohttp;

public enum RequestMethod {
    GET,
    POST
}
