/*
 * Unchecked exception that keeps its own message and SQLException fields instead of using
 * Throwable's message and cause.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

import java.sql.SQLException;

public class HCMConnectionException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    private String message = null;
    private SQLException rootException = null;

    public HCMConnectionException(String message, SQLException sqe) {
        this.message = message;
        this.rootException = sqe;
    }

    public HCMConnectionException() {
        this.message = null;
        this.rootException = null;
    }

    public HCMConnectionException(SQLException sqe) {
        // The message is copied from the SQL error's text, so a null sqe throws
        // NullPointerException here.
        this.message = sqe.getMessage();
        this.rootException = sqe;
    }

    public HCMConnectionException(String message) {
        this.message = message;
        this.rootException = null;
    }

    /**
     * Reads the field, not Throwable's detail message, so setMessage changes what callers see. No
     * constructor passes the SQLException to Throwable, so getCause() stays null unless initCause
     * is called.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    public SQLException getRootException() {
        return this.rootException;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRootException(SQLException sqe) {
        this.rootException = sqe;
    }
}
