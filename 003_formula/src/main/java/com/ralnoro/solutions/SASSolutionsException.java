package com.ralnoro.solutions;

/**
 * Checked exception of the solutions services.
 */
public class SASSolutionsException extends Exception {

    public SASSolutionsException(String message) {
        super(message);
    }

    public SASSolutionsException(String message, Throwable cause) {
        super(message, cause);
    }
}
