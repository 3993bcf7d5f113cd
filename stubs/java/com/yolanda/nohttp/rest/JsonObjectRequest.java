/** Stand-in for NoHttp 1.0.x's rest.JsonObjectRequest (not served here): a request whose reply body is a JSON object. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.ParseError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {

    public JsonObjectRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected JSONObject parseResponse(String body) throws ParseError {
        String text = body == null ? "" : body.trim();
        if (text.startsWith("\uFEFF")) text = text.substring(1).trim();
        if (text.isEmpty()) throw new ParseError("Empty reply body, a JSON object was expected");
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            String head = text.length() > 200 ? text.substring(0, 200) + "..." : text;
            throw new ParseError("Reply is not a JSON object: " + head, e);
        }
    }
}
