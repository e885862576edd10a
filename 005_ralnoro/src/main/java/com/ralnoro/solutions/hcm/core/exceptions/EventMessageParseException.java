/*
 * Checked HCMCoreException subtype with three constructors that take a message, a cause, or both.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public class EventMessageParseException extends HCMCoreException {

    private static final long serialVersionUID = 1L;

    public EventMessageParseException(String msg) {
        super(msg);
    }

    public EventMessageParseException(String msg, Exception t) {
        super(msg, t);
    }

    public EventMessageParseException(Exception t) {
        // The cause-only form passes an empty message, not the cause's text.
        super("", t);
    }
}
