/*
 * Final test case adding nothing to FMSQueryJunitBase; its constructor just forwards the name.
 */
package com.ralnoro.solutions.odcs.test;

public final class FMSFormulaQueryJunit extends FMSQueryJunitBase
{
	public FMSFormulaQueryJunit(String s)
	{
		super( s);
	}
}
