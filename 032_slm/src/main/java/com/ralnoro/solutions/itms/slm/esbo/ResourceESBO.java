/*
 * Converts a resource proxy wrapper to and from an Entity holding six column value strings,
 * COLUMNVALUE1 to COLUMNVALUE6. It is a leaf type with no associations: its setters do nothing,
 * and both getAssociation and getChildren return null.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Resource;

import java.util.List;

public class ResourceESBO extends ITMSESBO {

	public ResourceESBO(Connection con) {
		super(con);
	}

   public List list() throws SLMMidTierException {
   		Resource pw = new Resource(con);
		return ITMSESBO.toEntityList("RESOURCE", pw.list());
	}
   
	protected Entity toEntity(ProxyWrapper pw)
		throws SLMMidTierException {
		if (null == pw) {
			return null;
		}

		Resource c = (Resource) pw;

		// The entity starts from the inherited conversion. The six column values are added, then
		// the result goes through the two-argument overload again.
		Entity entity = super.toEntity(null, pw);

		try {
		
			entity.setAttribute("TYPE", "RESOURCE");
			entity.setAttribute("COLUMNVALUE1", c.getColumnValue1());
			entity.setAttribute("COLUMNVALUE2", c.getColumnValue2());
			entity.setAttribute("COLUMNVALUE3", c.getColumnValue3());
			entity.setAttribute("COLUMNVALUE4", c.getColumnValue4());
			entity.setAttribute("COLUMNVALUE5", c.getColumnValue5());
			entity.setAttribute("COLUMNVALUE6", c.getColumnValue6());
		} catch (AttributeSetException ase) {
			// An exception stops the remaining sets, so later column values may be absent from the
			// returned entity.
			ase.printStackTrace();
		} //can only be here if program is in error.

		return toEntity(entity, pw);
	}
	
	protected ProxyWrapper toProxyWrapper(Entity entity)
	 	throws SLMMidTierException {
	 	
	 	// The inherited conversion returns the wrapper to fill, which must be a Resource. Each
	 	// column attribute is cast to String before it is copied back.
	 	Resource c = (Resource) super.toProxyWrapper(entity);

	 	c.setColumnValue1((String)entity.getAttribute("COLUMNVALUE1"));			
	 	c.setColumnValue2((String)entity.getAttribute("COLUMNVALUE2"));			
	 	c.setColumnValue3((String)entity.getAttribute("COLUMNVALUE3"));			
	 	c.setColumnValue4((String)entity.getAttribute("COLUMNVALUE4"));			
	 	c.setColumnValue5((String)entity.getAttribute("COLUMNVALUE5"));			
	 	c.setColumnValue6((String)entity.getAttribute("COLUMNVALUE6"));			
		
	    return c;	
	 }

	public Entity newInstance()
		throws SLMMidTierException {
		Resource resource = new Resource(con);
		Entity entity = toEntity(resource);
		// Pairs the new wrapper with its entity so later lookups by entity find it.
		cacheProxyWrapper(entity, resource);
		return entity;
	}
	
	/**
	 * Resource has no associations so return an empty array.
	 */
	public String [] getAssociations() {
		return new String[]{};
	}
	
	/**
	 * Both cardinality bounds return -1 for any name, since no association exists.
	 */
	public int getMinimumCardinality(String associationName) {
		//Resource has no associations
		return -1;
	}
	
	public int getMaximumCardinality(String associationName) {
		//Resource has no associations
		return -1;
	}
	
	public List getAssociation(Entity entity, String association) throws SLMMidTierException{
		return null;
	}

	public void setAssociation(Entity resourceESBOEntity, String association, List entityList) throws SLMMidTierException{
		return;
	}
	
	/**
	 * remove associations
	 */	
   public void removeAssociation(Entity resourceESBOEntity, String association, List entityList) throws SLMMidTierException {
   }	
   
	/**
	 * Returns null rather than an empty list, so callers must check for null before iterating.
	 */
	public List getChildren(Entity resourceESBOEntity) throws SLMMidTierException {
		return null;
	}

}
