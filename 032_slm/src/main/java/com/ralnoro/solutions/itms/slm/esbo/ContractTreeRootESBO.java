/*
 * Exposes one contract tree root as an entity whose children are contracts and contract folders,
 * and routes the folder-interface calls to it. A single ContractTreeRoot wrapper per ESBO instance
 * is created on first use by newInstance or any association method and kept in treeRoot; the
 * entity arguments are not used to find it, so every read and edit goes to that one wrapper. get
 * returns newInstance, and child wrappers are resolved from entities with getProxyWrapper and
 * turned back into entities with toEntityList.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contract;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractTreeRoot;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ContractTreeRootESBO extends ITMSESBO implements TreeRootESBOInterface, FolderESBOInterface {

	/**
	 * Created on the first newInstance or association call and reused after that.
	 */
	protected ContractTreeRoot treeRoot = null;

	public ContractTreeRootESBO(Connection con) {
		super(con);
	}

	//Lists the contract tree roots this wrapper knows about.
	public List list() throws SLMMidTierException {
		ContractTreeRoot pw = new ContractTreeRoot(con);
		// list uses its own new wrapper, not the cached treeRoot.
		return toEntityList("CONTRACTTREEROOT",pw.list());
	}

	public boolean isValidChild(Entity entity) {
		String entityType = (String) entity.getAttribute("TYPE");
		// Judged by TYPE alone; a missing TYPE gives false.
		if ("CONTRACT".equals(entityType) || "CONTRACTFOLDER".equals(entityType))
			return true;
		return false;
	}

	//Converts the specified proxy wrapper into a server entity.
	protected Entity toEntity(ProxyWrapper catalog) throws SLMInternalException {
		if(null == catalog) {
			return null;
		}

		// A bare Entity is built rather than one from a parent conversion, so any non-null wrapper
		// gives the same result: an entity holding only TYPE.
		Entity entity = new Entity();

		try {
			entity.setAttribute("TYPE","CONTRACTTREEROOT");
		}
		catch(AttributeSetException ase) {
			ase.printStackTrace();
		}

		return entity;
	}

	//Gets the contract tree root this wrapper represents.
	public Entity get() throws SLMMidTierException {
		// No lookup happens: each call builds a fresh root entity over the same cached wrapper.
		return newInstance();
	}

	//##################################################//
	//############ FolderESBOInterface ####################//
	//##################################################//
	//gets the immediate children for this contract tree root
	public List getChildren(Entity catalogEntity) throws SLMMidTierException {
		// Contracts come first, folders after; addAll needs the list returned for CONTRACT to be
		// modifiable.
		List entities = getAssociation(catalogEntity,"CONTRACT");
		entities.addAll(getAssociation(catalogEntity,"CONTRACTFOLDER"));

		return entities;
	}

	public void addItems(Entity entity, List list) throws SLMMidTierException {
		// Items go through the CONTRACT association, which accepts both contract and folder
		// entities.
		setAssociation(entity,"CONTRACT",list);
	}

	public List getItems(Entity entity) throws SLMMidTierException {
		return getChildren(entity);
	}

	//Creates a new Entity instance that has not yet been saved to the database.
	public Entity newInstance() throws SLMMidTierException {
		if(null == treeRoot) {
			treeRoot = new ContractTreeRoot(con);
		}

		// No cacheProxyWrapper call is made; the wrapper lives in treeRoot instead.
		Entity entity = toEntity(treeRoot);

		return entity;
	}

	public String[] getAssociations() {
		// CHILDREN is listed too, but both cardinality methods return -1 for it, as for any
		// unknown name.
		final String[] ASSOCIATIONS = new String[] {"CONTRACT","CONTRACTFOLDER","CHILDREN"};

		return ASSOCIATIONS;
	}

	public int getMinimumCardinality(String associationName) {
		if("CONTRACT".equals(associationName)) {
			return 0;
		}

		if("CONTRACTFOLDER".equals(associationName)) {
			return 0;
		}

		return -1;
	}

	public int getMaximumCardinality(String associationName) {
		if("CONTRACT".equals(associationName)) {
			return 1000;
		}

		if("CONTRACTFOLDER".equals(associationName)) {
			return 1000;
		}

		return -1;
	}

	public List getAssociation(Entity entity, String association) throws SLMMidTierException {
		// Each association method repeats the lazy creation so it works even if newInstance was
		// never called.
		if(null == treeRoot) {
			treeRoot = new ContractTreeRoot(con);
		}
		if("CONTRACT".equals(association)) {
			List proxyWrappers = treeRoot.getContracts();
			// get(0) needs a non-empty list; a null first element means no contracts and gives an
			// empty ArrayList.
			if (null != proxyWrappers.get(0)) {
				return toEntityList("CONTRACT", proxyWrappers);
			}
			else {
				return new ArrayList();
			}
		}

		if("CONTRACTFOLDER".equals(association)) {
			List proxyWrappers = treeRoot.getContractFolders();
			if (null != proxyWrappers.get(0)) {
				return toEntityList("CONTRACTFOLDER", proxyWrappers);
			}
			else {
				return new ArrayList();
			}
		}

		if ("CHILDREN".equals(association)) {
			// getChildren asks only for CONTRACT and CONTRACTFOLDER, so this does not recurse back
			// into CHILDREN.
			return getChildren(entity);
		}

		// Unknown names give null.
		return null;
	}

	public void setAssociation(Entity catalogEntity, String association, List entityList) throws SLMMidTierException {
		if(null == treeRoot) {
			treeRoot = new ContractTreeRoot(con);
		}
		// The CONTRACTFOLDER name adds folders only; contract entities in the list are skipped.
		if("CONTRACTFOLDER".equals(association)) {
			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("CONTRACTFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					treeRoot.addContractFolder((ContractFolder) getProxyWrapper(entity));
				}
			}
			return;
		}

		// CONTRACT and CHILDREN share one branch that adds both contracts and folders by TYPE;
		// other types are skipped and other names change nothing.
		if("CONTRACT".equals(association) || "CHILDREN".equals(association)) {
			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("CONTRACT".equals((String) entity.getAttribute("TYPE"))) {
					treeRoot.addContract((Contract) getProxyWrapper(entity));
				}
				else if ("CONTRACTFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					treeRoot.addContractFolder((ContractFolder) getProxyWrapper(entity));
				}
			}
			return;
		}
	}

	public void removeAssociation(Entity catalogEntity, String association, List entityList) throws SLMMidTierException {
		if(null == treeRoot) {
			treeRoot = new ContractTreeRoot(con);
		}
		// Removal mirrors setAssociation's dispatch, taking wrappers out of the same cached root.
		if("CONTRACTFOLDER".equals(association)) {
			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("CONTRACTFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					treeRoot.removeContractFolder((ContractFolder) getProxyWrapper(entity));
				}
			}
			return;
		}

		if("CONTRACT".equals(association) || "CHILDREN".equals(association)) {
			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("CONTRACT".equals((String) entity.getAttribute("TYPE"))) {
					treeRoot.removeContract((Contract) getProxyWrapper(entity));
				}
				else if ("CONTRACTFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					treeRoot.removeContractFolder((ContractFolder) getProxyWrapper(entity));
				}
			}
			return;
		}
	}

}
