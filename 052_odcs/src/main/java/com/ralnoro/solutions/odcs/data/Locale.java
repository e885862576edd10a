/*
 * Represents one row of the LOCALE table: a numeric id and a locale code. Equality, hash and order
 * all depend on the id alone.
 */
package com.ralnoro.solutions.odcs.data;

public class Locale
	extends Entity
{
	int id;
	String code;

	/**
	 * For factory usage.
	 */
	Locale() {}
	
	public String getCode()
	{
		return code;
	}
	
	public int getId()
	{
		return id;
	}
	
	public int hashCode()
	{
		return id;
	}
	
	public boolean equals(Object obj)
	{
		if (obj instanceof Locale)
		{
			return ((Locale)obj).id == id;
		}
		else
		{
			return false;
		}
	}
	
	public int compareTo(Object obj)
	{
		Locale l = (Locale)obj;
		// Uses explicit comparisons rather than subtraction: a smaller id gives -1, a larger id
		// gives 1, and equal ids give 0.
		return id < l.id ? -1 : id > l.id ? 1 : 0; 
	}
}
