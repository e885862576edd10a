// Stand-in for the platform's identity of a content object.
package com.ralnoro.svcs.commons;

public class ObjectIdentity {
    private final Object object;

    public ObjectIdentity(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
