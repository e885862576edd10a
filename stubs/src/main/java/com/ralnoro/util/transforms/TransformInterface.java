// Stand-in for the platform's com.ralnoro.util.transforms.TransformInterface (not served by any registry).
package com.ralnoro.util.transforms;

/**
 * Converts one value into another.
 */
public interface TransformInterface {
    Object transform(Object value) throws TransformException;
}
