package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.MeasurableNode;
import com.ralnoro.solutions.itms.slm.proxywrappers.Objective;
import com.ralnoro.solutions.itms.slm.proxywrappers.Outage;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Server-side business object for nodes that carry objectives and outages. It extends the
 * named-object handling with four objective associations, the OUTAGE association and the schedule
 * and data-range attributes.
 */
public abstract class MeasurableNodeESBO extends NamedObjectESBO {

	/**
	 * Association names for the four objective slots. getAssociations appends them after the
	 * inherited names, and each slot holds at most one objective.
	 */
	public static final String AVAILOBJECTIVE = "AVAILOBJECTIVE";
	public static final String THRUOBJECTIVE = "THRUOBJECTIVE";
	public static final String COMPOBJECTIVE = "COMPOBJECTIVE";
	public static final String RESPTIMEOBJECTIVE = "RESPTIMEOBJECTIVE";
	
	// synchronizer action name constants.
	
	public static final String ADDED_CHILD_NODE = "ADDED_CHILD_NODE";
	public static final String CHANGED_AVAILABILITY_INDICATOR = "CHANGED_AVAILABILITY_INDICATOR";
	public static final String CHANGED_AVAILABILITY_SCORE = "CHANGED_AVAILABILITY_SCORE";
	public static final String CHANGED_AVAILABILITY_TARGET = "CHANGED_AVAILABILITY_TARGET";
	public static final String CHANGED_CALCULATION_METHOD = "CHANGED_CALCULATION_METHOD";
	public static final String CHANGED_COMPOSITE_CALCULATION = "CHANGED_COMPOSITE_CALCULATION";
	public static final String CHANGED_COMPOSITE_INDICATOR = "CHANGED_COMPOSITE_INDICATOR";
	public static final String CHANGED_COMPOSITE_SCORE = "CHANGED_COMPOSITE_SCORE";
	public static final String CHANGED_COMPOSITE_TARGET = "CHANGED_COMPOSITE_TARGET";
	public static final String CHANGED_CUSTOM_CODE = "CHANGED_CUSTOM_CODE";
	public static final String CHANGED_DATE_RANGE = "CHANGED_DATE_RANGE";
	public static final String CHANGED_NAME = "CHANGED_NAME";
	public static final String CHANGED_NODE_NAME = "CHANGED_NODE_NAME";
	public static final String CHANGED_OUTAGE = "CHANGED_OUTAGE";
	public static final String CHANGED_OUTAGES_POST_FACTO = "CHANGED_OUTAGES_POST_FACTO";
	public static final String CHANGED_RESOURCE_COLUMNS = "CHANGED_RESOURCE_COLUMNS ";
	public static final String CHANGED_RESOURCE_ROWS = "CHANGED_RESOURCE_ROWS";
	public static final String CHANGED_RESPONSETIME_INDICATOR = "CHANGED_RESPONSETIME_INDICATOR";
	public static final String CHANGED_RESPONSETIME_SCORE = "CHANGED_RESPONSETIME_SCORE";
	public static final String CHANGED_RESPONSETIME_TARGET = "CHANGED_RESPONSETIME_TARGET";
	public static final String CHANGED_SCORE_CALCULATION = "CHANGED_SCORE_CALCULATION";
	public static final String CHANGED_START_OF_WEEK = "CHANGED_START_OF_WEEK";
	public static final String CHANGED_TABLE_LABEL = "CHANGED_TABLE_LABEL";
	public static final String CHANGED_TARGET_CALCULATION = "CHANGED_TARGET_CALCULATION";
	public static final String CHANGED_THROUGHPUT_INDICATOR = "CHANGED_THROUGHPUT_INDICATOR";
	public static final String CHANGED_THROUGHPUT_SCORE = "CHANGED_THROUGHPUT_SCORE";
	public static final String CHANGED_THROUGHPUT_TARGET = "CHANGED_THROUGHPUT_TARGET";
	public static final String DELETED_CHILD_NODE = "DELETED_CHILD_NODE";
	public static final String ROLLUP_THIS_NODE = "ROLLUP_THIS_NODE";
	public static final String CHANGED_AVAILABILITY_MEASURE           = "CHANGED_AVAILABILITY_MEASURE";
	public static final String CHANGED_RESPONSETIME_MEASURE           = "CHANGED_RESPONSETIME_MEASURE";
	public static final String CHANGED_THROUGHPUT_MEASURE             = "CHANGED_THROUGHPUT_MEASURE";
	public static final String CHANGED_RESPONSETIME_WEIGHT            = "CHANGED_RESPONSETIME_WEIGHT";
	public static final String CHANGED_THROUGHPUT_WEIGHT              = "CHANGED_THROUGHPUT_WEIGHT";
	
	
	/**
	 * The superclass save runs first. The table name is then read from a wrapper rebuilt from the
	 * entity's own attributes and written back onto the entity.
	 */
	public void save(Entity entity, boolean force) throws SLMMidTierException {

		super.save(entity, force);
		
		// This rebuilds the wrapper from every attribute on the entity, not just the changed ones.
		MeasurableNode pw = (MeasurableNode)toProxyWrapper(entity);

		// save the TABLENAME back to the entity so that it is correct for it's associations in the future.

		try {
			// Later association lookups use the entity's TABLENAME, so it must match the table
			// name the wrapper reports after the save.
			entity.setAttribute("TABLENAME", pw.getTableName());
		} catch (AttributeSetException ase) {
			// An attribute failure here stops the save path with the checked mid-tier exception.
			throw new SLMMidTierException(ase);
		}
		
	}

	/**
	 * Duplicates the passed contract into the contract domain and returns it.
	 * @param Entity e - a contract from another domain.
	 * @return Entity - the clone of the passed contract.
	 * @throws SLMMidTierException 
	 * 
	 */
	public abstract Entity duplicateToContractDomain(Entity e) throws SLMMidTierException;
	
	/**
	 * Constructor - transient ESBOS should be constructed by the ESBO factory
	 * @param con
	 */
	public MeasurableNodeESBO(Connection con) {
		super(con);
	}
	
	/**
	 * Registers a synchronizer action and saves the node.
	 * 
	 * @param e
	 * @param actionConstantsValue
	 * @throws SLMMidTierException
	 */
	public void registerSynchAction(Entity e, String actionConstantsValue) throws SLMMidTierException {
		// The node is saved straight after the action is registered, so each call persists the
		// node once.
		MeasurableNode mn = (MeasurableNode)getProxyWrapper(e);
		mn.registerSynchAction(actionConstantsValue);

		// save so that the synchronizer can act upon the new values of the object.

		mn.save();
	}
	
	/**
	 * Registers a synchronizer action for an objective and saves the node.
	 * 
	 * @param e
	 * @param actionConstantsValue
	 * @param objectiveName
	 * @throws SLMMidTierException
	 */
	public void registerSynchAction(Entity e, String actionConstantsValue, String objectiveName) throws SLMMidTierException {
		MeasurableNode mn = (MeasurableNode)getProxyWrapper(e);
		// Same as the single-argument form, but the action is tied to the named objective.
		mn.registerSynchAction(actionConstantsValue, objectiveName);

		// save so that the synchronizer can act upon the new values of the object.

		mn.save();
	}

	
	/**
	 * getAvailableContacts returns the catalogued service component contacts.
	 * 
	 * @return List - a list of catalogued service component contact entities.
	 * @throws SLMMidTierException
	 */
	public List getAvailableContacts() throws SLMMidTierException {
		
		// get all of the contacts
		
        ContactESBO contactEsbo = (ContactESBO)ITMSESBO.factory("CONTACT", con);
		// Every contact is loaded, then filtered in memory.
		List allContacts =  contactEsbo.list();
		List availableContacts = new ArrayList();
		
		// keep only the catalogued service component contacts.
		
		for (int i=0; i<allContacts.size(); i++) {
			Entity contact = (Entity)allContacts.get(i);
			// A contact is kept unless ISINCATALOG is exactly "N", so a null or any other value
			// counts as catalogued. SERVICECOMPONENTFLAG must be exactly "Y", so a null excludes
			// the contact.
			if ( (!"N".equals((String)(contact.getAttribute("ISINCATALOG")))) &&
                  ("Y".equals((String)(contact.getAttribute("SERVICECOMPONENTFLAG"))))  ) {
				availableContacts.add(allContacts.get(i));
			}
		 }
		
		return availableContacts;
		
	}	


    /**
     * getAssociations - Returns a list of the association names that are valid among
     * this entity and other entities.
     * 
     * @return String[] - an array of association names.
     */

    public String[] getAssociations(String[] entityAssociations) {
        // The result lists the inherited names first, then these five in this order. For example,
        // 1 inherited name gives an array of 1 + 5 = 6.
        String[] mnAssociations = 
            {AVAILOBJECTIVE,
			THRUOBJECTIVE,
			COMPOBJECTIVE,	
			RESPTIMEOBJECTIVE,
			"OUTAGE"
		};

        String [] allAssociations = new String[entityAssociations.length + mnAssociations.length];

        for (int i=0; i<entityAssociations.length; i++) {
            allAssociations[i] = entityAssociations[i];
        }

		int j = 0;
        // j runs from 0 to 4 while i continues from the end of the inherited names.
        for (int i=entityAssociations.length; i<mnAssociations.length + entityAssociations.length; i++) {
            allAssociations[i] = mnAssociations[j++];
        }

        return allAssociations;

    }
	
	/**
	 * getMinimumCardinality - Returns the minimum cardinality of an association between this entity and another
	 * entity.  Zero if the association is optional, otherwise positive.
	 * 
	 * @param associationName - the name of the association from this entity.
	 * @return int - the inimum cardinality of the association.
	 */
	public int getMinimumCardinality(String associationName) {
		// -1 means the superclass does not know the name. Any other value from the superclass
		// takes precedence over the values below.
		int card = super.getMinimumCardinality(associationName);
		if (-1 != card) return card;
        if ("OUTAGE".equals(associationName))return 0;
        if (AVAILOBJECTIVE.equals(associationName)) return 0;
        if (THRUOBJECTIVE.equals(associationName)) return 0;
        if (COMPOBJECTIVE.equals(associationName)) return 0;
        if (RESPTIMEOBJECTIVE.equals(associationName)) return 0;
		return -1;
	}

	/**
	 * getMaximumCardinality - Returns the maximum cardinality of an association between this entity and another
	 * entity.
	 * 
	 * @param associationName - the namme of the association from this entity.
	 * @return int - the maximum cardinality of the association.
	 */
	public int getMaximumCardinality(String associationName) {
		int card = super.getMaximumCardinality(associationName);
		if (-1 != card) return card;
        // A node may have up to 1000 outages but at most one objective in each slot. Every one of
        // these associations is optional.
        if ("OUTAGE".equals(associationName)) return 1000;
        if (AVAILOBJECTIVE.equals(associationName)) return 1;
        if (THRUOBJECTIVE.equals(associationName)) return 1;
        if (COMPOBJECTIVE.equals(associationName)) return 1;
        if (RESPTIMEOBJECTIVE.equals(associationName)) return 1;
		return -1;
	}

    /**
     * getAssociation - returns a list of the entities that are associated with this
     * entity via the given association name.
     * 
     * @param e - the entity who's associated entities we are seeking.
     * @param associationName - the name of the association between two entities.
     * @return List - a list of entities that are associated with the passed entity via
     * the [named] association name.
     * 
     */
	public List getAssociation(Entity entity, String associationName) throws SLMMidTierException {

		// first check for the associations of the superclass.
			
		List assocs = super.getAssociation(entity, associationName);
		
		// A non-null superclass result means the name was handled above. Null means the name falls
		// through to this class.
		if (null != assocs) return assocs;
    
		// next check for the associations in MeasurableNode.

		if ("OUTAGE".equals(associationName)) {
			// The outage list is taken as returned. An empty list or a null first element gives
			// an empty result.
			List proxyWrappers = ((MeasurableNode)getProxyWrapper(entity)).getOutages();
			if (!proxyWrappers.isEmpty() && null != proxyWrappers.get(0)) {
			    return ITMSESBO.toEntityList("OUTAGE", proxyWrappers);
			} else {
				return new ArrayList(); // an empty list of children.
			}
		} else if (AVAILOBJECTIVE.equals(associationName)) {
            // The single objective is wrapped in a one-element list so it can go through the same
            // toEntityList path. If the objective is null, an empty list is returned instead.
            ArrayList proxyWrappers = new ArrayList();
            proxyWrappers.add(((MeasurableNode)getProxyWrapper(entity)).getAvailabilityObjective());
			if (null != proxyWrappers.get(0)) {
			    return ITMSESBO.toEntityList("OBJECTIVE", proxyWrappers);
			} else {
				return new ArrayList(); // an empty list of children.
			}
		} else if (THRUOBJECTIVE.equals(associationName)) {
            ArrayList proxyWrappers = new ArrayList();
            proxyWrappers.add(((MeasurableNode)getProxyWrapper(entity)).getThroughputObjective());
			if (null != proxyWrappers.get(0)) {
			    return ITMSESBO.toEntityList("OBJECTIVE", proxyWrappers);
			} else {
				return new ArrayList(); // an empty list of children.
			}
		} else if (COMPOBJECTIVE.equals(associationName)) {
            ArrayList proxyWrappers = new ArrayList();
            proxyWrappers.add(((MeasurableNode)getProxyWrapper(entity)).getCompositeObjective());
			if (null != proxyWrappers.get(0)) {
			    return ITMSESBO.toEntityList("OBJECTIVE", proxyWrappers);
			} else {
				return new ArrayList(); // an empty list of children.
			}
		} else if (RESPTIMEOBJECTIVE.equals(associationName)) {
            ArrayList proxyWrappers = new ArrayList();
            proxyWrappers.add(((MeasurableNode)getProxyWrapper(entity)).getResponseTimeObjective());
			if (null != proxyWrappers.get(0)) {
			    return ITMSESBO.toEntityList("OBJECTIVE", proxyWrappers);
			} else {
				return new ArrayList(); // an empty list of children.
			}
		} else {
			// Null tells callers, including subclasses, that this name is not an association
			// handled here.
			return null;
		}

    }

	/**
	 * setAssociation - allows the setting of objects in the association - this is called directly from the 
	 * setXXX method of the client side entity.
	 * 
	 * @param e - the entity upon which the association is being set.
	 * @param associationName - the name of the association.
	 * @param entityList - the list to put into the association.
	 * @return void
	 */
	public void setAssociation(Entity entity, String associationName, List entityList) throws SLMMidTierException {
		
		// The superclass applies its own associations first. This class then handles only its own
		// names.
		super.setAssociation(entity, associationName, entityList);

		MeasurableNode mn = (MeasurableNode)getProxyWrapper(entity);
		
		if ("OUTAGE".equals(associationName)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity e = (Entity)entityList.get(i);
				// Entities whose TYPE is not exactly "OUTAGE" are skipped silently rather than
				// rejected.
				if (!"OUTAGE".equals((String)e.getAttribute("TYPE"))) continue;
				mn.addOutage((Outage)getProxyWrapper((Entity)entityList.get(i)));
			}
		} else if (AVAILOBJECTIVE.equals(associationName)) {
			// Only the first entity is used and the rest are ignored. An empty list throws
			// IndexOutOfBoundsException.
			Entity e = (Entity)entityList.get(0);
			// A first entity whose TYPE is not "OBJECTIVE" leaves the slot unchanged.
			if (!"OBJECTIVE".equals((String)e.getAttribute("TYPE"))) return;
			mn.setAvailabilityObjective((Objective)getProxyWrapper((Entity)entityList.get(0)));
		} else if (THRUOBJECTIVE.equals(associationName)) {
			Entity e = (Entity)entityList.get(0);
			if (!"OBJECTIVE".equals((String)e.getAttribute("TYPE"))) return;
			mn.setThroughputObjective((Objective)getProxyWrapper((Entity)entityList.get(0)));
		} else if (COMPOBJECTIVE.equals(associationName)) {
			Entity e = (Entity)entityList.get(0);
			if (!"OBJECTIVE".equals((String)e.getAttribute("TYPE"))) return;
			mn.setCompositeObjective((Objective)getProxyWrapper((Entity)entityList.get(0)));
		} else if (RESPTIMEOBJECTIVE.equals(associationName)) {
			Entity e = (Entity)entityList.get(0);
			if (!"OBJECTIVE".equals((String)e.getAttribute("TYPE"))) return;
			mn.setResponseTimeObjective((Objective)getProxyWrapper((Entity)entityList.get(0)));
		} 
			
		// else we should be trying to set an object that this class does not recognize - we'll let the superclass 
		// decide weather the association is proper or not
		
	}

	/**
	 * removeAssociation - removes objects from an association - this is called directly from the 
	 * removeXXX method of the client side entity.
	 * 
	 * @param e - the entity from whom the association is being removed.
	 * @param associationName - the name of the association.
	 * @param entityList - the list to remove from the association.
	 * @return void
	 */
    public void removeAssociation(Entity entity, String associationName, List entityList) throws SLMMidTierException {
		// The superclass is given the removal first. Its effect for names it does not handle
		// depends on its own code.
		super.removeAssociation(entity, associationName, entityList);

		MeasurableNode mn = (MeasurableNode)getProxyWrapper(entity);

		if ("OUTAGE".equals(associationName)) {
			// Outages are removed one by one, and non-outage entities are skipped.
			for (int i=0; i<entityList.size(); i++) {
				Entity e = (Entity)entityList.get(i);
				if (!"OUTAGE".equals((String)e.getAttribute("TYPE"))) continue;
				mn.removeOutage((Outage)getProxyWrapper((Entity)entityList.get(i)));
			}
		} else if (AVAILOBJECTIVE.equals(associationName)) {
			Entity e = (Entity)entityList.get(0);
			if (!"OBJECTIVE".equals((String)e.getAttribute("TYPE"))) return;
			mn.setAvailabilityObjective((Objective)null);
		} else if (THRUOBJECTIVE.equals(associationName)) {
			Entity e = (Entity)entityList.get(0);
			if (!"OBJECTIVE".equals((String)e.getAttribute("TYPE"))) return;
			mn.setThroughputObjective((Objective)null);
		} else if (COMPOBJECTIVE.equals(associationName)) {
			Entity e = (Entity)entityList.get(0);
			if (!"OBJECTIVE".equals((String)e.getAttribute("TYPE"))) return;
			mn.setCompositeObjective((Objective)null);
		} else if (RESPTIMEOBJECTIVE.equals(associationName)) {
			Entity e = (Entity)entityList.get(0);
			if (!"OBJECTIVE".equals((String)e.getAttribute("TYPE"))) return;
			mn.setResponseTimeObjective((Objective)null);
		} 
			
		// else we should be trying to remove an object that this class does not recognize - we'll let the superclass 
		// decide weather the association is proper or not
		
    }


	/**
	 * Turns a proxy wrapper into a client side entity and caches the relationship.
	 * 
	 * @param e - the server side entity that to be turned into a client side equivalent.
	 * @return entity - the equivalent client side entity - changed attributes are set, relationships are not.
	 * @throws SLMMidTierException
	 */
	protected Entity toEntity(Entity entity, ProxyWrapper pw) throws SLMMidTierException {
		
		MeasurableNode mn = (MeasurableNode)pw;
		
		if (null == pw) return null;
		
		// The superclass fills in the inherited attributes and returns the entity that the
		// attributes below are written onto.
		entity = super.toEntity(entity, pw);
		
		try {
			// The data-range, version and schedule attributes are copied as the wrapper reports
			// them, including nulls.
			entity.setAttribute("EARLIESTDATADATETIME", mn.getEarliestDataDatetime());
			entity.setAttribute("LATESTDATADATETIME", mn.getLatestDataDatetime());
			entity.setAttribute("TABLENAME", mn.getTableName());
			entity.setAttribute("EXTERNALFLAG", mn.getExternalFlag());
			entity.setAttribute("VERSION", mn.getVersion());
			entity.setAttribute("EXPIRATIONDATE", mn.getExpirationDate());
			entity.setAttribute("EFFECTIVEDATE", mn.getEffectiveDate());
			
			entity.setAttribute("BEGINTIME", mn.getBeginTime());
			entity.setAttribute("ENDTIME", mn.getEndTime());
			entity.setAttribute("BEGINDATE", mn.getBeginDate());
			entity.setAttribute("ENDDATE", mn.getEndDate());
			entity.setAttribute("RECURRENCEPATTERN", mn.getRecurrencePattern());
			entity.setAttribute("DAYOFWEEK", mn.getDayOfWeek());
			entity.setAttribute("DAYOFMONTH", mn.getDayOfMonth());
			entity.setAttribute("WEEKINMONTH", mn.getWeekInMonth());
			entity.setAttribute("LASTDAYOFMONTH", mn.getLastDayOfMonth());
			entity.setAttribute("SUNDAY", mn.getSunday());
			entity.setAttribute("MONDAY", mn.getMonday());
			entity.setAttribute("TUESDAY", mn.getTuesday());
			entity.setAttribute("WEDNESDAY", mn.getWednesday());
			entity.setAttribute("THURSDAY", mn.getThursday());
			entity.setAttribute("FRIDAY", mn.getFriday());
			entity.setAttribute("SATURDAY", mn.getSaturday());
			
		} catch (AttributeSetException ase) {
			// A failure is only printed. Attributes after the failing one stay unset, but the
			// entity is still cached and returned.
			ase.printStackTrace();
			// this should not happen.  we would be working with an entity with an invalid attribute name.
			// correct data is always passed in.
        }

        // The entity and wrapper are cached as a pair so later lookups of this entity reach the
        // same wrapper.
        ITMSESBO.cacheProxyWrapper(entity, pw); // cache the pair of objects.
		
		return entity;
}
	
	/**
	 * toProxyWrapper - converts an entity into a proxy wrapper.  The contained proxy will be 
	 * written to.  The responsible ESBO will be asked for references to all of the entities 
	 * related to this entity.  The new proxy will be written to with all of the call to setXXX() 
	 * methods.
	 * 
	 * @param e - an entity to be converted into a proxy wrapper.
	 * @return ProxyWrapper - the proxy wrapper corresponding to the parameter entity.
	 * @throws SLMMidTierException
	 */

	protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException {
		
			// The superclass sets the inherited attributes first, then the node attributes are
			// written onto the same wrapper.
			MeasurableNode mn = (MeasurableNode)super.toProxyWrapper(entity);
		
			mn.setExternalFlag((String)entity.getAttribute("EXTERNALFLAG"));
			mn.setVersion((String)entity.getAttribute("VERSION"));
			mn.setExpirationDate((Date)entity.getAttribute("EXPIRATIONDATE"));
			mn.setEffectiveDate((Date)entity.getAttribute("EFFECTIVEDATE"));
			mn.setBeginTime((Date)entity.getAttribute("BEGINTIME"));
			mn.setEndTime((Date)entity.getAttribute("ENDTIME"));
			mn.setBeginDate((Date)entity.getAttribute("BEGINDATE"));
			mn.setEndDate((Date)entity.getAttribute("ENDDATE"));
			mn.setRecurrencePattern((String)entity.getAttribute("RECURRENCEPATTERN"));
			mn.setDayOfWeek((String)entity.getAttribute("DAYOFWEEK"));
			// DAYOFMONTH and WEEKINMONTH must be Double or null. Any other type throws
			// ClassCastException.
			mn.setDayOfMonth((Double)entity.getAttribute("DAYOFMONTH"));
			mn.setWeekInMonth((Double)entity.getAttribute("WEEKINMONTH"));
			mn.setLastDayOfMonth((String)entity.getAttribute("LASTDAYOFMONTH"));
			mn.setSunday((String)entity.getAttribute("SUNDAY"));
			mn.setMonday((String)entity.getAttribute("MONDAY"));
			mn.setTuesday((String)entity.getAttribute("TUESDAY"));
			mn.setWednesday((String)entity.getAttribute("WEDNESDAY"));
			mn.setThursday((String)entity.getAttribute("THURSDAY"));
			mn.setFriday((String)entity.getAttribute("FRIDAY"));
			mn.setSaturday((String)entity.getAttribute("SATURDAY"));
			
			return mn;
			
	}

	/**
	 * clearOutages wipes out all of the outages from a measurable node.
	 * 
	 * @param e - the entity being disassociated from all of it's outages.
	 * @throws SLMMidTierException
	 */	
	public void clearOutages(Entity e) throws SLMMidTierException {
		// The wrapper is first rewritten from all of the entity's attributes, then its outages are
		// cleared. No save happens here.
		MeasurableNode mn = (MeasurableNode)toProxyWrapper(e);
		mn.clearOutages();
	}

}
