/*
 * Reads and changes the name/value extensions on repository metadata objects, while subclasses
 * choose which objects by supplying a parent type and optional attribute conditions through the
 * abstract hooks. getExtensionsView turns those hooks into an XMLSELECT query and an OMR template
 * through getExtensionFilter, getTemplateString and the two condition builders, runs a browse
 * search, and maps each returned parent to a list of ExtensionDTOs. updateExtensions first checks
 * write access, then sets values on extensions that already exist by name, adds the rest through
 * addExtensions and calls update on the parent once. removeExtensions removes by name and then
 * calls update. The only shared state is a static logger.
 */
package com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.extensions;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.ExtensionInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.access.AccessControl;
import com.ralnoro.solutions.hcm.core.security.access.DefaultAccessControl;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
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
 * this class manages the extension for all metadata objects
 */
abstract class MetadataExtensionsManager {

	/**
	 * Every failure path in this class logs the exception here before wrapping it in an
	 * HCMCoreException.
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(MetadataExtensionsManager.class);

	/**
	 * Name of the parent object to search for
	 * 
	 * @return
	 */
	protected abstract String getParentObjectType();

	/**
	 * Set of search attributes for parent object
	 * 
	 * @return
	 */
	protected abstract Map<String, String> getParentObjectSearchAttributes();

	/**
	 * Set of attributes to return for parent Object
	 * 
	 * @return
	 */
	protected abstract List<String> getParentObjectResultAttributes();

	/**
	 * Returns null if no search needs to be made on Extensions
	 * 
	 * @return
	 */
	protected abstract Map<String, String> getExtensionSearchAttributes();

	/**
	 * Gets the View for Extensions in form of a Map
	 * 
	 * @param securityDTO
	 * @param repositoryName
	 * @return
	 * @throws HCMCoreException
	 */
	protected final Map<BrowseMetadataInterface, List<ExtensionDTO>> getExtensionsView(
			SecurityDTO securityDTO, String repositoryName)
			throws HCMCoreException {
		// Keyed by the browse objects themselves, so entries are told apart by those objects'
		// equals and hashCode.
		Map<BrowseMetadataInterface, List<ExtensionDTO>> extensionMap = new HashMap<BrowseMetadataInterface, List<ExtensionDTO>>();
		try {
			RepositoryInterface ri = securityDTO.getSci().getUserContext()
					.getRepository(repositoryName);
			// The search uses the query and template built from the subclass hooks; a null result
			// leaves the map empty rather than failing.
			List parentObjects = ri.browseSearch(getExtensionFilter());
			if (parentObjects != null) {
				Iterator parentsIterator = parentObjects.iterator();
				BrowseMetadataInterface parentObject;
				while (parentsIterator.hasNext()) {
					parentObject = (BrowseMetadataInterface) parentsIterator
							.next();
					List<ExtensionDTO> extensionDtoList = new ArrayList<ExtensionDTO>();
					// The list is put in the map before it is filled, so a parent whose Extensions
					// attribute is null still appears, with an empty list.
					extensionMap.put(parentObject, extensionDtoList);
					List extensions = (List) parentObject
							.get("Extensions");
					if (extensions != null) {
						// Has extensions
						Iterator allExtensionsIterator = extensions.iterator();
						BrowseMetadataInterface extension;
						while (allExtensionsIterator.hasNext()) {
							extension = (BrowseMetadataInterface) allExtensionsIterator
									.next();
							ExtensionDTO extensionDTO = new ExtensionDTO();
							extensionDTO.setName(extension.getName());
							// The name comes from getName, while the value is read from the raw
							// attribute data and cast to String, matching the Name and Value
							// attributes the template requests on each Extension.
							extensionDTO.setValue((String) extension.getRawData().get("Value"));
							extensionDtoList.add(extensionDTO);
						}
					}
				}
			}
			return extensionMap;
		} catch (RemoteException e) {
			// Remote and service failures are handled alike, so callers only see HCMCoreException
			// with one message.
			logger.error(e);
			throw new HCMCoreException("Error searching extensions", e);
		} catch (ServiceException e) {
			logger.error(e);
			throw new HCMCoreException("Error searching extensions", e);
		}
	}

	/**
	 * Get the BrowseSearchInterface filter on Extensions
	 * 
	 * @return
	 */
	private FilterInterface getExtensionFilter() {
		BaseAssociationFilter extensionFilter = new BaseAssociationFilter();
		// Builds a query of the form TYPE[parentConds][Extensions/Extension[extConds]]; for
		// example, type PhysicalTable, no parent conditions and extension conditions @Name='X'
		// give <XMLSELECT search="PhysicalTable[Extensions/Extension[@Name='X']]"/>.
		StringBuilder searchStringBuilder = new StringBuilder();
		searchStringBuilder
				.append("<XMLSELECT search=\"");
		String parentObjectType = getParentObjectType();
		// A null type becomes the wildcard, and that same value is also used as the element name
		// in the template.
		if (parentObjectType == null)
			parentObjectType = "*";
		searchStringBuilder.append(parentObjectType);
		String attrSearchString = getParentAttrSearchString();
		// An empty condition string adds no brackets, so an absent map and an empty map produce
		// the same query.
		if (attrSearchString != null && attrSearchString.length() > 0) {
			searchStringBuilder.append('[');
			searchStringBuilder.append(attrSearchString);
			searchStringBuilder.append(']');
		}
		// This Extensions/Extension predicate is appended on every call, unlike the two optional
		// condition groups.
		searchStringBuilder.append('[');
		searchStringBuilder.append("Extensions");
		searchStringBuilder.append('/');
		searchStringBuilder.append("Extension");
		String extensionAttrSearch = getExtensionAttrSearchString();
		if (extensionAttrSearch != null && extensionAttrSearch.length() > 0) {
			searchStringBuilder.append('[');
			searchStringBuilder.append(extensionAttrSearch);
			searchStringBuilder.append(']');
		}
		searchStringBuilder.append(']');
		searchStringBuilder
				.append("\"/>");
		extensionFilter.setXMLSelect(searchStringBuilder.toString());
		extensionFilter
				.setOMRTemplate(getTemplateString(parentObjectType).toString());
		return extensionFilter;
	}

	/**
	 * Builds the template listing the attributes the browse search should return; type
	 * PhysicalTable with result attributes [Name] gives <Templates><PhysicalTable
	 * Name=""><Extensions/></PhysicalTable><Extension Id="" Name="" Value="" /></Templates>.
	 */
	private String getTemplateString(String parentObjectType) {
		StringBuilder templateBuilder = new StringBuilder();
		templateBuilder.append("<Templates>");
		templateBuilder.append('<');
		templateBuilder.append(parentObjectType);
		List<String> parentAttributes = getParentObjectResultAttributes();
		// A null list writes the parent element with no attributes; only the Extensions child is
		// requested.
		if (parentAttributes != null) {
			for (String attr : parentAttributes) {
				templateBuilder.append(' ');
				templateBuilder.append(attr);
				templateBuilder.append("=\"\"");
			}
		}
		templateBuilder.append('>');
		templateBuilder.append('<');
		templateBuilder.append("Extensions");
		templateBuilder.append("/>");
		templateBuilder.append('<');
		templateBuilder.append('/');
		templateBuilder.append(parentObjectType);
		templateBuilder.append('>');
		templateBuilder.append('<');
		templateBuilder.append("Extension");
		templateBuilder.append(' ');
		templateBuilder.append("Id");
		templateBuilder.append("=\"\"");
		templateBuilder.append(' ');
		templateBuilder.append("Name");
		templateBuilder.append("=\"\"");
		templateBuilder.append(' ');
		templateBuilder.append("Value");
		templateBuilder.append("=\"\"");
		templateBuilder
				.append(" />");
		templateBuilder.append("</Templates>");
		return templateBuilder.toString();
	}

	/**
	 * Builds the list of Parent Object attribute conditions to search for.
	 * Applies only when search criteria is on Parent Element e.g. Physical
	 * Table
	 * 
	 * @return
	 */
	protected String getParentAttrSearchString() {
		// Conditions appear in the key iteration order of the map the hook returns.
		Map<String, String> parentObjectAttributesMap = getParentObjectSearchAttributes();
		StringBuilder builder = new StringBuilder();
		if (parentObjectAttributesMap != null) {
			Set<String> parentObjectAttributesSet = parentObjectAttributesMap
					.keySet();
			String attrValue;
			for (String searchAttribute : parentObjectAttributesSet) {
				attrValue = parentObjectAttributesMap.get(searchAttribute);
				// Conditions are joined with ' and ', so a map with two
				// entries yields @A='1' and @B='2'. Values are inserted as given, and a null value
				// prints as null.
				if (builder.length() > 0)
					builder.append(" and ");
				builder.append('@');
				builder.append(searchAttribute);
				builder.append('=');
				builder.append('\'');
				builder.append(attrValue);
				builder.append('\'');
			}
		}
		// Returns an empty string, never null, when the hook returns null or an empty map, which
		// getExtensionFilter treats as no condition.
		return builder.toString();
	}

	/**
	 * Builds the list of Extension attribute conditions to search for.
	 * 
	 * @return
	 */
	protected String getExtensionAttrSearchString() {
		// Same format as the parent conditions: a hook returning {Name=X} yields @Name='X', and
		// more entries are joined with ' and '.
		Map<String, String> attributesMap = getExtensionSearchAttributes();
		StringBuilder builder = new StringBuilder();
		if (attributesMap != null) {
			Set<String> attributesSet = attributesMap.keySet();
			String attrValue;
			for (String searchAttribute : attributesSet) {
				attrValue = attributesMap.get(searchAttribute);
				if (builder.length() > 0)
					builder.append(" and ");
				builder.append('@');
				builder.append(searchAttribute);
				builder.append('=');
				builder.append('\'');
				builder.append(attrValue);
				builder.append('\'');
			}
		}
		return builder.toString();
	}

	/**
	 * Adds extensions to parent Object e.g. MetadataInterface Object Type
	 * 
	 * @param parentObject
	 * @param miObjectName
	 * @param extensionDTOList
	 * @throws HCMCoreException
	 */
	private final void addExtensions(MetadataInterface parentObject,
			String miObjectName, List<ExtensionDTO> extensionDTOList)
			throws HCMCoreException {
		// Set before each addExtension call so the error message names the extension that failed.
		String extensionName = null;
		try {

			// Expects a non-null list of non-null entries, which updateExtensions ensures. Each
			// extension is added with an empty third argument, and nothing calls update here; the
			// caller does that afterwards.
			for (ExtensionDTO extensionDTO : extensionDTOList) {
				extensionName = extensionDTO.getName();
				parentObject.addExtension(extensionName,
						extensionDTO.getValue(), "");
			}
		} catch (ServiceException e) {
			logger.error(e);
			StringBuffer buffer = new StringBuffer(
					"Error adding extension '");
			buffer.append(extensionName);
			buffer.append("' to '");
			buffer.append(miObjectName);
			buffer.append('\'');
			throw new HCMCoreException(buffer.toString(), e);
		} catch (RemoteException e) {
			logger.error(e);
			StringBuffer buffer = new StringBuffer(
					"Error adding extension '");
			buffer.append(extensionName);
			buffer.append("' to '");
			buffer.append(miObjectName);
			buffer.append('\'');
			throw new HCMCoreException(buffer.toString(), e);
		}
	}

	/**
	 * Removes extensions on parent Object e.g. MetadataInterface Object Type
	 * 
	 * @param parentObject
	 * @param extensionDTOList
	 */
	protected final void removeExtensions(MetadataInterface parentObject,
			List<ExtensionDTO> extensionDTOList) throws HCMCoreException {
		// A null object or a null list makes this a no-op without error; null entries inside the
		// list are skipped.
		if (parentObject != null && extensionDTOList != null) {
			String miObjectName = null;
			String extensionName = null;
			try {

				miObjectName = parentObject.getName();

				for (ExtensionDTO extensionDTO : extensionDTOList) {
					if (extensionDTO != null) {
						extensionName = extensionDTO.getName();
						parentObject.removeExtension(extensionName);
					}
				}
				// update is called once, after all removals, not once per extension.
				parentObject.update();

			} catch (RemoteException e) {
				logger.error(e);
				StringBuffer buffer = new StringBuffer(
						"Error removing extension '");
				buffer.append(extensionName);
				buffer.append("' from '");
				buffer.append(miObjectName);
				buffer.append('\'');
				throw new HCMCoreException(buffer.toString(), e);
			} catch (ServiceException e) {
				logger.error(e);
				StringBuffer buffer = new StringBuffer(
						"Error removing extension '");
				buffer.append(extensionName);
				buffer.append("' from '");
				buffer.append(miObjectName);
				buffer.append('\'');
				throw new HCMCoreException(buffer.toString(), e);
			}
		}
	}

	/**
	 * Updates extensions on parent Object e.g. MetadataInterface Object Type
	 * 
	 * @param parentObject
	 * @param extensionDTOList
	 */
	protected final boolean updateExtensions(MetadataInterface parentObject,
			List<ExtensionDTO> extensionDTOList, SecurityDTO securityDto, IdentityDTO loggedInUser)
			throws HCMCoreException {
		// Returns true only when access is granted and update completes; returns false for a null
		// object or list, or when the object is not writable; service errors are thrown instead.
		boolean success = true;
		boolean failure = false;
		String miObjectName = null;
		String extensionName = null;
		String extensionValue = null;
		
		if (parentObject != null && extensionDTOList != null) {
			try {
				AccessControl control = new DefaultAccessControl();
				// Only update objects the user may write
				if (!control.isObjectWritable(loggedInUser, parentObject, securityDto.getSci()))
					return failure;
				
				miObjectName = parentObject.getName();
				Map<String, ExtensionInterface> extensionMap = new HashMap<String, ExtensionInterface>();
				// Existing extensions are indexed by name; if two share a name, the later one in
				// the list holds the map slot and is the one whose value is set.
				List<ExtensionInterface> allExtensionObjects = parentObject.getExtensions();
				for (ExtensionInterface extensionObject : allExtensionObjects) {
					extensionMap.put(extensionObject.getName(),
							extensionObject);
				}
				List<ExtensionDTO> addExtensionList = new ArrayList<ExtensionDTO>();

				for (ExtensionDTO extensionDTO : extensionDTOList) {
					if (extensionDTO != null) {
						extensionName = extensionDTO.getName();
						extensionValue = extensionDTO.getValue();
						// Matching is by exact name. For example, existing {A} and input [A=1,
						// B=2] set A's value to 1 in place and queue B to be added.
						if (extensionMap.get(extensionName) == null) {
							addExtensionList.add(extensionDTO);
						} else {
							ExtensionInterface extensionObject = extensionMap
									.get(extensionName);
							extensionObject
									.setValue(extensionValue);
						}
					}
				}

				if (addExtensionList.size() > 0) {
					// Additions run after the in-place value changes and before the single update
					// call, so update follows both kinds of change.
					addExtensions(parentObject, miObjectName, addExtensionList);
				}
				parentObject.update();
				return success;
			} catch (RemoteException e) {
				// The message carries the last name and value read in the loop, so failures in
				// addExtensions or update report that last entry.
				logger.error(e);
				StringBuffer buffer = new StringBuffer(
						"Error updating extension '");
				buffer.append(extensionName);
				buffer.append("' for '");
				buffer.append(miObjectName);
				buffer.append("' with value '");
				buffer.append(extensionValue);
				buffer.append('\'');
				throw new HCMCoreException(buffer.toString(), e);
			} catch (ServiceException e) {
				logger.error(e);
				StringBuffer buffer = new StringBuffer(
						"Error updating extension '");
				buffer.append(extensionName);
				buffer.append("' for '");
				buffer.append(miObjectName);
				buffer.append("' with value '");
				buffer.append(extensionValue);
				buffer.append('\'');
				throw new HCMCoreException(buffer.toString(), e);
			}
		}
		return failure;
	}
}
