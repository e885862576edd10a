package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;

/**
 * Evaluation of the power of a number.
 */
public final class Pow implements Serializable
{
    /**
     * @return d1 raised to d2, with NaN arguments taken as 0
     */
    public static double pow( double d1, double d2 )
    {
        // NaN inputs become 0 first. Example: pow(NaN, 2) is 0 and pow(2, NaN) is 1.
        return ( Math.pow( Z.nm( d1 ), Z.nm( d2 ) ) );
    }
}
