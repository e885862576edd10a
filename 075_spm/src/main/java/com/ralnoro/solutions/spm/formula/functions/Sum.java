/*
 * Adds up the non-NaN values of a vector or matrix, optionally skipping values listed in an
 * exclude array, and returns NaN when nothing was added, including for empty input. A single value
 * is returned as given, NaN included. Each array overload keeps a running total and an allAreNaN
 * flag and walks its elements in order.
 */
package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;
import java.util.HashSet;

/**
 * The sum function over single values, vectors and matrices; NaN values are
 * skipped and NaN is returned when no value is left.
 */
public final class Sum implements Serializable
{
    public static double sum( double args )
    {
        double sum = args;

        return sum;
    }

    public static double sum( double[] args )
    {
        double sum = 0.0d;
        boolean allAreNaN = true;
        for( int i = 0; i < args.length; i++ )
        {
            double d = args[i];
            if( !Double.isNaN( d ) )
            {
                allAreNaN = false;
                sum += d;
            }
        }

        // Example {1.5, NaN, 2}: NaN is skipped and the result is 3.5; {NaN, NaN} or {} leave
        // allAreNaN true and give NaN, not 0.
        return allAreNaN ? Double.NaN : sum;
    }

    public static double sum( double[][] args )
    {
        double sum = 0.0d;
        boolean allAreNaN = true;
        for( int i = 0; i < args.length; i++ )
        {
            double[] doubles = args[i];
            for( int j = 0; j < doubles.length; j++ )
            {
                double d = doubles[j];
                if( !Double.isNaN( d ) )
                {
                    allAreNaN = false;
                    sum += d;
                }
            }
        }

        return allAreNaN ? Double.NaN : sum;}

    // Values contained in excludeArray are skipped.
    public static double sum( double[] args, double[] excludeArray)
    {
        double sum = 0.0d;
        boolean allAreNaN = true;
        // Doubles are matched by Double.equals on their bit patterns, so exclude {2.0} removes
        // every 2.0: {1, 2, 3} sums to 4.0, while excluding 0.0 does not remove -0.0.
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
                sum += d;
            }
        }

        // If every value is excluded the result is NaN as well, for example {2, 2} with exclude
        // {2}.
        return allAreNaN ? Double.NaN : sum;
    }


    public static double sum( double[][] args, double[] excludeArray)
    {
        double sum = 0.0d;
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
                    allAreNaN = false;
                    sum += d;
                }
            }
        }

        return allAreNaN ? Double.NaN : sum;}

}
