// Stand-in for the platform's com.ralnoro.util.transforms.TransformInputOutputInterface (not served by any registry).
package com.ralnoro.util.transforms;

/**
 * A transform that names the classes it takes and returns.
 */
public interface TransformInputOutputInterface extends TransformInterface {
    Class getInputClass();

    Class getOutputClass();
}
