// Stand-in for the platform exception thrown when an entity attribute cannot be set.
package com.ralnoro.entities;

public class AttributeSetException extends Exception {
    public AttributeSetException(String message) {
        super(message);
    }
}
