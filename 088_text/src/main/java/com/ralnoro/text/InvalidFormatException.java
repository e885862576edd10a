/*
 * Checked exception that carries only a message about a format width or pattern that cannot be
 * used.
 */
package com.ralnoro.text;

/**
 * Thrown when a format's width or pattern does not fit its table entry.
 */
public class InvalidFormatException extends Exception {
    public InvalidFormatException(String message) {
        super(message);
    }
}
