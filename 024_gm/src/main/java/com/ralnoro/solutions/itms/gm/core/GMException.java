package com.ralnoro.solutions.itms.gm.core;

import flex.messaging.MessageException;

/**
 * GMException is generic Exception that will be send back to the client as an error response. This is subclass of
 * {@link MessageException} from BlazeDS / Flex Implementation.<br/>
 * throw new GMException();<br/>
 * throw new GMException(message);<br/>
 *
 */
public class GMException extends MessageException {

    /**
     * This fixed version number keeps serialized instances compatible as long as the value is left
     * unchanged.
     */
    private static final long serialVersionUID = 1212121L;

    public GMException() {
        super();
    }

    public GMException(String msg) {
        super(msg);
    }

    /**
     * GMException message with the associated cause {@link Throwable} instance.
     *
     * @param exception A {@link Throwable} instance that has cause a MessageException to be thrown.
     * @param msg An optional message string to provide more details about the error.
     */
    public GMException(Throwable exception, String msg) {
        // The message comes before the cause here, the reverse of this constructor's own parameter
        // order.
        super(msg, exception);
    }
}
