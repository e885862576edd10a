/*
 * Holds an int that can be changed in place, and compares equal to Integer and MutableInteger
 * values with the same number.
 */
package com.ralnoro.solutions.util;

import java.io.Serializable;

/**
 * Mutable object wrapper for <code>int</code>.
 */
public final class MutableInteger
	implements Serializable, Comparable
{
    	
	private int   val;

	public MutableInteger()
	{
		val = 0;
	}

	public MutableInteger(int value)
	{
		val = value;
	}
	
	public int intValue()
	{
		return val;
	}

	public void setValue(int value)
	{
		val = value;
	}

	public boolean equals(Object a)
	{
		if (a instanceof Integer)
		{
			return ((Integer) a).intValue() == val;
		}
		else if (a instanceof MutableInteger)
		{
			return ((MutableInteger) a).val == val;
		}
		else
		{
			return false;
		}
	}

	public int hashCode()
	{
		return val;
	}
	
	public int compareTo(Object a)
	{
		if (a instanceof Integer)
		{
			return val - ((Integer) a).intValue();
		}
		else
		{
			// An argument that is neither Integer nor MutableInteger fails this cast with
			// ClassCastException; the result is the plain difference, so 3 against 5 gives -2.
			return val - ((MutableInteger) a).val;
		}
	}
	
}
