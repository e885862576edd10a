/*
 * Checked exception whose three constructors take no message, a message, or a message plus an
 * underlying cause.
 */
package com.ralnoro.solutions.risk.irm.server.task;

public class MvaExecutionException extends Exception {

    public MvaExecutionException() {
        super();
    }

    public MvaExecutionException(String msg) {
        super(msg);
    }

    public MvaExecutionException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
