/*
 * Extends DeleteOptions with one deleteAliases flag, set only by the constructor because no setter
 * changes it afterwards.
 */
package com.ralnoro.solutions.odcs.client;

public class DimensionDeleteOptions extends DeleteOptions
{

	private boolean deleteAliases;

	public DimensionDeleteOptions(final boolean deleteAliases)
	{
		this.deleteAliases = deleteAliases;
	}

	public boolean isDeleteAliases()
	{
		return deleteAliases;
	}

} // end class:  DimensionDeleteOptions
