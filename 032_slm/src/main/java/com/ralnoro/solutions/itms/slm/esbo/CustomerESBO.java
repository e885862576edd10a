package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contact;
import com.ralnoro.solutions.itms.slm.proxywrappers.Customer;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes {@link com.ralnoro.solutions.itms.slm.proxywrappers.Customer} as an Entity SBO.
 * <br><br>
 * Attributes
 * <ul>
 * <li>ENTITY
 * <li>COMPANY
 * <li>ISINCATALOG
 * </ul><br>
 * Associations
 * <ul>
 * <li>CONTACT - a list of  {@link ContactESBO} objects
 * <li>PRIMARYCONTACT - a single {@link ContactESBO} object
 * <li>PRIMARYAPPROVER - a single {@link ContactESBO} object
 * </ul><br>
 */
public class CustomerESBO extends NamedObjectESBO implements ContractableESBOInterface {

  // constructors

  /**
  * Constructor that applies the connection used later to create proxy wrappers.
  * @param con connection
  */
  public CustomerESBO(Connection con) {
    super(con);
  }

  /**
  * Gets the list of contacts that are available for association with the
  * given customer entity.
  * @param entity Customer entity as a Sas Entity Object
  * @return list of contact entity as a <code>List</code> of SBO ( <code> contact ESBOs</code> ).
  * @throws SLMMidTierException for exceptions
  */
  public List getAvailableContacts(Entity entity) throws SLMMidTierException {
    ContactESBO contactEsbo = (ContactESBO)ITMSESBO.factory("CONTACT", ITMSESBO.con);
    List allContacts = contactEsbo.list();
    List availableContacts = new ArrayList();
    List alreadyAssociatedContacts = this.getAssociation(entity, "CONTACT");
    List alreadyAssociatedContactIds = new ArrayList();
    for (int i = 0; i < alreadyAssociatedContacts.size(); i++) {
      alreadyAssociatedContactIds.add(
          ((Entity)alreadyAssociatedContacts.get(i)).getAttribute("ID"));
    }
    for (int i = 0; i < allContacts.size(); i++) {
      Entity contact = (Entity) allContacts.get(i);
      // Contacts explicitly flagged "N" are left out; a missing flag does not exclude a contact
      // here.
      if ("N".equals((String)contact.getAttribute("ISINCATALOG")))
        continue;
      if ("Y".equals((String)contact.getAttribute("CUSTOMERFLAG"))) {
        // Contacts are compared by their ID attribute, so an association is recognised even when
        // the entity objects differ.
        if (!alreadyAssociatedContactIds.contains(contact.getAttribute("ID"))) {
          availableContacts.add(allContacts.get(i));
        }
      }
    }
    return availableContacts;
  }

  /**
   * Returns a list of all the <code>Customers</code> that are available to the
   * connection user.
   * 
   * @return A <code>List</code> of entity as SBO ( <code> customersESBOs</code> ).
   *  @throws SLMMidTierException for exceptions
   */
  @Override
  public List list() throws SLMMidTierException {
    Customer pw = new Customer(ITMSESBO.con);
    return ITMSESBO.toEntityList("CUSTOMER", pw.list());
  }
 

  /**
   * Determines whether an object can use copy/paste and linking.
   */
  @Override
  public boolean isPasteLink(Entity targetEntity, Entity copiedEntity) {
    // Returns false when the target entity has no ISINCATALOG attribute; the copied
    // entity is not examined.
    if ("Y".equals(targetEntity.getAttribute("ISINCATALOG")))
      return true;
    else
      return false;
  }
  /**
   * Does this entity accept the given child?
   * @param entity The entity to check as a Child.
   * @return <code>true</code> if the <code>entity</code>is being accepted 
   * as Child, <code>false</code> otherwise.
   */
  @Override
  public boolean isValidChild(Entity entity) {
    String entityType = (String)entity.getAttribute("TYPE");
    if ("CONTACT".equals(entityType))
      return true;
    else
      return false;
  }

  /**
   * Converts a customer proxy wrapper into an entity.
   * @param customer proxy wrapper
   * @return the entity, or <code>null</code> if <code>customer</code> is <code>null</code>
   * @throws SLMMidTierException for exceptions
   */
  protected Entity toEntity(ProxyWrapper customer) throws SLMMidTierException {
    if(null == customer) {
		return null;
	}
	
    Customer c = (Customer)customer;
    // The base conversion fills the shared named-object attributes before the customer-specific
    // ones are added.
    Entity entity = super.toEntity(null,customer);
    try {
    	entity.setAttribute("TYPE", "CUSTOMER");
    	entity.setAttribute("ENTITY", c.getEntity());
    	entity.setAttribute("COMPANY", c.getCompany());
    	entity.setAttribute("ISINCATALOG", c.getIsInCatalog());
    } catch (AttributeSetException ase) {
      // A failure to set an attribute is only printed; the entity is still returned with whatever
      // attributes were set.
      ase.printStackTrace();
    }
    return entity;
  }
  /**
   *  
   * @param entity the entity
   * @return Proxy wrapper
   * @throws SLMMidTierException for exceptions
   */
  protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException {
	Customer c = (Customer) super.toProxyWrapper(entity);
	c.setEntity((String) entity.getAttribute("ENTITY"));
	c.setCompany((String) entity.getAttribute("COMPANY"));
	c.setIsInCatalog((String) entity.getAttribute("ISINCATALOG"));
	return c;
  }
  /**
   * Creates a new customer entity and caches its proxy wrapper.
   */
  public Entity newInstance() throws SLMMidTierException {
    Customer customer = new Customer(ITMSESBO.con);
    Entity entity = this.toEntity(customer);
    // Caching ties the new entity to this wrapper so later getProxyWrapper calls on it find the
    // same Customer.
    ITMSESBO.cacheProxyWrapper(entity, customer);
    return entity;
  }
  /**
   * 
   * @param entity The Entity as SBO.
   * @return  Entity
   * @throws SLMMidTierException for exceptions.
   */
  public Entity duplicateToContractDomain(Entity entity) throws SLMMidTierException {
    // The entity's current attribute values go into the wrapper before it is duplicated, so
    // unsaved edits are carried into the copy.
    Customer customer = (Customer) toProxyWrapper(entity);
    Customer duplicate = customer.duplicateToContractDomain();
    return toEntity(duplicate);
  }

  /**
   * Gets the children of the given entity. This for example is used in navigation.
   * @param  customerEntity  Entity as SBO for processing.
   * @return  List of <code> ContactESBOs</code>
   * @throws SLMMidTierException for exceptions 
   */
  public List getChildren(Entity customerEntity) throws SLMMidTierException {
    return getAssociation(customerEntity, "CONTACT");
  }

  /**
   * Gets all legal association names for this object.
   * 
   * @return  Array as String.
   */
  public String[] getAssociations() {
    return new String[] { "CONTACT", "PRIMARYCONTACT" ,"PRIMARYAPPROVER"};
  }

  /**
  * Gets the minimum cardinality for the desired association.
  * A return of -1 implies there is an error.
  * @param  associationName the association name
  * @return the minimum cardinality
  */
  public int getMinimumCardinality(String associationName) {
    // The base class is asked for its maximum cardinality here, so any association it already
    // knows returns that maximum as the minimum; only the three customer associations fall through
    // to 0.
    int card = super.getMaximumCardinality(associationName);
    if (-1 != card)
      return card;
    if ("CONTACT".equals(associationName))
      return 0;
    if ("PRIMARYCONTACT".equals(associationName))
      return 0;
    if ("PRIMARYAPPROVER".equals(associationName))
      return 0;
    return -1;

  }

  /**
   * Gets the maximum cardinality for the desired association.
   * A return of -1 indicates there is an error.
   *  @param  associationName the association name
   *  @return the maximum cardinality
   */
  @Override
  public int getMaximumCardinality(String associationName) {
    int card = super.getMaximumCardinality(associationName);
    if (-1 != card)
      return card;
    if ("CONTACT".equals(associationName))
      return 1000;
    if ("PRIMARYCONTACT".equals(associationName))
      return 1;
    if ("PRIMARYAPPROVER".equals(associationName))
      return 1;
    return -1;
  }

  /**
   * Returns the entities of the given association, or <code>null</code> for an
   * unknown association.
   */
  public List getAssociation(Entity entity, String association)
      throws SLMMidTierException {
    // A non-null result from the base class wins, so its associations shadow the customer ones of
    // the same name.
    List assocs = super.getAssociation(entity, association);
    if (null != assocs)
      return assocs;
    if ("CONTACT".equals(association)) {
      List proxyWrappers = ((Customer) this.getProxyWrapper(entity)).getContacts();
      // Only the first element is tested: a list whose first entry is null yields an empty list
      // even if later entries exist, and an empty list from getContacts throws
      // IndexOutOfBoundsException here.
      if(null != proxyWrappers.get(0) )
      return ITMSESBO.toEntityList("CONTACT", proxyWrappers);
      return new ArrayList();
    }
    else if ("PRIMARYCONTACT".equals(association)) {
      
      List proxyWrappers = new ArrayList();
      // The single primary contact is wrapped in a one-element list so the same null test and
      // toEntityList conversion serve as for CONTACT; no primary contact gives an empty list, not
      // null.
      proxyWrappers.add(((Customer) this.getProxyWrapper(entity)).getPrimaryContact());
      if(null != proxyWrappers.get(0) )
      return ITMSESBO.toEntityList("CONTACT", proxyWrappers);
      return new ArrayList();
    }
    else if ("PRIMARYAPPROVER".equals(association)) {
     
      List proxyWrappers = new ArrayList();
      // Same single-element wrapping as PRIMARYCONTACT, returning an empty list when no approver
      // is set.
      proxyWrappers.add(((Customer) this.getProxyWrapper(entity)).getPrimaryApprover());
      if(null != proxyWrappers.get(0) )
      return ITMSESBO.toEntityList("CONTACT", proxyWrappers);
      return new ArrayList();
    }
    // Null, not an empty list, marks an association this class does not know.
    return null;
  }

  /**
   * Adds the given contact entities to the given association.
   */
  public void setAssociation(Entity customerEntity, String association, List entityList)
      throws SLMMidTierException {

    // The base class sees the request first; the customer association handling below still runs
    // whatever it did.
    super.setAssociation(customerEntity, association, entityList);
    Customer customer = (Customer) this.getProxyWrapper(customerEntity);
    if ("CONTACT".equals(association)) {
      for (int i = 0; i < entityList.size(); i++) {
        Entity entity = (Entity) entityList.get(i);
        // Entities of any other type are skipped silently rather than rejected.
        if ("CONTACT".equals((String) entity.getAttribute("TYPE")))
          customer.addContact((Contact) this.getProxyWrapper(entity));
      }
    }   
    else if ("PRIMARYCONTACT".equals(association)) {
      // Only the first entity is used; an empty list throws IndexOutOfBoundsException and any
      // further entries are ignored.
      Entity entity = (Entity) entityList.get(0);
      if ("CONTACT".equals((String) entity.getAttribute("TYPE")))
        customer.setPrimaryContact((Contact) this.getProxyWrapper(entity));
    }
    else if ("PRIMARYAPPROVER".equals(association)) {
      Entity entity = (Entity) entityList.get(0);
      if ("CONTACT".equals((String) entity.getAttribute("TYPE")))
        customer.setPrimaryApprover((Contact) this.getProxyWrapper(entity));
    }
  }

  /**
   * Removes the given contact entities from the given association.
   */
  public void removeAssociation(Entity customerEntity, String association, List entityList)
      throws SLMMidTierException {
    super.removeAssociation(customerEntity, association, entityList);
    Customer customer = (Customer) this.getProxyWrapper(customerEntity);
    if ("CONTACT".equals(association)) {
      for (int i = 0; i < entityList.size(); i++) {
        Entity entity = (Entity) entityList.get(i);
        if ("CONTACT".equals((String) entity.getAttribute("TYPE")))
          customer.removeContact((Contact) this.getProxyWrapper(entity));
      }
    }
    else if ("PRIMARYCONTACT".equals(association)) {
      // The entity list is not consulted for the single-valued associations; the current primary
      // contact is cleared whatever was passed.
      customer.removePrimaryContact();
    }
    else  if ("PRIMARYAPPROVER".equals(association)) {
      customer.removePrimaryApprover();
    }
  }
  public void clearContacts(Entity entity) throws SLMMidTierException {
    // This builds a wrapper from the entity's attributes through toProxyWrapper instead of
    // fetching the cached one with getProxyWrapper, so the clear acts on that wrapper.
    Customer customer = (Customer) this.toProxyWrapper(entity);
    customer.clearContacts();
  }
  
}
