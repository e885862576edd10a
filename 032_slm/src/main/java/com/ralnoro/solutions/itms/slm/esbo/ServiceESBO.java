/*
 * Maps service records between their proxy wrappers and generic Entity objects, and manages a
 * service's links to child services, components and a single contact. Conversions run through
 * toEntity and toProxyWrapper on top of the inherited measurable-node conversions. The association
 * methods reach the Service wrapper through getProxyWrapper, and newInstance registers each new
 * wrapper with cacheProxyWrapper. Association lookups and cardinality checks ask the superclass
 * first. They handle SERVICE, COMPONENT, CONTACT and CHILDREN only when the superclass returns
 * null or -1.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Component;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contact;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Service;

import java.util.ArrayList;
import java.util.List;

public class ServiceESBO extends MeasurableNodeESBO implements ContractableESBOInterface {

    /**
     * Constructor for ServiceESBO
     * @param con
     */
    public ServiceESBO(Connection con) {
        super(con);
    }

    public List list() throws SLMMidTierException {
        Service pw = new Service(con);
        return toEntityList("SERVICE", pw.list());
    }

    /**
     * Accepts only entities whose TYPE is SERVICE or COMPONENT. A missing TYPE is rejected,
     * because the literal is the receiver of equals.
     */
    public boolean isValidChild(Entity entity) {
        String entityType = (String) entity.getAttribute("TYPE");
        if (!"SERVICE".equals(entityType) && !"COMPONENT".equals(entityType)) {
            return false;
        }
        return true;
    }

    /**
     * True only when the parent is a SERVICE or AGREEMENT whose ISINCATALOG is exactly "Y"; the
     * entity argument is not examined. Both parent attributes are cast and dereferenced directly,
     * so they must be set. For example, a SERVICE with ISINCATALOG "N" gives false.
     */
    public boolean isLinkedObject(Entity parent, Entity entity) {
        if ((!((String) parent.getAttribute("TYPE")).equals(
                "SERVICE") && !((String) parent.getAttribute("TYPE")).equals(
                "AGREEMENT"))
                || !((String) parent.getAttribute("ISINCATALOG")).equals(
                        "Y")) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isPasteLink(Entity targetService, Entity copiedEntity) {
        // Only the target's ISINCATALOG flag decides; the copied entity is not inspected. A
        // missing flag gives false.
        if ("Y".equals(targetService.getAttribute("ISINCATALOG"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null for null input; otherwise the argument must be a Service, since it is cast
     * before use. The inherited conversion builds the base entity, and this adds TYPE, SHOWCONTACT
     * and ISINCATALOG. An AttributeSetException is only printed, so the entity is still returned,
     * lacking the attributes not yet set.
     */
    protected Entity toEntity(ProxyWrapper pw) throws SLMMidTierException {
        if (null == pw)
            return null;

        Service service = (Service) pw;
        Entity entity = super.toEntity(null, pw);
        try {
            entity.setAttribute("TYPE", "SERVICE");
            entity.setAttribute("SHOWCONTACT", service.getShowContact());
            entity.setAttribute("ISINCATALOG", service.getIsInCatalog());
        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        }

        return entity;
    }

    /**
     * Only SHOWCONTACT is copied back onto the wrapper; ISINCATALOG, which toEntity sets, is not
     * written back here. The result then passes through the two-argument overload before it is
     * returned.
     */
    protected ProxyWrapper toProxyWrapper(Entity entity)
        throws SLMMidTierException {

        Service service = (Service) super.toProxyWrapper(entity);
        service.setShowContact((String) entity.getAttribute("SHOWCONTACT"));
        
        return toProxyWrapper(service, entity);
    }

    /**
     * Builds an entity for a fresh Service and caches that wrapper against the entity before
     * handing the entity out.
     */
    public Entity newInstance() throws SLMMidTierException {

        Service service = new Service(con);
        Entity entity = toEntity(service);
        cacheProxyWrapper(entity, service);
        return entity;
    }

    /**
     * Rebuilds the wrapper from the entity's current attributes, asks it for a duplicate and
     * converts that. Unlike newInstance, the duplicate is not cached here.
     */
    public Entity duplicateToContractDomain(Entity entity) throws SLMMidTierException {

        Service service = (Service) toProxyWrapper(entity);
        Service duplicate = service.duplicateToContractDomain();
        return toEntity(duplicate);
    }
    
    /**
     * Lists components first, then services. The services are appended to the list the COMPONENT
     * lookup returned, so that lookup must yield a modifiable list; the lists built in
     * getAssociation are.
     */
    public List getChildren(Entity serviceEntity) throws SLMMidTierException {
        
        List entities = getAssociation(serviceEntity, "COMPONENT");
        entities.addAll(getAssociation(serviceEntity, "SERVICE"));
        return entities;
    }

    public String[] getAssociations() {

        // Names this type's three associations and lets the superclass overload combine them with
        // its own.
        return super.getAssociations(new String[]{"SERVICE", "COMPONENT", "CONTACT"});
    }

    /**
     * A superclass value other than -1 wins. Otherwise each of the three local associations may be
     * empty, and any other name gives -1.
     */
    public int getMinimumCardinality(String associationName) {

        int card = super.getMinimumCardinality(associationName);
        if (-1 != card)
            return card;
        if ("SERVICE".equals(associationName))
            return 0;
        if ("COMPONENT".equals(associationName))
            return 0;
        if ("CONTACT".equals(associationName))
            return 0;
        return -1;
    }

    /**
     * The same precedence applies as for the minimum: the superclass value wins unless it is -1,
     * and each local association allows up to 1000 members.
     */
    public int getMaximumCardinality(String associationName) {

        int card = super.getMaximumCardinality(associationName);
        if (-1 != card)
            return card;
        if ("SERVICE".equals(associationName))
            return 1000;
        if ("COMPONENT".equals(associationName))
            return 1000;
        if ("CONTACT".equals(associationName))
            return 1000;
        return -1;
    }

    /**
     * A non-null superclass result is returned as is. Otherwise this handles its own names and
     * returns null for any other, which separates an unknown name from an empty association. The
     * wrapper lists are read at index 0 without a size check, so they must hold at least one
     * element. A null first element means none, so [null] gives an empty list.
     */
    public List getAssociation(Entity entity, String association)
        throws SLMMidTierException {

        List assocs = super.getAssociation(entity, association);
        if (null != assocs)
            return assocs;

        if ("SERVICE".equals(association)) {
            List proxyWrappers = ((Service) getProxyWrapper(entity)).getServices();
            if (null != proxyWrappers.get(0)) {
                return toEntityList("SERVICE", proxyWrappers);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("COMPONENT".equals(association)) {
            List proxyWrappers = ((Service) getProxyWrapper(entity)).getComponents();
            if (null != proxyWrappers.get(0)) {
                return toEntityList("COMPONENT", proxyWrappers);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("CONTACT".equals(association)) {
            // The single contact is wrapped in a one-element list, so the same null test and
            // toEntityList conversion apply.
            List proxyWrappers = new ArrayList();
            proxyWrappers.add(((Service) getProxyWrapper(entity)).getContact());
            if (null != proxyWrappers.get(0)) {
                return toEntityList("CONTACT", proxyWrappers);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("CHILDREN".equals(association)) {
            return getChildren(entity);
        }
        return null;
    }

    /**
     * After the superclass handles the call, members are added to the wrapper one by one. Entities
     * whose TYPE does not match the association name are skipped without error.
     */
    public void setAssociation(Entity serviceEntity, String association, List entityList) throws SLMMidTierException {

        super.setAssociation(serviceEntity, association, entityList);
        Service service = (Service) getProxyWrapper(serviceEntity);
        if ("COMPONENT".equals(association)) {
            for (int i=0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);
                if ("COMPONENT".equals((String) entity.getAttribute("TYPE")))
                    service.addComponent((Component) getProxyWrapper(entity));
            }   
            return;
        }
        else if ("SERVICE".equals(association)) {
            for (int i=0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);
                if ("SERVICE".equals((String) entity.getAttribute("TYPE")))
                    service.addService((Service) getProxyWrapper(entity));
            }   
            return;
        }
        else if ("CONTACT".equals(association)) {
            // Only the first list element is passed to setContact, so the list must not be empty;
            // any further elements are ignored.
            Entity entity = (Entity) entityList.get(0);
            if ("CONTACT".equals((String) entity.getAttribute("TYPE")))
                service.setContact((Contact) getProxyWrapper(entity));
        }
    }

    /**
     * Mirrors setAssociation and removes only members whose TYPE matches. For CONTACT the list is
     * ignored and the contact is cleared.
     */
    public void removeAssociation(Entity serviceEntity, String association, List entityList) throws SLMMidTierException {
        
        super.removeAssociation(serviceEntity, association, entityList);
        Service service = (Service) getProxyWrapper(serviceEntity);
        if ("COMPONENT".equals(association)) {
            for (int i=0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);
                if ("COMPONENT".equals((String) entity.getAttribute("TYPE")))
                    service.removeComponent((Component) getProxyWrapper(entity));
            }   
            return;
        }
        else if ("SERVICE".equals(association)) {
            for (int i=0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);
                if ("SERVICE".equals((String) entity.getAttribute("TYPE")))
                    service.removeService((Service) getProxyWrapper(entity));
            }   
            return;
        }
        else if ("CONTACT".equals(association)) {
            service.removeContact();
        }
    }
}
