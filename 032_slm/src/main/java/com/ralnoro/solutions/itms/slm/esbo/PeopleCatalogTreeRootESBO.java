package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contact;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContactFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.Customer;
import com.ralnoro.solutions.itms.slm.proxywrappers.CustomerFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.PeopleCatalogTreeRoot;
import com.ralnoro.solutions.itms.slm.proxywrappers.Provider;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProviderFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
* ESBO for the people catalog tree root.
*/
public class PeopleCatalogTreeRootESBO extends ITMSESBO implements
		TreeRootESBOInterface, FolderESBOInterface {
	protected PeopleCatalogTreeRoot treeRoot = null;
	
	public static final String CUSTOMERCHILDREN = "CUSTOMERCHILDREN";
	public static final String PROVIDERCHILDREN = "PROVIDERCHILDREN";
	public static final String CONTACTCHILDREN = "CONTACTCHILDREN";
	
	public PeopleCatalogTreeRootESBO(Connection con) {
		super(con);		
	}
	
	/**
	 * List all people catalog tree roots.
	 * @throws SLMMidTierException
	 * @return List - List of tree root entities
	 */
	public List list() throws SLMMidTierException {
		PeopleCatalogTreeRoot pw = new PeopleCatalogTreeRoot(con);
		return toEntityList("PEOPLECATALOGTREEROOT", pw.list());
	}
	
	/**
	 * Only the six customer, provider and contact item and folder types may sit under the root. A
	 * missing TYPE is rejected.
	 */
	public boolean isValidChild(Entity entity) {
		String entityType = (String)entity.getAttribute("TYPE");
		if (!("CUSTOMER".equals(entityType)) &&
			!("CUSTOMERFOLDER".equals(entityType)) &&
			!("PROVIDER".equals(entityType)) &&
			!("PROVIDERFOLDER".equals(entityType)) &&
			!("CONTACT".equals(entityType)) &&
			!("CONTACTFOLDER".equals(entityType)) )
			return false;
		else
			return true;
	}
	
	/**
	 * Converts a proxy wrapped <code>PeopleCatalogTreeRoot</code> to an Entity.
	 * @param catalog - The tree root to convert.
	 * @return Entity - The entity representing the tree root.
	 */
	protected Entity toEntity(ProxyWrapper catalog) throws SLMMidTierException {
		// The entity carries only its TYPE. No other data from the wrapper is copied.
		if (null == catalog) return null;
		Entity entity = new Entity();
		
		try {
			entity.setAttribute( "TYPE", "PEOPLECATALOGTREEROOT" );
		} catch (AttributeSetException ase) {
			ase.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * Get the tree root.
	 * @return Entity representing the tree root
	 * @throws SLMMidTierException
	 */
	public Entity get() throws SLMMidTierException {
		return newInstance();
	}
	
	/**
	 * Get the children of the tree root: customer, provider and contact
	 * children, in that order.
	 * @param catalogEntity Entity of the tree root whose children are required.
	 * @return List of entities representing the children.
	 * @throws SLMMidTierException
	 */
	public List getChildren(Entity catalogEntity) throws SLMMidTierException {
		// The customer list is returned and then extended in place, so provider and contact
		// children always follow customer children. Each part lists items before folders.
		List entities = getAssociation(catalogEntity, CUSTOMERCHILDREN);
		entities.addAll(getAssociation(catalogEntity, PROVIDERCHILDREN));
		entities.addAll(getAssociation(catalogEntity, CONTACTCHILDREN));
		return entities;
	}
	
	/**
	 * Each entity is added on its own, using its TYPE as the association name. setAssociation
	 * accepts "CUSTOMER", "PROVIDERFOLDER" and the like as well as the group names, so a mixed
	 * list is routed to the matching group one item at a time.
	 */
	public void addItems(Entity entity, List list) throws SLMMidTierException {
		for(int i=0; i<list.size(); i++) {
			List entitiesToAdd = new ArrayList();
			Entity e = (Entity)list.get(i);
			entitiesToAdd.add(e);
			setAssociation(entity, (String)e.getAttribute("TYPE"), entitiesToAdd);
		}
	}
	
	public List getItems(Entity entity) throws SLMMidTierException {
		return getChildren(entity);
	}
	
	/**
	 * Create the tree root if needed and return an Entity for it.
	 * 
	 * @return Entity - An Entity representing the tree root.
	 */
	public Entity newInstance() throws SLMMidTierException {
		// Creates the tree root once and reuses it on later calls, so every call on this ESBO
		// works on the same root.
		if (null == treeRoot)
			treeRoot = new PeopleCatalogTreeRoot(con);
		Entity entity = toEntity(treeRoot);
		return entity;
	}
	
	/**
	 * Get a String[] of the available associations.
	 * @return String[] - An array of association names.
	 */
	public String[] getAssociations() {
		// The order here matches the order in which getChildren concatenates the groups.
		String[] associations = { CUSTOMERCHILDREN, PROVIDERCHILDREN, CONTACTCHILDREN};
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
		if (CUSTOMERCHILDREN.equals(associationName))
			return 0;
		if (PROVIDERCHILDREN.equals(associationName))
			return 0;
		if (CONTACTCHILDREN.equals(associationName))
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
		// All three groups allow 0 to 1000 children. The minimum and maximum lookups return -1 for
		// any other name.
		if (CUSTOMERCHILDREN.equals(associationName))
			return 1000;
		if (PROVIDERCHILDREN.equals(associationName))
			return 1000;
		if (CONTACTCHILDREN.equals(associationName))
			return 1000;
		return -1;
	}
	
	
	public List getAssociation(Entity entity, String association)
	throws SLMMidTierException {
		if (CUSTOMERCHILDREN.equals(association)) {
			// This reads the cached tree root, not the passed entity, so newInstance or get must
			// have run first to set treeRoot.
			List customers = treeRoot.getCustomers();
			List customerFolders = treeRoot.getCustomerFolders();
			List entityList = new ArrayList();
			// A null first element is taken to mean the tree root has no customers, so nothing is
			// converted; folders are checked the same way on their own, so either part may be
			// empty.
			if (null != customers.get(0))
				entityList.addAll(toEntityList("CUSTOMER", customers));
			if (null != customerFolders.get(0))
				entityList.addAll(toEntityList("CUSTOMERFOLDER", customerFolders));
			return entityList;
		}
		if (PROVIDERCHILDREN.equals(association)) {
			List providers = treeRoot.getProviders();
			List providerFolders = treeRoot.getProviderFolders();
			List entityList = new ArrayList();
			if (null != providers.get(0))
				entityList.addAll(toEntityList("PROVIDER", providers));
			if (null != providerFolders.get(0))
				entityList.addAll(toEntityList("PROVIDERFOLDER", providerFolders));
			return entityList;
		}
		if (CONTACTCHILDREN.equals(association)) {
			List contacts = treeRoot.getContacts();
			List contactFolders = treeRoot.getContactFolders();
			List entityList = new ArrayList();
			if (null != contacts.get(0))
				entityList.addAll(toEntityList("CONTACT", contacts));
			if (null != contactFolders.get(0))
				entityList.addAll(toEntityList("CONTACTFOLDER", contactFolders));
			return entityList;
		}
		// "CHILDREN" is not among the names returned by getAssociations but is still answered, as
		// the union of all three groups. Unknown names return null, not an empty list.
		if ("CHILDREN".equals(association))
		 return getChildren(entity);
		return null;
	}
	
	/**
	 * The association name only picks the group. Within a group, each entity's TYPE decides which
	 * add call is used, and entities of any other type are skipped without error. An unknown
	 * association name does nothing.
	 */
	public void setAssociation(Entity catalogEntity, String association, List entityList)
	throws SLMMidTierException {
		if (CUSTOMERCHILDREN.equals(association) ||
				"CUSTOMER".equals(association) ||
				"CUSTOMERFOLDER".equals(association)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("CUSTOMER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.addCustomer((Customer)getProxyWrapper(entity));
				}
				else if ("CUSTOMERFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.addCustomerFolder((CustomerFolder)getProxyWrapper(entity));
				}
			}
			return;
		}
		if (PROVIDERCHILDREN.equals(association) ||
				"PROVIDER".equals(association) ||
				"PROVIDERFOLDER".equals(association)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("PROVIDER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.addProvider((Provider)getProxyWrapper(entity));
				}
				else if ("PROVIDERFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.addProviderFolder((ProviderFolder)getProxyWrapper(entity));
				}
			}
			return;
		}
		if (CONTACTCHILDREN.equals(association) ||
				"CONTACT".equals(association) ||
				"CONTACTFOLDER".equals(association)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("CONTACT".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.addContact((Contact)getProxyWrapper(entity));
				}
				else if ("CONTACTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.addContactFolder((ContactFolder)getProxyWrapper(entity));
				}
			}
			return;
		}
	}
	
	/**
	 * This mirrors setAssociation: the group is chosen by name and each entity is routed by its
	 * TYPE. Entities of other types and unknown names are ignored.
	 */
	public void removeAssociation(Entity catalogEntity, String association, List entityList)
	throws SLMMidTierException {
		if (CUSTOMERCHILDREN.equals(association) ||
				"CUSTOMER".equals(association) ||
				"CUSTOMERFOLDER".equals(association)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("CUSTOMER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.removeCustomer((Customer)getProxyWrapper(entity));
				}
				else if ("CUSTOMERFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.removeCustomerFolder((CustomerFolder)getProxyWrapper(entity));
				}
			}
			return;
		}
		if (PROVIDERCHILDREN.equals(association) ||
				"PROVIDER".equals(association) ||
				"PROVIDERFOLDER".equals(association)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("PROVIDER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.removeProvider((Provider)getProxyWrapper(entity));
				}
				else if ("PROVIDERFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.removeProviderFolder((ProviderFolder)getProxyWrapper(entity));
				}
			}
			return;
		}
		if (CONTACTCHILDREN.equals(association) ||
				"CONTACT".equals(association) ||
				"CONTACTFOLDER".equals(association)) {
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("CONTACT".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.removeContact((Contact)getProxyWrapper(entity));
				}
				else if ("CONTACTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					treeRoot.removeContactFolder((ContactFolder)getProxyWrapper(entity));
				}
			}
			return;
		}
	}
}
