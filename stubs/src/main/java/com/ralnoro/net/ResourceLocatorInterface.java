// Stand-in for the platform resource locator: finds a named resource.
package com.ralnoro.net;

import java.net.URL;

public interface ResourceLocatorInterface {
    URL getResource(String name);
}
