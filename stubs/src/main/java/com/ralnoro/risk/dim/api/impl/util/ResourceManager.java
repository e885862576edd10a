// Stand-in for the risk environment API's resource manager: the anchors whose packages resources are looked up in.
package com.ralnoro.risk.dim.api.impl.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceManager {
    private static final List<ResourceLocatorAnchor> ANCHORS = new CopyOnWriteArrayList<ResourceLocatorAnchor>();

    private ResourceManager() {
    }

    public static void addResourceLocatorAnchor(ResourceLocatorAnchor anchor) {
        ANCHORS.add(anchor);
    }
}
