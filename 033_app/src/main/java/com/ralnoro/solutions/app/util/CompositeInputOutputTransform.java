/*
 * Chains two type-reporting transforms: both go to the composite base, and the fields keep them to
 * answer the type queries, the input type from the first and the output type from the second.
 */
package com.ralnoro.solutions.app.util;

import com.ralnoro.util.transforms.CompositeTransform;
import com.ralnoro.util.transforms.TransformInputOutputInterface;

/**
 * The first transform, then the second on its result; it takes what the first takes and gives
 * what the second gives.
 */
public class CompositeInputOutputTransform extends CompositeTransform implements TransformInputOutputInterface {
    private final TransformInputOutputInterface _first;
    private final TransformInputOutputInterface _second;

    public CompositeInputOutputTransform(TransformInputOutputInterface first, TransformInputOutputInterface second) {
        super(first, second);
        _first = first;
        _second = second;
    }

    public Class getInputClass() {
        return _first.getInputClass();
    }

    public Class getOutputClass() {
        return _second.getOutputClass();
    }
}
