/*
 * Presents a range set folder proxy wrapper as an Entity tree node whose children are range sets
 * and nested range set folders. toEntity tags entities with TYPE RANGESETFOLDER, and newInstance
 * caches the new wrapper against its entity so later getProxyWrapper calls resolve to it.
 * getAssociation serves the RANGESET and RANGESETFOLDER reads and the CHILDREN view that
 * getChildren and getItems build. setAssociation and removeAssociation route each listed entity by
 * its own TYPE attribute rather than by the association name.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.RangeSet;
import com.ralnoro.solutions.itms.slm.proxywrappers.RangeSetFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Business Object for RangeSetFolder.
 * 
 */
public class RangeSetFolderESBO extends NamedObjectESBO {
    public RangeSetFolderESBO(Connection con) {
        super(con);
    }

    public List list() throws SLMMidTierException {
        // The wrapper is created only to reach its list method. Every wrapper it returns is turned
        // into a RANGESETFOLDER entity.
        RangeSetFolder pw = new RangeSetFolder(con);

        return ITMSESBO.toEntityList("RANGESETFOLDER",
            pw.list());
    }
    
    /**
     * Only range sets and range set folders may be placed in this folder. A null TYPE matches
     * neither string and returns false.
     */
    public boolean isValidChild(Entity entity){
		String entityType = (String)entity.getAttribute("TYPE");
		if(!("RANGESET".equals(entityType) || "RANGESETFOLDER".equals(entityType))){
			return false;
		}
		
		return true;	
	}

    protected Entity toEntity(ProxyWrapper rangeSetFolder)
        throws SLMMidTierException {
        if (null == rangeSetFolder) {
            return null;
        }

        // Passing null asks the inherited overload to build a new entity from the wrapper's shared
        // attributes.
        Entity entity = super.toEntity(null,
                rangeSetFolder);

        // A failure while tagging prints its trace and returns the entity untagged. The entity is
        // not sent through the two-argument overload a second time.
        try {
            entity.setAttribute("TYPE", "RANGESETFOLDER");
        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        } //can only be here if program is in error.

        return entity;
    }

    public Entity newInstance() throws SLMMidTierException {
        RangeSetFolder rangeSetFolder = new RangeSetFolder(con);
        // Conversion has to happen before caching, since cacheProxyWrapper needs the entity as its
        // key.
        Entity entity = toEntity(rangeSetFolder);
        cacheProxyWrapper(entity, rangeSetFolder);

        return entity;
    }

    public List getChildren(Entity rangeSetFolderEntity)
        throws SLMMidTierException {
        // Subfolders are listed first and range sets are appended to the same list.
        List entities = getAssociation(rangeSetFolderEntity,
                "RANGESETFOLDER");
        entities.addAll(getAssociation(rangeSetFolderEntity,
                "RANGESET"));

        return entities;
    }
	
	public void addItems(Entity entity, List list) throws SLMMidTierException{
		// The RANGESET branch adds both range sets and folders by TYPE, so any mix of the two can
		// be passed.
		setAssociation(entity,"RANGESET",list);
	}
	
	public List getItems(Entity entity) throws SLMMidTierException{
        return getChildren(entity);		
	}
    
	/**
	 * Polymorphic returns all our associations.
	 */
	public String [] getAssociations() {
		return new String[] {
			"RANGESET",
			"RANGESETFOLDER" };
	}
    
	/**
	 * Both associations may be empty. Unknown names, including the virtual CHILDREN, get -1.
	 */
	public int getMinimumCardinality(String associationName) {

		if ("RANGESET".equals(associationName)) {
			return 0;
		}else if ("RANGESETFOLDER".equals(associationName)) {
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Each association holds up to 1000 members; -1 marks a name this type does not define.
	 */
	public int getMaximumCardinality(String associationName) {

		if ("RANGESET".equals(associationName)) {
			return 1000;
		}else if ("RANGESETFOLDER".equals(associationName)) {
			return 1000;
		} else {
			return -1;
		}
	}

    public List getAssociation(Entity entity, String association)
        throws SLMMidTierException {
        if ("RANGESET".equals(association)) {
            List proxyWrappers = ((RangeSetFolder) getProxyWrapper(
                        entity)).getRangeSets();

            // If the wrapper list starts with a null element, it is reported as an empty list of
            // entities.
            if (null != proxyWrappers.get(0)) {
                return ITMSESBO.toEntityList("RANGESET",
                    proxyWrappers);
            } else {
                return new ArrayList();
            }
        } else if ("RANGESETFOLDER".equals(association)) {
            List proxyWrappers = ((RangeSetFolder) getProxyWrapper(
                        entity)).getRangeSetFolders();

            // The same null-first-element rule applies to subfolders.
            if (null != proxyWrappers.get(0)) {
                return ITMSESBO.toEntityList("RANGESETFOLDER",
                    proxyWrappers);
            } else {
                return new ArrayList();
            }
        } else if("CHILDREN".equals(association)){
            // CHILDREN is a virtual association; it returns folders followed by range sets, built
            // by getChildren.
            return getChildren(entity);    	
        }

        // An unrecognized association name yields null.
        return null;
    }

    public void setAssociation(Entity rangeSetFolderEntity,
        String association, List entityList) throws SLMMidTierException {
        RangeSetFolder rangeSetFolder = (RangeSetFolder) getProxyWrapper(
                rangeSetFolderEntity);

        if ("RANGESET".equals(association)) {
            for (int i = 0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);

                // For example, a list holding one RANGESET and one RANGESETFOLDER entity calls
                // addRangeSet and then addRangeSetFolder. Entities of other types are dropped
                // silently.
                if ("RANGESET".equals(
                            (String) entity.getAttribute("TYPE"))) {
                    rangeSetFolder.addRangeSet((RangeSet) getProxyWrapper(
                            entity));
                } else if ("RANGESETFOLDER".equals(
                            (String) entity.getAttribute("TYPE"))) {
                    rangeSetFolder.addRangeSetFolder((RangeSetFolder) getProxyWrapper(
                            entity));
                }
            }
        } else if ("RANGESETFOLDER".equals(association)) {
            // Under RANGESETFOLDER, only folder entities are added; range sets in the list are
            // ignored.
            for (int i = 0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);

                if ("RANGESETFOLDER".equals(
                            (String) entity.getAttribute("TYPE"))) {
                    rangeSetFolder.addRangeSetFolder((RangeSetFolder) getProxyWrapper(
                            entity));
                }
            }
        }
    }

    public void removeAssociation(Entity rangeSetFolderEntity,
        String association, List entityList) throws SLMMidTierException {
        RangeSetFolder rangeSetFolder = (RangeSetFolder) getProxyWrapper(
                rangeSetFolderEntity);

        if ("RANGESET".equals(association)) {
            for (int i = 0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);

                // Removal uses the same TYPE routing as setAssociation.
                if ("RANGESET".equals(
                            (String) entity.getAttribute("TYPE"))) {
                    rangeSetFolder.removeRangeSet((RangeSet) getProxyWrapper(
                            entity));
                } else if ("RANGESETFOLDER".equals(
                            (String) entity.getAttribute("TYPE"))) {
                    rangeSetFolder.removeRangeSetFolder((RangeSetFolder) getProxyWrapper(
                            entity));
                }
            }
        } else if ("RANGESETFOLDER".equals(association)) {
            // Only folder entities are removed under this name.
            for (int i = 0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);

                if ("RANGESETFOLDER".equals(
                            (String) entity.getAttribute("TYPE"))) {
                    rangeSetFolder.removeRangeSetFolder((RangeSetFolder) getProxyWrapper(
                            entity));
                }
            }
        }
    }
}
