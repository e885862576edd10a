// Stand-in for the platform's com.ralnoro.util.transforms.Transforms (the registry of transforms offered in bean editors).
package com.ralnoro.util.transforms;

import java.util.ArrayList;
import java.util.List;

/**
 * The transforms registered with the host, in the order they were registered.
 */
public class Transforms {
    private static final List<TransformInterface> registered = new ArrayList<TransformInterface>();

    public static synchronized void register(TransformInterface transform) {
        registered.add(transform);
    }

    public static synchronized TransformInterface[] getRegisteredTransforms() {
        return registered.toArray(new TransformInterface[registered.size()]);
    }
}
