package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;
import java.util.HashSet;

/**
 * The in-function: tests whether a numeric or text value is a member of a given set.
 */
public final class In implements Serializable
{
    // Numeric values are looked up as boxed Double.
    public static boolean in( double valueBeforeInFunction, HashSet hashSet )
    {
        // Double.equals compares bit patterns. So NaN finds a NaN member, but 0.0 does not match
        // -0.0.
        boolean bool = ( ( hashSet.contains( new Double( valueBeforeInFunction ) ) ) );

        return ( bool );
    }

    public static boolean in( String valueBeforeInFunction, HashSet hashSet )
    {
        // The test uses String equality, so it is case sensitive. A null value looks for a null
        // member.
        boolean bool = ( ( hashSet.contains( valueBeforeInFunction ) ) );

        return ( bool );
    }
}
