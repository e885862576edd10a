/*
 * Converts a single range proxy wrapper to and from an Entity whose color, high and low bounds,
 * their operators, label and score are string attributes. It is a leaf type: it declares no
 * associations, its association setters do nothing, getAssociation returns null and getChildren
 * returns an empty list.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Range;

import java.util.ArrayList;
import java.util.List;

public class RangeESBO extends ITMSESBO {

	public RangeESBO(Connection con) {
		super(con);
	}

   public List list() throws SLMMidTierException {
   		Range pw = new Range(con);
		return ITMSESBO.toEntityList("RANGE", pw.list());
	}
   
	protected Entity toEntity(ProxyWrapper pw)
		throws SLMMidTierException {
		if (null == pw) {
			return null;
		}

		Range c = (Range) pw;

		// Base attributes come first. The range fields are layered on top, and the filled entity
		// goes through the two-argument overload once more before it is returned.
		Entity entity = super.toEntity(null, pw);

		try {
		
			entity.setAttribute("TYPE", "RANGE");
			entity.setAttribute("COLOR", c.getColor());
			entity.setAttribute("HIGH", c.getHigh());
			entity.setAttribute("HIGHOPERATOR", c.getHighOperator());
			entity.setAttribute("LABEL", c.getLabel());
			entity.setAttribute("LOW", c.getLow());
			entity.setAttribute("LOWOPERATOR", c.getLowOperator());
			entity.setAttribute("SCORE", c.getScore());
			


		} catch (AttributeSetException ase) {
			// A failed set aborts the rest of the try block, so attributes after the failing one
			// are missing, but the entity is still returned.
			ase.printStackTrace();
		} //can only be here if program is in error.

		return toEntity(entity, pw);
	}
	
	protected ProxyWrapper toProxyWrapper(Entity entity)
	 	throws SLMMidTierException {
	 	
	 	// The inherited conversion supplies the wrapper, which must be a Range. Each attribute is
	 	// cast to String, so a non-String value throws ClassCastException.
	 	Range c = (Range) super.toProxyWrapper(entity);

	 	c.setColor((String)entity.getAttribute("COLOR"));			
	 	c.setHigh((String)entity.getAttribute("HIGH"));			
	 	c.setHighOperator((String)entity.getAttribute("HIGHOPERATOR"));			
	 	c.setLabel((String)entity.getAttribute("LABEL"));			
	 	c.setLow((String)entity.getAttribute("LOW"));			
	 	c.setLowOperator((String)entity.getAttribute("LOWOPERATOR"));			
	 	c.setScore((String)entity.getAttribute("SCORE"));			
		
	    return c;	
	 }

	public Entity newInstance()
		throws SLMMidTierException {
		Range range = new Range(con);
		Entity entity = toEntity(range);
		// Pairs the new entity with the wrapper it was built from, for later getProxyWrapper
		// lookups.
		cacheProxyWrapper(entity, range);
		return entity;
	}
	
	/**
	 * Range has no associations so return an empty array.
	 */
	public String [] getAssociations() {
		return new String[]{};
	}
	
	/**
	 * -1 for every name means no association exists.
	 */
	public int getMinimumCardinality(String associationName) {
		//Range has no associations
		return -1;
	}
	
	public int getMaximumCardinality(String associationName) {
		//Range has no associations
		return -1;
	}
	
	public List getAssociation(Entity entity, String association) throws SLMMidTierException{
		return null;
	}

	public void setAssociation(Entity rangeESBOEntity, String association, List entityList) throws SLMMidTierException{
		return;
	}
	
	/**
	 * remove associations
	 */	
   public void removeAssociation(Entity rangeESBOEntity, String association, List entityList) throws SLMMidTierException {
   }	

	/**
	 * Returns a new empty list rather than null.
	 */
	public List getChildren(Entity rangeESBOEntity) throws SLMMidTierException {
		return new ArrayList();
	}
}
