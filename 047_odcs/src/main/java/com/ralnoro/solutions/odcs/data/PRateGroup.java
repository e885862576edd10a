/*
 * Rate group entity identified by a code, with the "odcs/prate_group" type name that its factories
 * and NLS record share.
 */
package com.ralnoro.solutions.odcs.data;

public final class PRateGroup
extends RateGroup
{
	/***************************************
	 * Constructor
	 */
	PRateGroup() { }
	
	/***************************************
	 * Constructor
	 */
	public PRateGroup(String code)
	{
		super(code);
	}
	
	/***************************************
	 * @return the object type name
	 */
	public String getObjectTypeName()
	{
		return "odcs/prate_group";
	}

}
