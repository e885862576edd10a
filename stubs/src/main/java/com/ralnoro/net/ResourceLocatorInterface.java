// Stand-in for the platform resource locator: finds a named resource, either by the name given or by the name it was set to.
package com.ralnoro.net;

import java.net.MalformedURLException;
import java.net.URL;

public interface ResourceLocatorInterface {

    /** A locator implements this form or the no-argument one. */
    default URL getResource(String name) {
        setResourceName(name);
        try {
            return getResource();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    default URL getResource() throws MalformedURLException {
        return getResource(getResourceName());
    }

    default String getResourceName() {
        return null;
    }

    default void setResourceName(String name) {
        throw new UnsupportedOperationException("This locator finds resources by the name it is given");
    }
}
