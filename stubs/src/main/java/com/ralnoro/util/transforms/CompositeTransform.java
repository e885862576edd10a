// Stand-in for the platform's com.ralnoro.util.transforms.CompositeTransform (not served by any registry).
package com.ralnoro.util.transforms;

/**
 * Applies the first transform, then the second to its result.
 */
public class CompositeTransform implements TransformInterface {
    private final TransformInterface first;
    private final TransformInterface second;

    public CompositeTransform(TransformInterface first, TransformInterface second) {
        this.first = first;
        this.second = second;
    }

    public Object transform(Object value) throws TransformException {
        return second.transform(first.transform(value));
    }
}
