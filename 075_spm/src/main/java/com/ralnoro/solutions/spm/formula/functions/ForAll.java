package com.ralnoro.solutions.spm.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

import java.io.Serializable;

/**
 * The forall function of the formula language.
 */
public final class ForAll implements Serializable
{
/**
 * <code>[ASSIGNMENT].forall(boolean bool)</code><br>
 * Placeholder evaluation, always true.
 * 
 * @param callBack formula callback
 * @return always true
 * @throws Exception
 */
    public static boolean forall( FormulaCallBackInterface callBack, boolean bool )
        throws Exception
    {
        // The condition and callback are ignored. Formulas using forall on a boolean always
        // evaluate true, even when the argument is false.
        return ( true );
    }
/**
 * <code>[ASSIGNMENT].forall(double num)</code><br>
 * Placeholder evaluation, always 1.
 *
 * @param callBack formula callback
 * @return always 1.0
 * @throws Exception
 */
    public static double forall( FormulaCallBackInterface callBack, double dou )
        throws Exception
    {
        // The numeric form likewise ignores its argument and returns 1.0, the numeric form of
        // true.
        return ( 1.0 );
    }
}
