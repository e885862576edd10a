/*
 * Named metadata entity whose identity is the string from getUniqueName. toString, equals,
 * hashCode and compareTo all go through that string, so a subclass that overrides getUniqueName
 * changes all four together.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Date;

class BaseEntity implements Comparable
{
	private String name;  // not final - can be changed through setName
	private String description;

    protected BaseEntity(String name, String description)
    {
    	assert name != null;
    	assert description != null;
    	
        this.name = name;
        this.description = description;
    }

	public String toString()
	{
		return getUniqueName();
	}
	
	/**
	 * Orders by unique name. The argument is cast to BaseEntity, so comparing with any other type
	 * throws ClassCastException.
	 */
	public int compareTo(Object o)
	{
		return getUniqueName().compareTo(((BaseEntity) o).getUniqueName());
	}

	public boolean equals(Object o)
	{
		return (o instanceof BaseEntity) &&
				getUniqueName().equals(((BaseEntity) o).getUniqueName());
	}

	public int hashCode()
	{
		return getUniqueName().hashCode();
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Sets the name.
	 */
	protected void setName(String name)
	{
		// Renaming changes the unique name here, and with it hashCode, so an entity should not be
		// renamed while it sits in a hash-based collection.
		this.name = name;
	}

	public String getLabel()
	{
	    return name;
	}

	public String getUniqueName()
	{
		return name;
	}

	public String getDescription()
	{
	    return description;
	}

	public Date getCreationDateTime() throws OLAPException
	{
	    return null;
	}

	public Date getUpdateDateTime() throws OLAPException
	{
	    return null;
	}

	public Filter getFilter() throws OLAPException
	{
	    return null;
	}
}
