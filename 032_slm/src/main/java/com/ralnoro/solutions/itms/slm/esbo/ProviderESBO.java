package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contact;
import com.ralnoro.solutions.itms.slm.proxywrappers.Provider;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ESBO implementation of the Provider entity.
 */

public class ProviderESBO extends NamedObjectESBO implements
		ContractableESBOInterface {
	
	/**
	 * Constructor for ProviderESBO.
	 * @param con
	 */
	public ProviderESBO(Connection con) {
		super(con);
	}
	
	/**
	 * List the possible Contacts that may be associated with a Provider.  These Contacts
	 * must not be marked as outside the catalog, must be flagged as providers and must
	 * not already be associated with the Provider.
	 * 
	 * @param providerEntity
	 * @return List of possible Contacts
	 * @throws SLMMidTierException
	 */
	public List getAvailableContacts(Entity providerEntity)
	throws SLMMidTierException {
		ContactESBO contactEsbo = (ContactESBO)factory("CONTACT", con);
		List allContacts = contactEsbo.list();
		List availableContacts = new ArrayList();
		// Contacts already linked are matched by ID, not by entity identity, because the full list
		// comes from a separate list() call and holds different Entity objects.
		List alreadyAssociatedContacts = getAssociation(providerEntity, "CONTACT");
		List alreadyAssociatedContactIds = new ArrayList();
		for (int i=0; i<alreadyAssociatedContacts.size(); i++)
			alreadyAssociatedContactIds.add(((Entity)alreadyAssociatedContacts.get(i)).getAttribute("ID"));
		for (int i=0; i<allContacts.size(); i++) {
			Entity contact = (Entity)allContacts.get(i);
			// A contact is offered only when it is flagged as a provider ("Y") and is not excluded
			// from the catalog. Any ISINCATALOG value other than "N", including null, counts as in
			// the catalog.
			if (!"N".equals((String)contact.getAttribute("ISINCATALOG")) && "Y".equals((String)contact.getAttribute("PROVIDERFLAG"))) {
				// For example, if contacts 1, 2 and 3 are provider contacts in the catalog and 2
				// is already linked, only 1 and 3 are returned.
				if (!alreadyAssociatedContactIds.contains(contact.getAttribute("ID")))
					availableContacts.add(contact);
			}
		}
		return availableContacts;
	}
	
	/**
	 * List all Providers.
	 * @throws SLMMidTierException
	 * @return List - List of Providers
	 */
	public List list() throws SLMMidTierException {
		Provider pw = new Provider(con);
		return toEntityList("PROVIDER", pw.list());
	}
	
	public boolean isPasteLink(Entity targetEntity, Entity copiedEntity) {
		// A paste onto a provider that is in the catalog becomes a link. Any other value gives a
		// copy, also a null ISINCATALOG on the target.
		if ("Y".equals(targetEntity.getAttribute("ISINCATALOG")))
			return true;
		return false;
	}
	
	public boolean isValidChild(Entity entity) {
		String entityType = (String)entity.getAttribute("TYPE");
		if ("CONTACT".equals(entityType))
			return true;
		return false;
	}
	
	/**
	 * Converts a proxy wrapped <code>Provider</code> to an Entity.
	 * @param provider A proxy wrapped <code>Provider</code>.
	 * @return Entity An Entity representing <code>Provider</code>.
	 */
	protected Entity toEntity(ProxyWrapper provider) throws SLMMidTierException {
		if (null == provider) return null;
		Provider c = (Provider)provider;
		// The parent fills the shared named-object attributes. The provider-specific ones are
		// added on top.
		Entity entity = super.toEntity(null, provider);
		
		try {
			entity.setAttribute( "TYPE", "PROVIDER" );
			entity.setAttribute( "ENTITY", c.getEntity() );
			entity.setAttribute( "COMPANY", c.getCompany() );
			entity.setAttribute( "ISINCATALOG", c.getIsInCatalog() );
		} catch (AttributeSetException ase) {
			// A failed attribute set is only printed, so a partly filled entity may be returned.
			ase.printStackTrace();
		}
		return entity;
	}
	
	protected ProxyWrapper toProxyWrapper(Entity entity)  throws SLMMidTierException {
		Provider c = (Provider)super.toProxyWrapper(entity);
		c.setEntity((String)entity.getAttribute("ENTITY"));
		c.setCompany((String)entity.getAttribute("COMPANY"));
		c.setIsInCatalog((String)entity.getAttribute("ISINCATALOG"));
		return c;
	}
	
	/**
	 * Create a new Provider, cache its proxy wrapper and return
	 * an Entity for it.
	 * 
	 * @return Entity - An Entity representing a Provider.
	 */
	public Entity newInstance() throws SLMMidTierException {
		Provider provider = new Provider(con);
		Entity entity = toEntity(provider);
		// The new wrapper is cached against the entity, so later getProxyWrapper calls on this
		// entity find the unsaved provider.
		cacheProxyWrapper(entity, provider);
		return entity;
	}
	
	
	/*
	 * Creates a duplicate of the Provider in the contract domain.
	 */
	public Entity duplicateToContractDomain(Entity entity )
	throws SLMMidTierException {
		Provider provider = (Provider)this.toProxyWrapper(entity);
		// The duplicate is a new wrapper and is not cached here. The returned entity has no cached
		// wrapper unless the caller adds one.
		Provider duplicate = provider.duplicateToContractDomain();
		return toEntity(duplicate);
	}
	
	/**
	 * Get the children (Contacts) of a Provider.
	 * @param providerEntity Entity of the Provider whose children are required.
	 * @return List of entities representing the children.
	 * @throws SLMMidTierException
	 */
	public List getChildren(Entity providerEntity) throws SLMMidTierException {
		return getAssociation(providerEntity, "CONTACT");
	}
	
	/**
	 * Get a String[] of the available associations.
	 * @return String[] - An array of association names.
	 */
	public String[] getAssociations() {
		String[] associations = { "CONTACT", "PRIMARYCONTACT", "PRIMARYAPPROVER" };
		return associations;
	}
	
	/**
	 * Get the minimum cardinality for the given association.
	 * 
	 * @param associationName
	 *            The name of the association.
	 * @return The minimum cardinality for the given association, or -1 if the
	 *         association is unknown.
	 */
	public int getMinimumCardinality(String associationName) {
		int card = super.getMinimumCardinality(associationName);
		// Limits defined by the parent class win. The values here apply only when it returns -1
		// for the name.
		if (-1 != card) return card;
		
		if ("CONTACT".equals(associationName))
			return 0;
		if ("PRIMARYCONTACT".equals(associationName))
			return 0;
		if ("PRIMARYAPPROVER".equals(associationName))
			return 0;
		return -1;
	}
	
	/**
	 * Get the maximum cardinality for the given association.
	 * 
	 * @param associationName
	 *            The name of the association.
	 * @return The maximum cardinality for the given association, or -1 if the
	 *         association is unknown.
	 */
	public int getMaximumCardinality(String associationName) {
		int card = super.getMaximumCardinality(associationName);
		if (-1 != card) return card;
		
		if ("CONTACT".equals(associationName))
			return 1000;
		// The primary contact and primary approver each hold at most one contact. Plain contacts
		// allow up to 1000.
		if ("PRIMARYCONTACT".equals(associationName))
			return 1;
		if ("PRIMARYAPPROVER".equals(associationName))
			return 1;
		return -1;
	}
	
	
	public List getAssociation(Entity providerEntity, String association)
	throws SLMMidTierException {
		// The parent class gets first chance at the association name. A non-null result, even an
		// empty list, means it was handled there.
		List assocs = super.getAssociation(providerEntity, association);
		if (null != assocs) return assocs;
		
		if ("CONTACT".equals(association)) {
			List proxyWrappers = ((Provider)getProxyWrapper(providerEntity)).getContacts();
			// As on the tree root, a null first element is taken to mean there are no contacts,
			// and an empty list is returned.
			if (null != proxyWrappers.get(0))
				return toEntityList("CONTACT", proxyWrappers);
			else
				return new ArrayList();
		}
		if ("PRIMARYCONTACT".equals(association)) {
			// The single primary contact is wrapped in a list so the same null check and
			// conversion can be used. A missing contact gives an empty list.
			List proxyWrappers = new ArrayList();
			proxyWrappers.add(((Provider)getProxyWrapper(providerEntity)).getPrimaryContact());
			if (null != proxyWrappers.get(0))
				return toEntityList("CONTACT", proxyWrappers);
			else
				return new ArrayList();
		}
		if ("PRIMARYAPPROVER".equals(association)) {
			List proxyWrappers = new ArrayList();
			proxyWrappers.add(((Provider)getProxyWrapper(providerEntity)).getPrimaryApprover());
			if (null != proxyWrappers.get(0))
				return toEntityList("CONTACT", proxyWrappers);
			else
				return new ArrayList();
		}
		return null;
	}
	
	public void setAssociation(Entity providerEntity, String association, List entityList)
	throws SLMMidTierException {
		// The parent class is always called first. The provider handling below still runs
		// afterwards for names the parent also handles.
		super.setAssociation(providerEntity, association, entityList);
		Provider provider = (Provider)getProxyWrapper(providerEntity);
		if ("CONTACT".equals(association)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("CONTACT".equals((String)entity.getAttribute("TYPE")))
					provider.addContact((Contact)getProxyWrapper(entity));
			}
			return;
		}
		if ("PRIMARYCONTACT".equals(association)) {
			// Only the first entity is used, which matches the maximum cardinality of 1. Extra
			// entries are ignored, and it must not be of another type to take effect.
			Entity entity = (Entity)entityList.get(0);
			if ("CONTACT".equals((String)entity.getAttribute("TYPE")))
				provider.setPrimaryContact((Contact)getProxyWrapper(entity));
		} else if ("PRIMARYAPPROVER".equals(association)) {
			Entity entity = (Entity)entityList.get(0);
			if ("CONTACT".equals((String)entity.getAttribute("TYPE")))
				provider.setPrimaryApprover((Contact)getProxyWrapper(entity));
		}
	}
	
	public void removeAssociation(Entity providerEntity, String association, List entityList)
	throws SLMMidTierException {
		super.removeAssociation(providerEntity, association, entityList);
		Provider provider = (Provider)getProxyWrapper(providerEntity);
		if ("CONTACT".equals(association)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("CONTACT".equals((String)entity.getAttribute("TYPE")))
					provider.removeContact((Contact)getProxyWrapper(entity));
			}
			return;
		}
		// Removing a primary contact or approver ignores the entity list and clears the single
		// slot.
		if ("PRIMARYCONTACT".equals(association))
			provider.removePrimaryContact();
		else if ("PRIMARYAPPROVER".equals(association))
			provider.removePrimaryApprover();
	}
	
	/**
	 * Remove all Contacts from the Provider.
	 */
	public void clearContacts(Entity providerEntity) throws SLMMidTierException {
		// The wrapper is rebuilt from the entity's attributes rather than taken from the cache.
		Provider p = (Provider)this.toProxyWrapper( providerEntity );
		p.clearContacts();
	}
}
