/*
 * A checked exception with only the default constructor, so it carries no message or cause.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

/**
 * A content item (an org chart or other HCM document) could not be read or written.
 */
public class ContentException extends Exception {

    private static final long serialVersionUID = 1L;
}
