package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;

/**
 * (Evaluation of) the mod function.
 */
public final class Mod implements Serializable
{
    /**
     * @return the remainder of d1 divided by d2 (Java % semantics)
     */
    public static double mod( double d1, double d2 )
    {

        // The result has the sign of d1. Example: mod(-7, 3) is -1. A zero d2 gives NaN.
        return ( ( d1 % d2 ) );

    }
}
