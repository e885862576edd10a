/*
 * An ODCSException subtype whose four constructors pass the message and the cause straight to the
 * matching superclass constructors and add no state of their own.
 */
package com.ralnoro.solutions.odcs.client;

public class VCubesBeanException extends ODCSException {
    public VCubesBeanException() {
        super();
    }

    /**
     * @param message
     */
    public VCubesBeanException(String message) {
        super(message);
    }

    /**
     * @param message
     * @param cause
     */
    public VCubesBeanException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param cause
     */
    public VCubesBeanException(Throwable cause) {
        super(cause);
    }

}
