// Stand-in for the maker's password encoding exception.
package com.ralnoro.util;

public class SasPasswordEncodingException extends Exception {
    public SasPasswordEncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
