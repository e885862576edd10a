package com.ralnoro.solutions.spm.core;

/**
 * <p>
 * Defines the interface that <b>all </b> "pure strategy" method implementations
 * must implement.
 * </p>
 */
public interface IStrategy {
    /**
     * The argument list is positional; its size and element types are agreed between caller and
     * implementation.
     */
    public java.lang.Object execute(java.util.ArrayList argValues)
            throws java.lang.Exception;
}
