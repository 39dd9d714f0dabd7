package com.common.net;

/**
 * A failed request: carries the server's response body, or a message when there is none, and
 * the HTTP status or an app code (for example -2 when a login is needed).
 */
public class RequestException extends Exception {

    private final String response;
    private final int code;

    public RequestException(String response) {
        this(response, 0);
    }

    public RequestException(String response, int code) {
        super(response);
        this.response = response;
        this.code = code;
    }

    public String getResponse() {
        return response;
    }

}
