/*
 * A CulturedLabel whose id is a newly generated GUID from the moment it is built, and which gets a
 * new GUID again whenever readResolve is called.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.entities.GUID;

import java.util.List;

public class Grade extends CulturedLabel
{
	/**
	 * Calls the no-argument constructor first, so the GUID is set before the labels are applied.
	 */
	public Grade( List labels )
    {
    	this();
    	setLabels( labels );
    }

    public Grade()
    {
    	setId( GUID.newGUID() );
    }
    
    /**
     * The id is stored as the labeled id of the underlying CulturedLabel; getId and setId read and
     * write that same value.
     */
    public String getId()
    {
    	return getLabeledId();
    }

    public void setId( String id )
    {
    	setLabeledId( id );
    }

    /**
     * Java serialization calls readResolve on deserialized instances of serializable classes, so
     * such a grade comes back with a fresh GUID instead of the id it was written with.
     */
    public Object readResolve()
    {
    	setId( GUID.newGUID() );
        return this;
    }
}
