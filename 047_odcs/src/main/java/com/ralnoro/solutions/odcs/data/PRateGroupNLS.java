/*
 * Localized name and description record for a rate group. It is built empty for reading or from a
 * PRateGroupDTO, and uses the "odcs/prate_group" type name.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;

public final class PRateGroupNLS
extends VersionedNLSEntity
{
	/**********************************************************
	 * Constructor
	 */
	public PRateGroupNLS()
	{
		super();
	}
	
	/**********************************************************
	 * Constructor
	 * @param dto
	 */
	public PRateGroupNLS(PRateGroupDTO dto)
	{
		super(dto);
	}
	
	/***********************************************************
	 * @return a resource key prefix
	 */
	public String getObjectTypeName()
	{
		return "odcs/prate_group";
	}
}
