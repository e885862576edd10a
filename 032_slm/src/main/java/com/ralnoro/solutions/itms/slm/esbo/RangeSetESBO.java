/*
 * Converts a range set proxy wrapper to and from an Entity carrying VERSION and ISINCATALOG, and
 * manages its RANGE association to member ranges. The association methods call the superclass
 * first, so names it handles take precedence. duplicateToContractDomain pushes the entity's
 * attributes into a wrapper, duplicates it, and converts the copy back.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Range;
import com.ralnoro.solutions.itms.slm.proxywrappers.RangeSet;

import java.util.ArrayList;
import java.util.List;

public class RangeSetESBO extends NamedObjectESBO implements ContractableESBOInterface {

	public RangeSetESBO(Connection con) {
		super(con);
	}

   public List list() throws SLMMidTierException {
   		RangeSet pw = new RangeSet(con);
		return ITMSESBO.toEntityList("RANGESET", pw.list());
	}
   
	protected Entity toEntity(ProxyWrapper pw)
		throws SLMMidTierException {
		if (null == pw) {
			return null;
		}

		RangeSet c = (RangeSet) pw;

		Entity entity = super.toEntity(null, pw);

		try {
		
			entity.setAttribute("TYPE", "RANGESET");
			entity.setAttribute("VERSION", c.getVersion());
			entity.setAttribute("ISINCATALOG", c.getIsInCatalog());

		} catch (AttributeSetException ase) {
			ase.printStackTrace();
		} //can only be here if program is in error.

		// The populated entity is passed back through the inherited two-argument overload before
		// returning.
		return toEntity(entity, pw);
	}
	
	protected ProxyWrapper toProxyWrapper(Entity entity)
	 	throws SLMMidTierException {
	 	
	 	RangeSet c = (RangeSet) super.toProxyWrapper(entity);

	 	// Only VERSION is copied back; ISINCATALOG goes only from wrapper to entity in toEntity.
	 	c.setVersion((String)entity.getAttribute("VERSION"));			
		
	    return c;	
	 }

	public Entity newInstance()
		throws SLMMidTierException {
		RangeSet rangeSet = new RangeSet(con);
		Entity entity = toEntity(rangeSet);
		cacheProxyWrapper(entity, rangeSet);
		return entity;
	}
	
	public Entity duplicateToContractDomain(Entity entity)
		throws SLMMidTierException{
			
			// toProxyWrapper first copies the entity's current VERSION into the wrapper, so the
			// duplicate reflects unsaved edits. A null duplicate makes toEntity return null.
			RangeSet rangeSet = (RangeSet) toProxyWrapper(entity);
			RangeSet duplicate = rangeSet.duplicateToContractDomain();
			return toEntity(duplicate);
	}
	
	
	/**
	 * Polymorphic returns all our associations.
	 */
	public String [] getAssociations() {
		return new String[]{"RANGE"};
	}
	
	public int getMinimumCardinality(String associationName) {

		if ("RANGE".equals(associationName)) {
			return 0;
		} else {
			return -1;
		}
	}
	
	public int getMaximumCardinality(String associationName) {

		if ("RANGE".equals(associationName)) {
			return 1000;
		} else {
			return -1;
		}
	}
	
	public List getAssociation(Entity entity, String association) throws SLMMidTierException{
		// Any non-null result from the superclass wins, so only names it does not handle reach the
		// RANGE branch.
		List assocs= super.getAssociation(entity,association);
		if(assocs!=null){
			return assocs;
		}
		if ("RANGE".equals(association)) {
			
			List proxyWrappers = ((RangeSet) getProxyWrapper(entity)).getRanges();

			// A null first element counts as an empty set of ranges.
			if (null != proxyWrappers.get(0)) {
				return ITMSESBO.toEntityList("RANGE", proxyWrappers);
			} else {
				return new ArrayList();
			}
		}
		return null;
	}

	public void setAssociation(Entity rangeSetEntity, String association, List entityList) throws SLMMidTierException{
		// The superclass handles its own association names before the RANGE loop. Entities whose
		// TYPE is not RANGE are skipped.
		super.setAssociation(rangeSetEntity,association,entityList);
		RangeSet rangeSet = (RangeSet) getProxyWrapper(rangeSetEntity);

		if ("RANGE".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("RANGE".equals((String) entity.getAttribute("TYPE"))) {
					rangeSet.addRange((Range) getProxyWrapper(entity));
				}
			}
		}
	}

	/**
	 * remove associations
	 */	
   public void removeAssociation(Entity rangeSetEntity, String association, List entityList) throws SLMMidTierException {
   	
   	super.removeAssociation(rangeSetEntity,association,entityList);
	// As in setAssociation, the superclass runs first and only RANGE-typed entities are removed.
	RangeSet rangeSet = (RangeSet) getProxyWrapper(rangeSetEntity);

		if ("RANGE".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("RANGE".equals((String) entity.getAttribute("TYPE"))) {
					rangeSet.removeRange((Range) getProxyWrapper(entity));
				}
			}
		}
   }	
   
	/**
	 * Acts directly on the cached wrapper and declares no SLMMidTierException.
	 */
	public void clearRanges(Entity entity) {
		 RangeSet rangeSet = (RangeSet) getProxyWrapper(entity);
		 
		 rangeSet.clearRanges();
	}
		   

	public List getChildren(Entity rangeSetEntity) throws SLMMidTierException {
			// Children are exactly the RANGE association, including its null-first-element empty
			// case.
			return getAssociation(rangeSetEntity,"RANGE");
	}
	
}
