package com.ralnoro.solutions.util;

/**
 * An interface for transforming an Object into an int.
 */
public interface ToIntTransform
{
	/**
	 * The interface fixes no behaviour for a null record; each implementation decides.
	 */
	public int transform (Object record);
}
