// Stand-in for the platform's com.ralnoro.services.webdav.DAVException: a WebDAV request failed with an HTTP status.
package com.ralnoro.services.webdav;

public class DAVException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int statusCode;

    public DAVException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
