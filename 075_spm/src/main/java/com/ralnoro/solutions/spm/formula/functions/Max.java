/*
 * Computes the largest non-NaN value of a vector or matrix, optionally skipping values listed in
 * an exclude array, and returns NaN when no value is left, including for empty input. Each public
 * overload walks its elements in order, uses allAreNaN both as the result flag and as the
 * first-value marker, and folds every accepted value into the running maximum through the
 * three-argument max helper, which handles the first value and signed zeros.
 */
package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;
import java.util.HashSet;

/**
 * The max function over vectors and matrices; NaN values are skipped and
 * NaN is returned when no value is left.
 */
public final class Max implements Serializable
{
    /**
     * Bits representing the double value -0.0
     **/
    private static final long NEG_ZERO = Double.doubleToLongBits( -0.0d );

    private double max( double a )
    {
        return ( a );
    }

    /**
     * Returns the larger of a and b. For the first value taken (occurrence 0)
     * a non-positive b replaces the initial value.
     *
     * @param a current maximum
     * @param b next value
     * @param occurrence 0 for the first value taken
     **/
    private static double max( double a, double b, int occurrence )
    {// -0.0 against a zero: take b
        // When a is -0.0 and b is either zero, b wins, so -0.0 followed by +0.0 gives +0.0; for
        // the first value a is still Double.MIN_VALUE, so this never matches then.
        if( ( ( a == 0.0d ) && ( b == 0.0d ) ) && ( Double.doubleToLongBits( a ) == NEG_ZERO ) )
        {
            return ( b );
        }
        // The start value is Double.MIN_VALUE, the smallest positive double, so a first value of
        // zero or below must replace it here; a positive first value already beats it in the
        // comparison below.
        if( ( ( occurrence == 0 ) && ( b <= 0.0d ) ) )
        {
            return ( b );
        }

        return ( a >= b ? a : b );}

    public static double max( double args[] )
    {
        double max = Double.MIN_VALUE;
        boolean allAreNaN = true;
        for( int i = 0; i < args.length; i++ )
        {
            double d = args[i];
            if( !Double.isNaN( d ) )
            {
                // Captured before allAreNaN is cleared, so only the first non-NaN element passes
                // occurrence 0. Example {NaN, -3, 2}: -3 replaces the start value, then 2 beats
                // -3, giving 2.
                boolean first = allAreNaN;
                allAreNaN = false;
                max = max( max, d, first ? 0 : 1 );
            }
        }

        return allAreNaN ? Double.NaN : max;
    }

    public static double max( double args[][] )
    {
        double max = Double.MIN_VALUE;
        boolean allAreNaN = true;
        for( int i = 0; i < args.length; i++ )
        {
            double[] doubles = args[i];
            for( int j = 0; j < doubles.length; j++ )
            {
                double d = doubles[j];
                if( !Double.isNaN( d ) )
                {
                    boolean first = allAreNaN;
                    allAreNaN = false;
                    max = max( max, d, first ? 0 : 1 );
                }
            }
        }

        return allAreNaN ? Double.NaN : max;}

    // Values contained in excludeArray are skipped.
    public static double max( double[] args, double[] excludeArray )
    {
        double max = Double.MIN_VALUE;
        boolean allAreNaN = true;
        // Double.equals compares bit patterns, so excluding 0.0 does not exclude -0.0, and NaN
        // entries in excludeArray change nothing since NaN is skipped anyway.
        HashSet excludeHashSet = new HashSet();
        int size = excludeArray.length;
        for( int i = 0; i < size; i++ )
        {
            excludeHashSet.add( new Double( excludeArray[i] ) );
        }
        for( int i = 0; i < args.length; i++ )
        {
            double d = args[i];
            if( !Double.isNaN( d ) && !excludeHashSet.contains( new Double( d ) ) )
            {
                boolean first = allAreNaN;
                allAreNaN = false;
                max = max( max, d, first ? 0 : 1 );
            }
        }

        return allAreNaN ? Double.NaN : max;
    }


    public static double max( double[][] args, double[] excludeArray )
    {
        double max = Double.MIN_VALUE;
        boolean allAreNaN = true;
        HashSet excludeHashSet = new HashSet();
        int size = excludeArray.length;
        for( int i = 0; i < size; i++ )
        {
            excludeHashSet.add( new Double( excludeArray[i] ) );
        }
        for( int i = 0; i < args.length; i++ )
        {
            double[] doubles = args[i];
            for( int j = 0; j < doubles.length; j++ )
            {
                double d = doubles[j];
                if( !Double.isNaN( d ) && !excludeHashSet.contains( new Double( d ) ) )
                {
                    boolean first = allAreNaN;
                    allAreNaN = false;
                    max = max( max, d, first ? 0 : 1 );
                }
            }
        }

        return allAreNaN ? Double.NaN : max;
    }
}
