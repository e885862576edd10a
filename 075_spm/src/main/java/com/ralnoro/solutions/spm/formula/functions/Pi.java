package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;

/**
 * The pi function.
 */
public final class Pi implements Serializable
{
    /**
     * @return the constant pi
     */
    public static double pi()
    {
        // Takes no arguments and returns the same constant on every call.
        return ( Math.PI );
    }
}
