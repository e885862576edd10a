// Stand-in for the platform's com.ralnoro.services.webdav.PropertyMap: the WebDAV properties of a resource by "{namespace}name".
package com.ralnoro.services.webdav;

import java.util.HashMap;

public class PropertyMap extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
