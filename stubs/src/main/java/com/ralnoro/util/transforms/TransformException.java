// Stand-in for the platform's com.ralnoro.util.transforms.TransformException (not served by any registry).
package com.ralnoro.util.transforms;

/**
 * Thrown by a transform that cannot convert its input.
 */
public class TransformException extends Exception {
    public TransformException() {
    }

    public TransformException(String message) {
        super(message);
    }
}
