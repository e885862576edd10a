/*
 * Serializable holder for one optional timestamp; the no-argument constructor leaves it null, and
 * getAsOf returns whatever was stored.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.sql.Timestamp;

public class CopyOptions implements Serializable
{

	private final Timestamp asof;

	public CopyOptions()
	{
		this.asof = null;
	}

	public CopyOptions(final Timestamp asof)
	{
		this.asof = asof;
	}

	public Timestamp getAsOf()
	{
		return asof;
	}

} // end class:  CopyOptions
