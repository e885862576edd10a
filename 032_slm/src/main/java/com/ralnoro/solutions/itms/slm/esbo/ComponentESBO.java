/*
 * Maps component proxy wrappers to entities and back and exposes a component's CONTACT and
 * RESOURCELIST associations on top of MeasurableNodeESBO. getAssociation, setAssociation,
 * removeAssociation and the cardinality methods call the superclass first and then handle their
 * own names. Components report no children, and getAssociation answers an empty list, not null,
 * for names it does not know. isLinkedObject decides from the parent's TYPE and ISINCATALOG
 * attributes alone.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Component;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contact;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.ResourceList;

import java.util.ArrayList;
import java.util.List;

public class ComponentESBO
    extends MeasurableNodeESBO
    implements ContractableESBOInterface
{
    public ComponentESBO(Connection con) {
        super(con);
        
    }

	/**
	 * equals is called on the attribute values, so the parent must carry a TYPE, and an
	 * ISINCATALOG when that TYPE is SERVICE or AGREEMENT.
	 */
	public boolean isLinkedObject(Entity parent,Entity entity){	 
		//Linked when the parent is a catalog service or agreement
		 if (((((String)parent.getAttribute("TYPE")).equals("SERVICE"))
		 || (((String)parent.getAttribute("TYPE")).equals("AGREEMENT")))
		 && (((String)parent.getAttribute("ISINCATALOG")).equals("Y"))
		   ) return true;
	
		return false;	
	}
	
    /**
     * Converts the output of a temporary Component wrapper's list() into entities tagged
     * COMPONENT.
     */
    public List list() throws SLMMidTierException {
        Component pw = new Component(con);
        return toEntityList("COMPONENT", pw.list());
    }

    /**
     * Null input gives null; TYPE, SHOWCONTACT and ISINCATALOG are added to the base conversion,
     * and a failure setting them is printed with the entity still returned.
     */
    protected Entity toEntity(ProxyWrapper proxyWrapper)
        throws SLMMidTierException
    {
        if ( null == proxyWrapper )
            return null;

        Entity entity = super.toEntity(null, proxyWrapper);
        Component component = (Component)proxyWrapper;

        // Type
        try {
            entity.setAttribute("TYPE", "COMPONENT");
            entity.setAttribute("SHOWCONTACT", component.getShowContact());
            entity.setAttribute("ISINCATALOG", component.getIsInCatalog());
        }
        catch (AttributeSetException ase) {
            ase.printStackTrace();
        }
        
        return entity;		
    }

    /**
     * Only SHOWCONTACT is written back before the two-argument toProxyWrapper completes the
     * conversion; ISINCATALOG is not written back at this level.
     */
    protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException {
        Component component = (Component)super.toProxyWrapper(entity);
        component.setShowContact((String)entity.getAttribute("SHOWCONTACT"));
        return toProxyWrapper(component, entity);
    }

    /**
     * The new wrapper is paired with its entity via cacheProxyWrapper; the association methods
     * look wrappers up through getProxyWrapper.
     */
    public Entity newInstance() throws SLMMidTierException {
        Component component = new Component(con);
        Entity entity = toEntity(component);
        cacheProxyWrapper(entity, component);
        return entity;
    }
    
    /**
     * Same pattern as for agreements: the entity's wrapper produces a contract-domain duplicate,
     * returned as a new entity without passing it to cacheProxyWrapper.
     */
    public Entity duplicateToContractDomain(Entity entity)
		throws SLMMidTierException 
	{
    	Component component = (Component)toProxyWrapper(entity);
    	Component duplicate = component.duplicateToContractDomain();
    	return toEntity(duplicate);
    }    

    /**
     * A component has no children: each call returns a new empty list, so callers may modify it.
     */
    public List getChildren(Entity componentEntity)
        throws SLMMidTierException
    { 
     return new ArrayList();
    }


    /* Begin ArchitectureAPI */

    public String[] getAssociations() {
        // The superclass helper receives CONTACT as this level's extra name and builds the
        // returned array; RESOURCELIST is not passed.
        return super.getAssociations(new String[] { "CONTACT" } );
    }

    public int getMinimumCardinality(String associationName) {
        // -1 from the superclass means it does not know the name; only then is CONTACT checked,
        // with a minimum of 0.
        int card = super.getMinimumCardinality(associationName);
        if ( -1 != card )
            return card;

        if ("CONTACT".equals(associationName))
            return 0;
        else
            return -1;
    }

    public int getMaximumCardinality(String associationName) {
        // Same fallback as the minimum: "CONTACT" gives a maximum of 1, and a name neither level
        // knows gives -1.
        int card = super.getMaximumCardinality(associationName);
        if ( -1 != card )
            return card;
            
        if ("CONTACT".equals(associationName))
            return 1;
        else
            return -1;
    }

    public List getAssociation(Entity entity, String association)
        throws SLMMidTierException
    {
        // A non-null superclass answer is returned as is; the branches below cover only names for
        // which it returned null.
        List assocs = super.getAssociation(entity, association);
        if ( null != assocs )
            return assocs;

        if ("CONTACT".equals(association) ) {
            Contact contact = ((Component)getProxyWrapper(entity)).getContact();
            if (null != contact) {
                List list = new ArrayList();
                list.add(contact);
                return toEntityList("CONTACT", list);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("RESOURCELIST".equals(association) ) {
            // The single resource list is put in a one-element list so it converts like the
            // contact.
            ResourceList resourceList = ((Component)getProxyWrapper(entity)).getResourceList();
            if (null != resourceList) {
                List list = new ArrayList();
                list.add(resourceList);
                return toEntityList("RESOURCELIST", list);
            }
            else {
                return new ArrayList();
            }
        }
        else {
            // Unknown names yield an empty list here, not null, so callers cannot tell an unknown
            // name from an empty association.
            return new ArrayList();
        }
    }

    public void setAssociation(Entity entity, String association, List entityList)
        throws SLMMidTierException
    {
        // The superclass update runs first; the two checks below are independent, each reading
        // only the first entity, so the list must be non-empty for CONTACT and RESOURCELIST.
        super.setAssociation(entity, association, entityList);
        Component component = (Component)getProxyWrapper(entity);

        if ("CONTACT".equals(association)) {
            Entity contactEntity = (Entity)entityList.get(0);
            if ("CONTACT".equals((String)contactEntity.getAttribute("TYPE")))
                component.setContact((Contact)getProxyWrapper(contactEntity));
        }
        if ( "RESOURCELIST".equals(association) ) {
			Entity resourceListEntity = (Entity)entityList.get(0);
			// A first entity of another TYPE leaves the resource list unchanged.
			if ( "RESOURCELIST".equals((String)resourceListEntity.getAttribute("TYPE")) )
				component.setResourceList( (ResourceList)getProxyWrapper(resourceListEntity) );
		}
    }

    public void removeAssociation(Entity entity, String association, List entityList)
        throws SLMMidTierException
    {
        // Neither branch here reads the entity list; naming CONTACT or RESOURCELIST removes that
        // link outright.
        super.removeAssociation(entity, association, entityList);
        Component component = (Component)getProxyWrapper(entity);

        if ("CONTACT".equals(association))
            component.removeContact();

        if ("RESOURCELIST".equals(association)) {
            component.removeResourceList();
        }
    }

    /* End ArchitectureAPI */
}
