package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;

/**
 * (Evaluation of) the conditional if-function returning text.
 */
public final class Cif implements Serializable
{
    // A non-zero int condition counts as true.
    public static String cif( int condition, String trueExpression, String falseExpression )
    { return ( ( cif( condition != 0, trueExpression, falseExpression ) ) ); }

    /**
     * Both branches are computed before the call, so any side effect of either argument happens
     * whatever the condition.
     */
    public static String cif( boolean condition, String trueExpression, String falseExpression )
    { return ( condition ? trueExpression : falseExpression ); }
}
