package com.ralnoro.solutions.spm.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

import java.io.Serializable;

/**
 * The forany function of the formula language.
 */
public final class ForAny implements Serializable
{
    // Placeholder evaluation, always true.
    public static boolean forany( FormulaCallBackInterface callBack, boolean bool )
        throws Exception
    {
        // The argument and callback are ignored, so the result is true even for a false condition.
        return ( true );
    }

    // Placeholder evaluation, always 1.
    public static double forany( FormulaCallBackInterface callBack, double dou )
        throws Exception
    {
        // Numeric form of true. The argument never changes the result.
        return ( 1.0 );
    }
}
