package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Customer;
import com.ralnoro.solutions.itms.slm.proxywrappers.CustomerFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes {@link com.ralnoro.solutions.itms.slm.proxywrappers.CustomerFolder} as an Entity
 * SBO. <br>
 * <br>
 * Associations
 * <ul>
 * <li>CUSTOMER - a list of {@link CustomerESBO} objects
 * <li>CUSTOMERFOLDER - a list of {@link CustomerFolderESBO} objects
 * </ul>
 * <br>
 */
public class CustomerFolderESBO extends NamedObjectESBO implements FolderESBOInterface {
    
  /**
   * Constructor that applies the connection used later to create proxy wrappers.
   * @param con connection
   */
  public CustomerFolderESBO(Connection con) {
    super(con);
  }
  /**
   * Returns a list of all the <code>CustomerFolders</code> that are available to the
   * connection user.
   * @return A <code>List</code> of entity as SBO ( <code> customerFolderESBOs</code> ).
   * @throws SLMMidTierException for exceptions
   */
  @Override
  public List list() throws SLMMidTierException {
    CustomerFolder pw = new CustomerFolder(ITMSESBO.con);
    return ITMSESBO.toEntityList("CUSTOMERFOLDER", pw.list());
  }
 
  /**
   * Does this entity accept the given child?
   * 
   * @return <code>true</code> if the <code>entity</code>is being accepted 
   * as Child, <code>false</code> otherwise.
   */
  @Override
  public boolean isValidChild(Entity entity) {
    String entityType = (String)entity.getAttribute("TYPE");
    if ("CUSTOMER".equals(entityType) || "CUSTOMERFOLDER".equals(entityType) )
      return true;
    else
      return false;
  }
  /**
   * Converts a customer folder proxy wrapper into an entity.
   * @param customerFolder proxy wrapper
   * @return the entity, or <code>null</code> if <code>customerFolder</code> is <code>null</code>
   * @throws SLMMidTierException for exceptions
   */
  protected Entity toEntity(ProxyWrapper customerFolder) throws SLMMidTierException {
    if(null == customerFolder) {
		return null;
	}
	// The base conversion fills the shared named-object attributes; only the TYPE is added here.
	Entity entity = super.toEntity(null, customerFolder);
    try {
    	entity.setAttribute("TYPE", "CUSTOMERFOLDER");
    } catch (AttributeSetException ase) {
      // A failure to set TYPE is only printed and the entity is still returned.
      ase.printStackTrace();
    }
    return entity;
  }
  /**
   * Creates a new customer folder entity and caches its proxy wrapper.
   */
  public Entity newInstance() throws SLMMidTierException {
    CustomerFolder customerFolder = new CustomerFolder(ITMSESBO.con);
    Entity entity = this.toEntity(customerFolder);
    // Caching ties the new entity to this wrapper for later getProxyWrapper calls.
    ITMSESBO.cacheProxyWrapper(entity, customerFolder);
    return entity;
  }
  
  /**
   * Gets the children of the given entity. This for example is used in navigation.
   * @param  customerFolderEntity  Entity as SBO for processing.
   * @return  List of  folders or  <code> CustomerESBOs</code>
   * @throws SLMMidTierException for exceptions 
   */
  public List getChildren(Entity customerFolderEntity) throws SLMMidTierException {
  	List entities=this.getAssociation(customerFolderEntity, "CUSTOMERFOLDER");
  	// The CUSTOMERFOLDER list is extended in place, so subfolders come first, then customers.
  	entities.addAll(this.getAssociation(customerFolderEntity, "CUSTOMER"));
    return entities;
  }
  public void addItems(Entity entity, List list) throws SLMMidTierException  {
	  // The CUSTOMER association also accepts folder entities, so items of either kind are added.
	  this.setAssociation(entity,"CUSTOMER",list);
  }
  public List getItems(Entity entity) throws SLMMidTierException {
	  // Items are the same as children: subfolders followed by customers.
	  return this.getChildren(entity);
  }
  /**
   * Gets all legal association names for this object.
   * 
   * @return  Array as String.
   */
  public String[] getAssociations() {
    return new String[] { "CUSTOMER", "CUSTOMERFOLDER" };
  }

  /**
  * Gets the minimum cardinality for the desired association.
  * A return of -1 implies there is an error.
  * @param  associationName the association name
  * @return the minimum cardinality
  * 
  */
  public int getMinimumCardinality(String associationName) {

    if ("CUSTOMER".equals(associationName))
      return 0;
    if ("CUSTOMERFOLDER".equals(associationName))
      return 0;
    return -1;

  }

  /**
   * Gets the maximum cardinality for the desired association.
   * A return of -1 indicates there is an error.
   *  @param  associationName the association name
   *  @return the maximum cardinality
   *  
   */
  public int getMaximumCardinality(String associationName) {
    if ("CUSTOMER".equals(associationName))
      return 1000;
    if ("CUSTOMERFOLDER".equals(associationName))
      return 1000;
    return -1;
  }

  /**
   * Returns the association list of required players.
   * 
   * <p>
   * @param entity Entity as SBO for processing.
   * @param association Association that is required.
   * @return List as <code>ESBOs</code>. 
   * @throws SLMMidTierException for exceptions 
   * 
   */
  public List getAssociation(Entity entity, String association)
      throws SLMMidTierException {
    if ("CUSTOMER".equals(association)) {
      List proxyWrappers = ((CustomerFolder) this.getProxyWrapper(entity)).getCustomers();
      // Only the first element is tested: an empty list from the wrapper throws
      // IndexOutOfBoundsException, and a null first entry yields an empty list.
      if(null != proxyWrappers.get(0) )
      return ITMSESBO.toEntityList("CUSTOMER", proxyWrappers);
      return new ArrayList();
    }
    	
    else if ("CUSTOMERFOLDER".equals(association)) {
      List proxyWrappers = ((CustomerFolder) this.getProxyWrapper(entity)).getCustomerFolders();
      // Same first-element test as for CUSTOMER.
      if(null != proxyWrappers.get(0) )
      return ITMSESBO.toEntityList("CUSTOMERFOLDER", proxyWrappers);
      return new ArrayList();
    }
    else if ("CHILDREN".equals(association)) {
        // CHILDREN is not listed in getAssociations but is still answered, combining folders and
        // customers.
        return this.getChildren(entity);
    }
    // Null marks an unknown association; getChildren relies on both of its names returning a list.
    return null;
  }

  /**
   * Adds the given customer or folder entities to the given association.
   */
  public void setAssociation(Entity customerFolderEntity, String association, List entityList)
      throws SLMMidTierException {
    // Unlike CustomerESBO, no base-class association handling is invoked first.
    CustomerFolder customerFolder = (CustomerFolder) this.getProxyWrapper(customerFolderEntity);
    if ("CUSTOMER".equals(association)) {
      for (int i = 0; i < entityList.size(); i++) {
        Entity entity = (Entity) entityList.get(i);
        // Under CUSTOMER both customers and folders are added; entities of any other type are
        // skipped silently.
        if ("CUSTOMER".equals((String) entity.getAttribute("TYPE")))
          customerFolder.addCustomer((Customer) this.getProxyWrapper(entity));
        else if ("CUSTOMERFOLDER".equals((String) entity.getAttribute("TYPE")))
          customerFolder.addCustomerFolder((CustomerFolder) this.getProxyWrapper(entity)); 
             
      }
    } else if ("CUSTOMERFOLDER".equals(association)) {
      for (int i = 0; i < entityList.size(); i++) {
        Entity entity = (Entity) entityList.get(i);
        // This branch only takes folders; customers passed under CUSTOMERFOLDER are ignored.
        if ("CUSTOMERFOLDER".equals((String) entity.getAttribute("TYPE")))
          customerFolder.addCustomerFolder((CustomerFolder) this
              .getProxyWrapper(entity));
      }
    }
  }

  /**
   * Removes the given customer or folder entities from the given association.
   */
  public void removeAssociation(Entity customerFolderEntity, String association, List entityList)
      throws SLMMidTierException {
    CustomerFolder customerFolder = (CustomerFolder) this.getProxyWrapper(customerFolderEntity);
    if ("CUSTOMER".equals(association)) {
      for (int i = 0; i < entityList.size(); i++) {
        Entity entity = (Entity) entityList.get(i);
        // Removal mirrors setAssociation, so a folder added through CUSTOMER can be removed
        // through it too.
        if ("CUSTOMER".equals((String) entity.getAttribute("TYPE")))
          customerFolder.removeCustomer((Customer) this.getProxyWrapper(entity));
        else if ("CUSTOMERFOLDER".equals((String) entity.getAttribute("TYPE")))
          customerFolder.removeCustomerFolder((CustomerFolder) this.getProxyWrapper(entity));
      }
    }
    else if ("CUSTOMERFOLDER".equals(association)) {
      for (int i = 0; i < entityList.size(); i++) {
        Entity entity = (Entity) entityList.get(i);
        if ("CUSTOMERFOLDER".equals((String) entity.getAttribute("TYPE")))
          customerFolder.removeCustomerFolder((CustomerFolder) this.getProxyWrapper(entity));
      }
    }
  }
}
