// Stand-in for the platform icon map: icons looked up by key.
package com.ralnoro.swing.visuals.util;

import javax.swing.Icon;

public interface IconMap {
    Icon getIcon(String key);

    /** The icon of an object (by its kind); null when the map has none. */
    default Icon getObjectIcon(Object object) {
        return null;
    }

    /** Where the map finds its images; a map that does not name one refuses. */
    default com.ralnoro.net.ResourceLocatorInterface getResourceLocator() {
        throw new UnsupportedOperationException("This icon map names no resource locator");
    }
}
