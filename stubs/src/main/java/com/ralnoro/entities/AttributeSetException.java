// Stand-in for the platform exception thrown when an entity attribute cannot be set.
package com.ralnoro.entities;

import com.ralnoro.services.ServiceException;

public class AttributeSetException extends ServiceException {
    public AttributeSetException(String message) {
        super(message);
    }
}
