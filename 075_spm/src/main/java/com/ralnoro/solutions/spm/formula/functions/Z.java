package com.ralnoro.solutions.spm.formula.functions;

import java.io.Serializable;

/**
 * Helpers for the formula functions.
 */
public final class Z implements Serializable
{
	/**
	 * Not a number substitute: NaN becomes 0, any other value is returned unchanged.
	 */
	static double nm( double d )
	{ return Double.isNaN( d ) ? 0 : d; }
}
