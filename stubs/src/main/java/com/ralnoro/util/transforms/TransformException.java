// Stand-in for the platform transform exception.
package com.ralnoro.util.transforms;

public class TransformException extends Exception {
    public TransformException(String message) {
        super(message);
    }
}
