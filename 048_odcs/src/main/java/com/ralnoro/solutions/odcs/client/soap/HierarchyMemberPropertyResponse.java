/*
 * Wraps the array of property details that answers a hierarchy member property request.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class HierarchyMemberPropertyResponse
	implements Serializable
{
	private PropertyDetails[] props;

	public PropertyDetails[] getProperties()
	{
		return props;
	}

	public void setProperties(PropertyDetails[] props)
	{
		this.props = props;
	}
}
