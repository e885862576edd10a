package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.NamedObject;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.URL;

import java.util.ArrayList;
import java.util.List;

/**
 * Business object for entities with a name and notes. It adds the URL association on top of the
 * base object's handling.
 */
public abstract class NamedObjectESBO extends ITMSESBO {

	/**
	 * Constructor - transient ESBOS should be constructed by the ESBO factory
	 * @param con
	 */
	public NamedObjectESBO(Connection con) {
		super(con);
	}
		
	/**
	 * Turns a proxy wrapper into a client side entity and caches the relationship.
	 * 
	 * @param e - the server side entity that to be turned into a client side equivalent.
	 * @return entity - the equivalent client side entity - changed attributes are set, relationships are not.
	 * @throws SLMMidTierException
	 */
	protected Entity toEntity(Entity e, ProxyWrapper pw) throws SLMMidTierException {
		
		NamedObject no;
		
		if (null == pw) return null;
		
		no = (NamedObject)pw;
		
        // The superclass may return null. In that case a fresh Entity is created so the name and
        // notes always have a target.
        e = super.toEntity(e, pw);

        if (e == null) {
            e = new Entity();
        }
        
		// NAME and NOTES are copied even when null.
		try {
			e.setAttribute("NAME", no.getName());
			e.setAttribute("NOTES", no.getNotes());
		} catch (AttributeSetException ase) {
			// this should not happen.  we would be working with an entity with an invalid attribute name.
			// correct data is always passed in.
            ase.printStackTrace();
        }

		// The pair is cached here as well as in subclasses. The later cache call in a subclass
		// sees the same pair.
		ITMSESBO.cacheProxyWrapper(e, pw); // cache the pair of objects.

		return e;
	}
	
	/**
	 * clearURLs wipes out all of the URLs from a named object.
	 * 
	 * @param e - the entity being disassociated from all of it's URLs.
	 * @throws SLMMidTierException
	 */	
	public void clearURLs(Entity e) throws SLMMidTierException {
		// The wrapper is first rewritten from the entity's NAME and NOTES, then its URLs are
		// cleared.
		NamedObject no = (NamedObject)toProxyWrapper(e);
		no.clearURLs();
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

	protected ProxyWrapper toProxyWrapper(Entity e) throws SLMMidTierException {

			// The superclass builds the wrapper, and only the name and notes are set here.
			NamedObject no = (NamedObject)super.toProxyWrapper(e);
			
			no.setName((String)e.getAttribute("NAME"));
			no.setNotes((String)e.getAttribute("NOTES"));

			return no;
	}

	/**
	 * getAssociations - Returns a list of the association names that are valid among
	 * this entity and other entities.
	 * 
	 * @return String[] - an array of association names.
	 */
	public String[] getAssociations(String[] dataObjectAssociations) {
		// The inherited names come first and URL comes last. For example, 3 inherited names give a
		// 4-element array with URL at index 3.
		String[] noAssociations = {"URL"};

		String [] allAssociations = new String[dataObjectAssociations.length + noAssociations.length];
		
        for (int i=0; i<dataObjectAssociations.length; i++) {
            allAssociations[i] = dataObjectAssociations[i];
        }

        for (int i=dataObjectAssociations.length; i<noAssociations.length + dataObjectAssociations.length; i++) {
            // Subtracting the inherited length maps i back to 0 in the local array.
            allAssociations[i] = noAssociations[i - dataObjectAssociations.length];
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
		// -1 marks a name this class does not know. Subclasses rely on it to fall through to their
		// own checks.
		if ("URL".equals(associationName)) return 0;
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
		// A named object may carry up to 1000 URLs.
		if ("URL".equals(associationName)) return 1000;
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
	public List getAssociation(Entity e, String associationName) throws SLMMidTierException {

		// first check for the associations of the superclass.
			
		List tempList = super.getAssociation(e, associationName);
		
		// A non-null superclass result means the name was handled above.
		if (null != tempList) return tempList;
			
		// next check for the associations in NamedObject.

		if ("URL".equals(associationName)) {
			// Only the first element of the URL list is checked for null before the whole list is
			// converted.
			List proxyWrappers = ((NamedObject)getProxyWrapper(e)).getURLs();
			if (!proxyWrappers.isEmpty() && null != proxyWrappers.get(0)) {
			    return ITMSESBO.toEntityList("URL", proxyWrappers);
			} else {
				return new ArrayList(); // an empty list of children.
			}
		} else {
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
	public void setAssociation(Entity e, String associationName, List entityList) throws SLMMidTierException {

		// No superclass call is made here, so only the URL name has any effect at this level.
		NamedObject no = (NamedObject)getProxyWrapper(e);

		if ("URL".equals(associationName)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity eEntity = (Entity)entityList.get(i);
				// Entities whose TYPE is not exactly "URL" are skipped silently.
				if (!"URL".equals((String)eEntity.getAttribute("TYPE"))) continue;
				no.addURL((URL)getProxyWrapper(eEntity));
			}
		}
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
	public void removeAssociation(Entity e, String associationName, List entityList) throws SLMMidTierException {

		// As with setting, only the URL name is acted on, and other names are ignored.
		NamedObject no = (NamedObject)getProxyWrapper(e);
		
		if ("URL".equals(associationName)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity eEntity = (Entity)entityList.get(i);
				// Entities whose TYPE is not exactly "URL" are left in place.
				if (!"URL".equals((String)eEntity.getAttribute("TYPE"))) continue;
				no.removeURL((URL)getProxyWrapper(eEntity));
			}
		}

	}
		
}
