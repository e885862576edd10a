/*
 * Only passes the message on to the parent constructor; it adds no fields and no behaviour of its
 * own.
 */
package com.ralnoro.solutions.hcm.core.format;

/**
 * The format classes of this package throw the text library's exception under their own package's name.
 */
public class InvalidFormatException extends com.ralnoro.text.InvalidFormatException {
    public InvalidFormatException(String message) {
        super(message);
    }
}
