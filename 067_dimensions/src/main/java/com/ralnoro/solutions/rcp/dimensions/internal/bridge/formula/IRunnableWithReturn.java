package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

/**
 * IRunnableWithReturn
 */
public interface IRunnableWithReturn {
    /**
     * Executes this code.
     * @return an object
     */
    public Object runAndReturn();
}
