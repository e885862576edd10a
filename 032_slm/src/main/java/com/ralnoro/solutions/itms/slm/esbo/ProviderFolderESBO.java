/*
 * Wraps a provider folder proxy wrapper as an Entity tree node that holds providers and nested
 * provider folders. toEntity tags each entity with TYPE PROVIDERFOLDER, and newInstance pairs a
 * fresh wrapper with its entity so the association methods can fetch it later through
 * getProxyWrapper. Reads go through getAssociation, which getChildren and getItems reuse. Writes
 * go through setAssociation and removeAssociation, which route each listed entity by its own TYPE
 * attribute.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Provider;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProviderFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProviderFolderESBO extends NamedObjectESBO implements FolderESBOInterface {
	public ProviderFolderESBO(Connection con) {
		super(con);
	}

	/**
	 * Creates a wrapper on the connection only to call its list method, then turns each result
	 * into a PROVIDERFOLDER entity.
	 */
	public List list()
		throws SLMMidTierException {
		ProviderFolder pw = new ProviderFolder(con);
		return ITMSESBO.toEntityList("PROVIDERFOLDER", pw.list());
	}
	
	/**
	 * A null TYPE fails both equals checks, so untyped entities are rejected too.
	 */
	public boolean isValidChild(Entity entity){
		String entityType = (String)entity.getAttribute("TYPE");
		if(!("PROVIDER".equals(entityType) || "PROVIDERFOLDER".equals(entityType))){
			return false;
		}
		
		return true;	
	}

	protected Entity toEntity(ProxyWrapper providerFolder)
		throws SLMMidTierException {
		if (null == providerFolder) {
			return null;
		}

		// Unlike the leaf types, the result is returned without a second pass through the
		// two-argument overload.
		Entity entity = super.toEntity(null, providerFolder);

		// If setting TYPE fails, the stack trace is printed and the entity is still returned
		// without its TYPE tag.
		try {
			entity.setAttribute("TYPE", "PROVIDERFOLDER");
		} catch (AttributeSetException ase) {
			ase.printStackTrace();
		} //can only be here if program is in error.

		return entity;
	}

	public Entity newInstance()
		throws SLMMidTierException {
		ProviderFolder providerFolder = new ProviderFolder(con);
		// The entity must exist before cacheProxyWrapper can pair it with the wrapper that the
		// association methods look up.
		Entity entity = toEntity(providerFolder);
		cacheProxyWrapper(entity, providerFolder);

		return entity;
	}

	public List getChildren(Entity providerFolderEntity)
		throws SLMMidTierException {
		// Subfolders come first and providers are appended to the same list.
		List entities = getAssociation(providerFolderEntity, "PROVIDERFOLDER");
		entities.addAll(getAssociation(providerFolderEntity, "PROVIDER"));
		return entities;
	}
	
	/**
	 * The PROVIDER branch also accepts PROVIDERFOLDER entities, so one call can add a mixed list
	 * of providers and folders.
	 */
	public void addItems(Entity entity, List list) throws SLMMidTierException{
		setAssociation(entity,"PROVIDER",list);
	}
	
	public List getItems(Entity entity) throws SLMMidTierException{
        return getChildren(entity);		
	}
	
	/**
	 * Polymorphic returns all our associations.
	 */
	public String [] getAssociations() {
		return new String[] {
			"PROVIDER",
			"PROVIDERFOLDER" };
	}
	
	/**
	 * Both associations are optional and capped at 1000. Any other name, including CHILDREN, gets
	 * -1 from both bounds.
	 */
	public int getMinimumCardinality(String associationName) {

		if ("PROVIDER".equals(associationName)) {
			return 0;
		}else if ("PROVIDERFOLDER".equals(associationName)) {
			return 0;
		} else {
			return -1;
		}
	}

	public int getMaximumCardinality(String associationName) {

		if ("PROVIDER".equals(associationName)) {
			return 1000;
		}else if ("PROVIDERFOLDER".equals(associationName)) {
			return 1000;
		} else {
			return -1;
		}
	}

	public List getAssociation(Entity entity, String association)
		throws SLMMidTierException {

		if ("PROVIDER".equals(association)) {
			List proxyWrappers = ((ProviderFolder)getProxyWrapper(entity)).getProviders();
			
			// A list whose first element is null counts as no members and yields a new empty list.
			if (null != proxyWrappers.get(0)) {
				return ITMSESBO.toEntityList("PROVIDER", proxyWrappers);
			} else {
				return new ArrayList();
			}
		} else if ("PROVIDERFOLDER".equals(association)) {
			List proxyWrappers = ((ProviderFolder)getProxyWrapper(entity)).getProviderFolders();
			if (null != proxyWrappers.get(0)) {
				return ITMSESBO.toEntityList("PROVIDERFOLDER", proxyWrappers);
			} else {
				return new ArrayList();
			}
		} else if("CHILDREN".equals(association)){
			return getChildren(entity);
		}

		// Unknown names return null, not an empty list.
		return null;
	}

	public void setAssociation(Entity providerFolderEntity, String association, List entityList)
		throws SLMMidTierException {

		ProviderFolder providerFolder = (ProviderFolder) getProxyWrapper(providerFolderEntity);

		if ("PROVIDER".equals(association)) {
			
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				// Routing follows the entity's TYPE, not the association name, so a folder here
				// becomes a subfolder. Other types are skipped without error.
				if ("PROVIDER".equals((String) entity.getAttribute("TYPE"))) {
					providerFolder.addProvider((Provider) getProxyWrapper(entity));
				} else if ("PROVIDERFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					providerFolder.addProviderFolder((ProviderFolder) getProxyWrapper(entity));
				}
			
			}
		} else if ("PROVIDERFOLDER".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("PROVIDERFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					providerFolder.addProviderFolder((ProviderFolder) getProxyWrapper(entity));
				}
			}

		}
	}

	/**
	 * Uses the same TYPE routing as setAssociation to choose the remove call.
	 */
	public void removeAssociation(Entity providerFolderEntity, String association, List entityList)
		throws SLMMidTierException {

		ProviderFolder providerFolder = (ProviderFolder) getProxyWrapper(providerFolderEntity);

		if ("PROVIDER".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("PROVIDER".equals((String) entity.getAttribute("TYPE"))) {
					providerFolder.removeProvider((Provider) getProxyWrapper(entity));
				} else if ("PROVIDERFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					providerFolder.removeProviderFolder((ProviderFolder) getProxyWrapper(entity));
				}
			}
		} else if("PROVIDERFOLDER".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("PROVIDERFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					providerFolder.removeProviderFolder((ProviderFolder) getProxyWrapper(entity));
				}
			}

		}
	}

}
