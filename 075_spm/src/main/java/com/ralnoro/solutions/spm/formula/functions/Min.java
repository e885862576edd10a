/*
 * Computes the smallest non-NaN value of a vector or matrix, optionally skipping values listed in
 * an exclude array, and returns NaN when no value is left, including for empty input. Each public
 * overload starts from Double.MAX_VALUE, walks its elements in order and folds every accepted
 * value into the running minimum through the two-argument min helper; allAreNaN records whether
 * any value was taken.
 */
package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;
import java.util.HashSet;

/**
 * The min function over vectors and matrices; NaN values are skipped and
 * NaN is returned when no value is left.
 */
public class Min implements Serializable
{
    /**
     * Bits representing the double value -0.0
     **/
    private static final long NEG_ZERO = Double.doubleToLongBits( -0.0d );

    private static double min( double a )
    {
        return ( a );
    }

    /**
     * Returns the smaller of a and b, taking -0.0 as smaller than +0.0.
     *
     * @param a current minimum
     * @param b next value
     **/
    private static double min( double a, double b )
    {// b is -0.0 against a zero: take b
        // Treats -0.0 as smaller than +0.0: if b is -0.0 against a zero it wins here, and if a is
        // -0.0 the plain comparison below keeps a, so either order yields -0.0.
        if( ( ( a == 0.0d ) && ( b == 0.0d ) ) && ( Double.doubleToLongBits( ( b ) ) == NEG_ZERO ) )
        {
            return ( b );
        }

        return ( a <= b ? a : b );}

    public static double min( double args[] )
    {
        // Any finite value is at most Double.MAX_VALUE, so the first accepted value replaces it.
        // Example {3, NaN, -1}: 3 replaces the start, NaN is skipped, -1 beats 3, giving -1.
        double min = Double.MAX_VALUE;
        boolean allAreNaN = true;
        for( int i = 0; i < args.length; i++ )
        {
            double d = args[i];
            if( !Double.isNaN( d ) )
            {
                allAreNaN = false;
                min = min( min, d );
            }
        }

        // With an empty array or only NaN values allAreNaN stays true and NaN is returned instead
        // of the start value.
        return allAreNaN ? Double.NaN : min;
    }

    public static double min( double args[][] )
    {
        double min = Double.MAX_VALUE;
        boolean allAreNaN = true;
        for( int i = 0; i < args.length; i++ )
        {
            double doubles[] = args[i];
            for( int j = 0; j < doubles.length; j++ )
            {
                double d = doubles[j];
                if( !Double.isNaN( d ) )
                {
                    allAreNaN = false;
                    min = min( min, d );
                }
            }
        }

        return allAreNaN ? Double.NaN : min;
    }

    // Values contained in excludeArray are skipped.
    public static double min( double[][] args, double[] excludeArray )
    {
        double min = Double.MAX_VALUE;
        boolean allAreNaN = true;
        // Lookup goes through Double.equals, which compares bit patterns: excluding 0.0 leaves
        // -0.0 in, and duplicates in excludeArray collapse into one entry.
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
                    allAreNaN = false;
                    min = min( min, d );
                }
            }
        }

        return allAreNaN ? Double.NaN : min;
    }

    // Values contained in excludeArray are skipped.
    public static double min( double[] args, double[] excludeArray )
    {
        double min = Double.MAX_VALUE;
        boolean allAreNaN = true;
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
                allAreNaN = false;
                min = min( min, d );
            }
        }

        return allAreNaN ? Double.NaN : min;
    }
}
