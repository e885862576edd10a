/*
 * Maps agreement proxy wrappers to generic Entity objects and back, and exposes an agreement's
 * COMPONENT, SERVICE, CONTACT and CHILDREN associations through string-keyed methods. Each
 * conversion direction runs the MeasurableNodeESBO step first and then handles the agreement
 * attributes TYPE, ISINCATALOG and SHOWCONTACT. newInstance hands fresh wrappers to
 * cacheProxyWrapper, and the association methods fetch an entity's wrapper with getProxyWrapper
 * and edit it directly. getAssociation, setAssociation and removeAssociation each call the
 * superclass version before their own branches.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Agreement;
import com.ralnoro.solutions.itms.slm.proxywrappers.Component;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contact;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Service;

import java.util.ArrayList;
import java.util.List;

public class AgreementESBO
    extends MeasurableNodeESBO
    implements ContractableESBOInterface
{
    public AgreementESBO(Connection con) {
        super(con);
    }

    /**
     * Creates a temporary Agreement on the shared connection only to call list(), then converts
     * every returned wrapper into an entity tagged AGREEMENT.
     */
    public List list() throws SLMMidTierException {
        Agreement pw = new Agreement(con);
        return toEntityList("AGREEMENT", pw.list());
    }

    /**
     * Accepts only entities whose TYPE is COMPONENT or SERVICE; an entity with no TYPE, or of any
     * other type, is rejected.
     */
    public boolean isValidChild(Entity entity) {
        String entityType = (String)entity.getAttribute("TYPE");
        if ( !"COMPONENT".equals(entityType) && !"SERVICE".equals(entityType) )
            return false;
        return true;
    }
    /**
     * The answer depends solely on the target: ISINCATALOG equal to "Y" gives true, any other
     * value including null gives false.
     */
    public boolean isPasteLink(Entity targetAgreement, Entity copiedEntity){
    	//Catalog Agreement, link
    	 if ("Y".equals(targetAgreement.getAttribute("ISINCATALOG")))
    		 return true;
    	 
    	//Non catalog agreements & contracts, copy
    	 return false; 
    } 

    
    /**
     * A null wrapper gives a null entity; otherwise the base conversion runs with a null first
     * argument and the agreement attributes are layered on top.
     */
    protected Entity toEntity(ProxyWrapper pw) throws SLMMidTierException {
        if ( null == pw )
            return null;

        Agreement agreement = (Agreement)pw;
        Entity entity = super.toEntity(null, pw);

        // Type
        try {
            entity.setAttribute("TYPE", "AGREEMENT");
            entity.setAttribute("ISINCATALOG", agreement.getIsInCatalog());
            entity.setAttribute("SHOWCONTACT", agreement.getShowContact());
        }
        catch (AttributeSetException ase) {
            // A failure to set one of these attributes is only printed, so the caller still
            // receives the entity.
            ase.printStackTrace();
        }
        
        return entity;
    }

    /**
     * Copies SHOWCONTACT back onto the wrapper built by the superclass, then finishes with the
     * two-argument toProxyWrapper; ISINCATALOG is not written back at this level.
     */
    protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException {
        Agreement agreement = (Agreement)super.toProxyWrapper(entity);
        agreement.setShowContact((String)entity.getAttribute("SHOWCONTACT"));
        return toProxyWrapper(agreement, entity);
    }

    /**
     * The fresh wrapper goes to cacheProxyWrapper together with its entity; the association
     * methods later reach wrappers through getProxyWrapper.
     */
    public Entity newInstance() throws SLMMidTierException {
        Agreement agreement = new Agreement(con);
        Entity entity = toEntity(agreement);
        cacheProxyWrapper(entity, agreement);
        return entity;
    }
    
    /**
     * Converts the entity to its wrapper, asks that wrapper for a contract-domain duplicate and
     * returns it as a new entity; unlike newInstance, the duplicate is not passed to
     * cacheProxyWrapper.
     */
    public Entity duplicateToContractDomain(Entity entity)
		throws SLMMidTierException 
	{
    	Agreement agreement = (Agreement)toProxyWrapper(entity);
    	Agreement duplicate = agreement.duplicateToContractDomain();
    	return toEntity(duplicate);
    }    
    
     /**
      * Components come first, then services; the list returned for COMPONENT is extended in place,
      * so it must be modifiable.
      */
     public List getChildren(Entity agreementEntity)
        throws SLMMidTierException
    {
        List entities = getAssociation(agreementEntity, "COMPONENT");
        entities.addAll(getAssociation(agreementEntity, "SERVICE"));
        return entities;
    }

    public List getAssociation(Entity entity, String association)
        throws SLMMidTierException
    {
        // A non-null superclass answer wins, so the branches below only run for names the
        // superclass returned null for.
        List assocs = super.getAssociation(entity, association);
        if (null != assocs) {
            return assocs;
        }

        if ("SERVICE".equals(association)) {
            List proxyWrappers = ((Agreement)getProxyWrapper(entity)).getServices();
            // The wrapper's list is expected to hold at least one element; a null first element is
            // treated as no services and gives an empty list.
            if (null != proxyWrappers.get(0)) {
                return toEntityList("SERVICE", proxyWrappers);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("COMPONENT".equals(association)) {
            List proxyWrappers = ((Agreement)getProxyWrapper(entity)).getComponents();
            // Same convention as SERVICE: a null first element is treated as no components.
            if (null != proxyWrappers.get(0)) {
                return toEntityList("COMPONENT", proxyWrappers);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("CONTACT".equals(association)) {
            // The single contact is put in a one-element list so toEntityList can convert it like
            // the multi-valued associations.
            Contact contact = ((Agreement)getProxyWrapper(entity)).getContact();
            if (null != contact) {
                List list = new ArrayList();
                        list.add(contact);
                return toEntityList("CONTACT", list);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("CHILDREN".equals(association)) {
            return getChildren(entity);
        }
        else {
            // Null marks a name neither level answers, unlike the empty list for a known
            // association with no members.
            return null;
        }
    }

    public void setAssociation(Entity agreementEntity, String association, List entityList)
        throws SLMMidTierException
    {
        // The superclass update runs first, and the wrapper edits below follow regardless of what
        // it did with the same name.
        super.setAssociation(agreementEntity, association, entityList);
        Agreement agreement = (Agreement)getProxyWrapper(agreementEntity);
        
        if ("COMPONENT".equals(association)) {
            Entity entity = null;
            for (int i = 0; i < entityList.size(); i++) {
                entity = (Entity)entityList.get(i);
                // Entities whose TYPE differs from the association are skipped silently, so a
                // mixed list only adds its components.
                if ("COMPONENT".equals((String)entity.getAttribute("TYPE")))
                    agreement.addComponent((Component)getProxyWrapper(entity));
            }

            return;
        }

        if ("SERVICE".equals(association)) {
            Entity entity = null;
            for (int i = 0; i < entityList.size(); i++) {
                entity = (Entity)entityList.get(i);
                if ("SERVICE".equals((String)entity.getAttribute("TYPE")))
                    agreement.addService((Service)getProxyWrapper(entity));
            }

            return;
        }
        
        if ("CONTACT".equals(association)) {
            // Only the first entity is used, so the list must be non-empty; a first entity of
            // another TYPE leaves the contact unchanged.
            Entity contactEntity = (Entity)entityList.get(0);
            if ("CONTACT".equals((String)contactEntity.getAttribute("TYPE")))
                agreement.setContact((Contact)getProxyWrapper(contactEntity));

            return;
        }
        return;
    }

    public void removeAssociation(Entity agreementEntity, String association, List entityList)
        throws SLMMidTierException
    {
        // Mirrors setAssociation: after the superclass removal, only entities whose TYPE matches
        // the association are removed from the agreement.
        super.removeAssociation(agreementEntity, association, entityList);
        Agreement agreement = (Agreement)getProxyWrapper(agreementEntity);

        if ("COMPONENT".equals(association)) {
            Entity entity = null;
            for (int i = 0; i < entityList.size(); i++) {
                entity = (Entity)entityList.get(i);
                if ("COMPONENT".equals((String)entity.getAttribute("TYPE")))
                    agreement.removeComponent((Component)getProxyWrapper(entity));
            }

            return;
        }

        if ("SERVICE".equals(association)) {
            Entity entity = null;
            for (int i = 0; i < entityList.size(); i++) {
                entity = (Entity)entityList.get(i);
                if ("SERVICE".equals((String)entity.getAttribute("TYPE")))
                    agreement.removeService((Service)getProxyWrapper(entity));
            }

            return;
        }
        
        if ("CONTACT".equals(association)) {
            // The entity list is not read in this branch; the contact is removed whatever the list
            // holds.
            agreement.removeContact();
            return;
        }

        return;
    }
}
