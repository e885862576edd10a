/*
 * While isCollecting is on, Operand and Range execute add themselves to list or rangeList instead
 * of reading values.
 */
package com.ralnoro.solutions.formula.runtime.v11;

import java.util.LinkedHashSet;

public final class OperandCollector
{

	public OperandCollector()
	{
	}

	public void turnOn()
	{
		isCollecting = true;
	}

	public void turnOff()
	{
		isCollecting = false;
	}

	public LinkedHashSet list;
	public LinkedHashSet rangeList;
	public boolean isCollecting;
}
