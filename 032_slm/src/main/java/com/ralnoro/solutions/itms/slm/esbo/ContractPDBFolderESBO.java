/*
 * Presents Contract PDB folders as entities and lets callers read and edit a folder's contents,
 * which are Contract PDBs and sub-folders. Each per-entity call resolves the folder's wrapper with
 * getProxyWrapper, then reads its child lists, converted to entities with toEntityList, or adds
 * and removes child wrappers resolved the same way. getChildren lists sub-folders first and PDBs
 * after; addItems and getItems route to setAssociation and getChildren. Both associations allow 0
 * to 1000 members.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDBFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ContractPDBFolderESBO extends NamedObjectESBO implements FolderESBOInterface {

	public ContractPDBFolderESBO(Connection con) {
		super(con);
	}

	//Lists the Contract PDB folders this wrapper knows about.
	public List list() throws SLMMidTierException {
		ContractPDBFolder pw = new ContractPDBFolder(con);
		return toEntityList("CONTRACTPDBFOLDER",pw.list());
	}

	public boolean isValidChild(Entity entity) {
		// Only the TYPE attribute decides; a missing TYPE gives false.
		String entityType = (String) entity.getAttribute("TYPE");
		if ("CONTRACTPDB".equals(entityType) || "CONTRACTPDBFOLDER".equals(entityType))
			return true;
		return false;
	}

	//Converts the specified proxy wrapper into a server entity.
	protected Entity toEntity(ProxyWrapper contractPDBFolder) throws SLMMidTierException {
		if(null == contractPDBFolder) {
			return null;
		}

		// The inherited conversion fills the shared attributes; only TYPE is added here and the
		// entity is returned without a further conversion pass.
		Entity entity = super.toEntity(null,contractPDBFolder);

		try {
			entity.setAttribute("TYPE","CONTRACTPDBFOLDER");
		}
		catch(AttributeSetException ase) {
			ase.printStackTrace();
		}

		return entity;
	}

	//Creates a new Entity instance that has not yet been saved to the database.
	public Entity newInstance() throws SLMMidTierException {
		ContractPDBFolder contractPDBFolder = new ContractPDBFolder(con);

		Entity entity = toEntity(contractPDBFolder);
		cacheProxyWrapper(entity,contractPDBFolder);

		return entity;
	}

	//##################################################//
	//############ FolderESBOInterface ##############//
	//##################################################//

	//gets the immediate children for this contract PDB folder
	public List getChildren(Entity contractPDBFolderEntity) throws SLMMidTierException {
		// addAll needs the list returned for CONTRACTPDBFOLDER to be modifiable; sub-folders come
		// first, PDBs after.
		List entities = getAssociation(contractPDBFolderEntity,"CONTRACTPDBFOLDER");
		entities.addAll(getAssociation(contractPDBFolderEntity,"CONTRACTPDB"));

		return entities;
	}

	public void addItems(Entity entity, List list) throws SLMMidTierException {
		// Items always go through the CONTRACTPDB association, whose loop accepts both PDB and
		// folder entities.
		setAssociation(entity,"CONTRACTPDB",list);
	}

	public List getItems(Entity entity) throws SLMMidTierException {
		return getChildren(entity);
	}

	public String[] getAssociations() {
		// A new array is built on each call, so a caller that changes it affects only its own
		// copy.
		final String[] ASSOCIATIONS = new String[] {"CONTRACTPDB","CONTRACTPDBFOLDER"};

		return ASSOCIATIONS;
	}

	public int getMinimumCardinality(String associationName) {
		if("CONTRACTPDB".equals(associationName)) {
			return 0;
		}

		if("CONTRACTPDBFOLDER".equals(associationName)) {
			return 0;
		}

		// Names other than the two associations get -1 from both cardinality methods.
		return -1;
	}

	public int getMaximumCardinality(String associationName) {
		if("CONTRACTPDB".equals(associationName)) {
			return 1000;
		}

		if("CONTRACTPDBFOLDER".equals(associationName)) {
			return 1000;
		}

		return -1;
	}

	public List getAssociation(Entity entity, String association) throws SLMMidTierException {
		if("CONTRACTPDB".equals(association)) {
			List proxyWrappers = ((ContractPDBFolder) getProxyWrapper(entity)).getContractPDBs();

			// get(0) needs a non-empty list; a null first element stands for no PDBs and gives an
			// empty ArrayList, otherwise the whole list is converted.
			if (null != proxyWrappers.get(0)) {
				return toEntityList("CONTRACTPDB", proxyWrappers);
			}
			else {
				return new ArrayList();
			}
		}

		if("CONTRACTPDBFOLDER".equals(association)) {
			List proxyWrappers = ((ContractPDBFolder) getProxyWrapper(entity)).getContractPDBFolders();

			if (null != proxyWrappers.get(0)) {
				return toEntityList("CONTRACTPDBFOLDER", proxyWrappers);
			}
			else {
				return new ArrayList();
			}
		}

		// CHILDREN is accepted though getAssociations does not list it; getChildren asks only for
		// the two concrete associations, so this does not recurse.
		if ("CHILDREN".equals(association)) {
			return getChildren(entity);
		}

		// Any other name gives null, not an empty list.
		return null;
	}

	public void setAssociation(Entity contractPDBFolderEntity, String association, List entityList) throws SLMMidTierException {
		// The folder's wrapper is fetched before the name is checked, even for an association that
		// matches neither branch and so changes nothing.
		ContractPDBFolder contractPDBFolder = (ContractPDBFolder) getProxyWrapper(contractPDBFolderEntity);

		if("CONTRACTPDB".equals(association)) {
			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				// Members are dispatched on TYPE: PDBs and folders are both added here, and
				// entities of any other type are skipped without error.
				if ("CONTRACTPDB".equals((String) entity.getAttribute("TYPE"))) {
					contractPDBFolder.addContractPDB((ContractPDB) getProxyWrapper(entity));
				}
				else if ("CONTRACTPDBFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					contractPDBFolder.addContractPDBFolder((ContractPDBFolder) getProxyWrapper(entity));
				}
			}
			return;
		}

		if("CONTRACTPDBFOLDER".equals(association)) {
			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				// This branch adds folders only; PDB entities in the list are ignored.
				if ("CONTRACTPDBFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					contractPDBFolder.addContractPDBFolder((ContractPDBFolder) getProxyWrapper(entity));
				}
			}
			return;
		}
	}

	public void removeAssociation(Entity contractPDBFolderEntity, String association, List entityList) throws SLMMidTierException {
		ContractPDBFolder contractPDBFolder = (ContractPDBFolder) getProxyWrapper(contractPDBFolderEntity);

		if("CONTRACTPDB".equals(association)) {
			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				// Removal mirrors setAssociation: the CONTRACTPDB name removes both PDBs and
				// folders by TYPE, CONTRACTPDBFOLDER only folders.
				if ("CONTRACTPDB".equals((String) entity.getAttribute("TYPE"))) {
					contractPDBFolder.removeContractPDB((ContractPDB) getProxyWrapper(entity));
				}
				else if ("CONTRACTPDBFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					contractPDBFolder.removeContractPDBFolder((ContractPDBFolder) getProxyWrapper(entity));
				}
			}
			return;
		}

		if("CONTRACTPDBFOLDER".equals(association)) {
			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity) entityList.get(i);
				if ("CONTRACTPDBFOLDER".equals((String) entity.getAttribute("TYPE"))) {
					contractPDBFolder.removeContractPDBFolder((ContractPDBFolder) getProxyWrapper(entity));
				}
			}
			return;
		}
	}
}
