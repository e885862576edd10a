/*
 * Handles one named extension across physical tables: the constructor fixes the name, and the hook
 * overrides limit the inherited search to PhysicalTable objects with an Extension whose Name
 * equals it. getExtensionForAllTables reads the inherited view and keys the matching extension by
 * upper-cased table name. updateExtensionsForTables loads metadata objects for the given tables,
 * builds an identity for the logged-in user and calls updateExtensions once per table, collecting
 * the table names that were not updated. Both public methods reject a null extension name before
 * doing any work.
 */
package com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.extensions;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.MetadataUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class manages a named extension on physical tables
 */
public class TableExtensionsManager extends MetadataExtensionsManager {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(TableExtensionsManager.class);

	/**
	 * Set only by the constructor; null makes both public methods throw IllegalArgumentException.
	 */
	private String extension = null;

	@Override
	protected List<String> getParentObjectResultAttributes() {
		// Null means the parent element in the template carries no attributes.
		return null;
	}

	@Override
	protected Map<String, String> getParentObjectSearchAttributes() {
		// Null means no parent attribute conditions are added to the query.
		return null;
	}

	@Override
	protected Map<String, String> getExtensionSearchAttributes() {
		// Yields the single condition @Name='name' in the search, where name is the configured
		// extension.
		Map<String, String> extensionAttr = new HashMap<String, String>();
		extensionAttr.put("Name", extension);
		return extensionAttr;
	}

	@Override
	protected String getParentObjectType() {
		return "PhysicalTable";
	}

	public TableExtensionsManager(String extension) {
		this.extension = extension;
	}

	/**
	 * Gets all the Tables with the extension that was set as instance variable
	 * 
	 * @param repositoryName
	 * @param securityDTO
	 * @return
	 * @throws HCMCoreException
	 */
	public Map<String, ExtensionDTO> getExtensionForAllTables(
			String repositoryName, SecurityDTO securityDTO)
			throws HCMCoreException {
		if (extension == null) {
			throw new IllegalArgumentException(
					"Operation Not supported. Extension Name is required while using TableExtensionsManager");
		}
		Map<BrowseMetadataInterface, List<ExtensionDTO>> allExtensionsMap = getExtensionsView(
				securityDTO, repositoryName);
		Map<String, ExtensionDTO> outputMap = new HashMap<String, ExtensionDTO>();
		Set<BrowseMetadataInterface> tablesWithExtensions = allExtensionsMap
				.keySet();
		// Per table only the first extension whose name equals the configured one, ignoring case,
		// is kept; tables without such an entry are left out of the result.
		for (BrowseMetadataInterface tableObj : tablesWithExtensions) {
			String tableName = tableObj.getName();
			List<ExtensionDTO> allExtensions = allExtensionsMap.get(tableObj);
			for (ExtensionDTO extensionObj : allExtensions) {
				if (extension.equalsIgnoreCase(extensionObj.getName())) {
					// Upper-cased keys mean two tables whose names differ only in case share one
					// key, and the one visited later overwrites the other.
					outputMap.put(tableName.toUpperCase(), extensionObj);
					break;
				}
			}
		}
		return outputMap;
	}

	/**
	 * Updates the extensions on the tables set with ExtensionDTO for each table
	 * 
	 * @param repositoryName
	 * @param securityDTO
	 * @param inputTablesExtensionMap
	 * @return
	 * @throws HCMCoreException
	 */
	public List<String> updateExtensionsForTables(String repositoryName,
			SecurityDTO securityDTO,
			Map<String, ExtensionDTO> inputTablesExtensionMap)
			throws HCMCoreException {
		if (extension == null) {
			throw new IllegalArgumentException(
					"Operation Not supported. Extension Name is required while using TableExtensionsManager");
		}
		Map<String, MetadataInterface> allMiObjectsMap = new HashMap<String, MetadataInterface>();
		List<String> unsuccessfulTables = new ArrayList<String>();
		if (inputTablesExtensionMap != null) {
			// Metadata objects for all requested tables are fetched in one search and keyed by
			// upper-case name.
			allMiObjectsMap.putAll(getMIObjectsForTables(
					inputTablesExtensionMap.keySet(), securityDTO,
					repositoryName));
			IdentityDTO identityDTO = new IdentityDTO();
			// The logged in user performs the update
			SessionContextInterface sci = securityDTO.getSci(); 
			try {
			identityDTO.setName(sci.getUserContext().getName());
			}
			catch (RemoteException e) {
				throw new HCMCoreException("Error getting logged in user's name", e);
			}
			// The identity is marked as a person, not a group or role, for the write-access check
			// inside updateExtensions.
			identityDTO.setPerson(true);
			identityDTO.setGroup(false);
			identityDTO.setRole(false);
			for (String table : inputTablesExtensionMap.keySet()) {
				ExtensionDTO extensionDTO = inputTablesExtensionMap.get(table);
				// Each table is updated with a one-element list holding its own DTO.
				List<ExtensionDTO> extensionList = new ArrayList<ExtensionDTO>();
				extensionList.add(extensionDTO);
				// Metadata objects are keyed by upper case table name
				boolean isUpdateSuccessful = updateExtensions(
						allMiObjectsMap.get(table == null ? null : table.toUpperCase()), extensionList,securityDTO,identityDTO
		);
				// A table with no matching metadata object passes null, which updateExtensions
				// answers with false, so it is listed here just like a table the user may not
				// write; a thrown HCMCoreException ends the loop and later tables are not tried.
				if (!isUpdateSuccessful){
					unsuccessfulTables.add(table);
				}
			}
		}
		return unsuccessfulTables;
	}

	private Map<String, MetadataInterface> getMIObjectsForTables(
			Set<String> tablesCollection, SecurityDTO securityDTO,
			String repositoryName) throws HCMCoreException {
		Map<String, MetadataInterface> tablesMap = new HashMap<String, MetadataInterface>();
		try {
			RepositoryInterface ri = securityDTO.getSci().getUserContext()
					.getRepository(repositoryName);
			List miObjectsForRemainingTables = ri.search(MetadataUtil
					.getFilterForTables(tablesCollection, null));
			// A null search result leaves the map empty, so every requested table later gets a
			// null object.
			if (miObjectsForRemainingTables != null) {
				Iterator inputTablesMiIterator = miObjectsForRemainingTables
						.iterator();
				MetadataInterface mi;
				while (inputTablesMiIterator.hasNext()) {
					mi = (MetadataInterface) inputTablesMiIterator.next();
					// Upper-casing here matches the lookup key used in updateExtensionsForTables.
					tablesMap.put(mi.getName().toUpperCase(), mi);
				}
			}
			return tablesMap;
		} catch (RemoteException e) {
			logger.error(e);
			throw new HCMCoreException(
					"Error getting MetadataInterface objects for tables while updating extensions",
					e);
		} catch (ServiceException e) {
			logger.error(e);
			throw new HCMCoreException(
					"Error getting MetadataInterface objects for tables while updating extensions",
					e);
		}
	}
}
