package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;

/**
 * (Evaluation of) the conditional if-function returning a number.
 */
public final class Nif implements Serializable
{
    // A non-zero int condition counts as true.
    public static double nif( int condition, double thenValue, double elseValue )
    { return ( ( nif( condition != 0, thenValue, elseValue ) ) ); }

    /**
     * Both values are evaluated before the call. A non-zero int counts as true.
     */
    public static double nif( boolean condition, double thenValue, double elseValue )
    { return ( condition ? thenValue : elseValue ); }
}
