/*
 * Adapts an ITRMConnectionFolder proxy wrapper to the generic Entity model, so folders of ITRM
 * connections can be listed, created and navigated as a tree. Entities are told apart by their
 * TYPE attribute, either ITRMCONNECTIONFOLDER or ITRMCONNECTION. The inherited getProxyWrapper is
 * used to reach the wrapper behind an entity. Reads go through getAssociation, which turns wrapper
 * lists into entities with ITMSESBO.toEntityList. Writes go through setAssociation and
 * removeAssociation, which send each listed entity to the wrapper's add or remove method according
 * to its TYPE.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnection;
import com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnectionFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ITRMConnectionFolderESBO extends NamedObjectESBO implements FolderESBOInterface {

	public ITRMConnectionFolderESBO(Connection con) {
		super(con);
	}

	/**
	 * Builds a fresh wrapper on the shared ITMSESBO.con, not the constructor's connection, and
	 * tags every listed folder with TYPE ITRMCONNECTIONFOLDER.
	 */
	public List list() throws SLMMidTierException {
		ITRMConnectionFolder pw = new ITRMConnectionFolder(ITMSESBO.con);
		return ITMSESBO.toEntityList("ITRMCONNECTIONFOLDER", pw.list());
	}

	/**
	 * An entity with no TYPE yields null, which matches neither string, so it is rejected.
	 */
	public boolean isValidChild(Entity entity) {
		String entityType = (String)entity.getAttribute("TYPE");
		if (!"ITRMCONNECTION".equals(entityType) &&
		    !"ITRMCONNECTIONFOLDER".equals(entityType)) {
			return false;
		}
		return true;
	}

	/**
	 * A null wrapper gives a null entity. If setting TYPE fails, the trace is printed and the
	 * entity is still returned, without that TYPE.
	 */
	protected Entity toEntity(ProxyWrapper itrmConnectionFolder) throws SLMMidTierException {
		if(null== itrmConnectionFolder){
			return null;
		}
		Entity entity = super.toEntity(null, itrmConnectionFolder);
	    try {
	    	entity.setAttribute("TYPE","ITRMCONNECTIONFOLDER");
	    }
	    catch (AttributeSetException ase) {
	    	ase.printStackTrace();
	    }
	    return entity;
	}

	public Entity newInstance() throws SLMMidTierException {
		ITRMConnectionFolder itrmConnectionFolder = new ITRMConnectionFolder(ITMSESBO.con);
		Entity entity = toEntity(itrmConnectionFolder);
		// The wrapper is kept with the new entity so that later association calls on this entity
		// can reach the same wrapper.
		ITMSESBO.cacheProxyWrapper(entity,itrmConnectionFolder);
		return entity;
	} 

	/**
	 * Subfolders come first, then connections. For example, 2 subfolders and 3 connections give 5
	 * entities, with the subfolders at indexes 0 and 1. The merge relies on each branch of
	 * getAssociation returning a list that addAll can extend.
	 */
	public List getChildren(Entity itrmConnectionFolderEntity) throws SLMMidTierException {
		List entities = getAssociation(itrmConnectionFolderEntity, "ITRMCONNECTIONFOLDER");
		entities.addAll(getAssociation(itrmConnectionFolderEntity,"ITRMCONNECTION"));
		return entities;
	}

	public void addItems(Entity entity, List list) throws SLMMidTierException {
		// The ITRMCONNECTION branch of setAssociation accepts both connections and folders, so a
		// mixed list attaches both kinds.
		setAssociation(entity, "ITRMCONNECTION", list);
	}

	public List getItems(Entity entity) throws SLMMidTierException {
		return getChildren(entity);
	}

	public String[] getAssociations() {
		return new String[] {
			"ITRMCONNECTION",
		    "ITRMCONNECTIONFOLDER"
		};
	}

	/**
	 * Both known associations may be empty. Any other name gives -1.
	 */
	public int getMinimumCardinality(String associationName) {
		if ("ITRMCONNECTION".equals(associationName)) {
			return 0;
		}
		else if ("ITRMCONNECTIONFOLDER".equals(associationName)) {
			return 0;
		}
		return -1;
	}

	/**
	 * Both known associations allow up to 1000 members. Any other name gives -1.
	 */
	public int getMaximumCardinality(String associationName) {
		if ("ITRMCONNECTION".equals(associationName)) {
			return 1000;
		}
		else if ("ITRMCONNECTIONFOLDER".equals(associationName)) {
			return 1000;
		}
		return -1;
	}

	/**
	 * An unrecognised association name returns null rather than an empty list.
	 */
	public List getAssociation(Entity entity, String association) throws SLMMidTierException {
		if ("ITRMCONNECTION".equals(association)) {
			List proxyWrappers =(
					(ITRMConnectionFolder)getProxyWrapper(entity)).getITRMConnections();
			// a null first element means the folder holds no connections
			if(null!=proxyWrappers.get(0)){
				return ITMSESBO.toEntityList("ITRMCONNECTION", proxyWrappers);
			}else{
				return new ArrayList();
			}
			
		}
		else if ("ITRMCONNECTIONFOLDER".equals(association)) {
			List proxyWrappers =(
					(ITRMConnectionFolder)getProxyWrapper(entity)).getITRMConnectionFolders();
			if(null!=proxyWrappers.get(0)){
				return ITMSESBO.toEntityList("ITRMCONNECTIONFOLDER", proxyWrappers);
			}else{
				return new ArrayList();
			}
			
		}
		else if ("CHILDREN".equals(association)) {
			return getChildren(entity);
		}
		return null;
	}

	public void setAssociation(Entity itrmConnectionFolderEntity, String association, List entityList) throws SLMMidTierException {
		ITRMConnectionFolder itrmConnectionFolder = (ITRMConnectionFolder)getProxyWrapper(itrmConnectionFolderEntity);
		// Entities whose TYPE is neither known value are skipped. An unknown association name
		// changes nothing.
		if ("ITRMCONNECTION".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if("ITRMCONNECTION".equals((String)entity.getAttribute("TYPE"))){
					itrmConnectionFolder.addITRMConnection((ITRMConnection)getProxyWrapper(entity));					
				}else if("ITRMCONNECTIONFOLDER".equals((String)entity.getAttribute("TYPE"))){
					itrmConnectionFolder.addITRMConnectionFolder((ITRMConnectionFolder)getProxyWrapper(entity));					
				}
			}
			return;
		}
		else if ("ITRMCONNECTIONFOLDER".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if("ITRMCONNECTIONFOLDER".equals((String)entity.getAttribute("TYPE"))){
					itrmConnectionFolder.addITRMConnectionFolder((ITRMConnectionFolder)getProxyWrapper(entity));					
				}
			}
			return;
		}
	}

	public void removeAssociation(Entity itrmConnectionFolderEntity, String association, List entityList) throws SLMMidTierException {
		ITRMConnectionFolder itrmConnectionFolder = (ITRMConnectionFolder)getProxyWrapper(itrmConnectionFolderEntity);
		// Mirrors setAssociation: the ITRMCONNECTION branch removes both kinds, while the folder
		// branch removes folders only.
		if ("ITRMCONNECTION".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if("ITRMCONNECTION".equals((String)entity.getAttribute("TYPE"))){
					itrmConnectionFolder.removeITRMConnection((ITRMConnection)getProxyWrapper(entity));					
				}else if("ITRMCONNECTIONFOLDER".equals((String)entity.getAttribute("TYPE"))){
					itrmConnectionFolder.removeITRMConnectionFolder((ITRMConnectionFolder)getProxyWrapper(entity));					
				}
			}
			return;
		}
		else if ("ITRMCONNECTIONFOLDER".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if("ITRMCONNECTIONFOLDER".equals((String)entity.getAttribute("TYPE"))){
					itrmConnectionFolder.removeITRMConnectionFolder((ITRMConnectionFolder)getProxyWrapper(entity));					
				}
			}
			return;
		}
	}
}
