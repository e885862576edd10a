/*
 * Reads and changes access permissions on a single table column stored as repository metadata.
 * Each public method finds the column through getColumnMetaDataObject, which builds an XMLSELECT
 * search from the column, table and library names. The method then takes the first match and
 * passes it to an inherited AccessControl operation. updateAndPropagatePermissions instead finds
 * the column in every table of the library and updates the requested table directly. For each
 * other listed table, it reads the current permissions and saves only the differences through
 * propagatePermissions, getModifiedPermissions and getIdentitiesToRemove. Remote and service
 * failures are logged and rethrown as HCMCoreException.
 */
package com.ralnoro.solutions.hcm.core.security.access;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.ColumnInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.security.Permission;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionDTO;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides methods to capture the access control performed on table, columns.
 * This implementation provides methods to get, update permissions of columns.
 * 
 * 
 */
public class ColumnAccessControl extends AccessControl {

	
	private static final LoggerInterface logger = HcmCoreUtil.getLogger("ColumnAccessControl");
	
	/**
	 * Override method to get Column name specific permissions
	 * 
	 * @param column String nameof column
	 * @param table String name of table
	 * @param repos
	 * @param dto
	 * @return  {@link PermissionsViewTO}
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO getPermissionsView(String column, String table,
			String repos, SecurityDTO dto) throws HCMCoreException {
		logger.debug("getPermissionsView");
		
		PermissionsViewTO to = null;
		try {
			// A missing column, table or dto yields null rather than an exception; the same guard
			// opens each public method here.
			if(column == null || table == null || dto == null)
				return null;
			
			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			// Without a session context uci stays null, so the lookup helper returns null and the
			// check below reports "No such column exists".
			if(sci != null)
				uci = sci.getUserContext();
			List<MetadataInterface> miList = getColumnMetaDataObject(column, table, repos, uci);
			logger.debug("Obtained column MetadataInterface");
			
			
			if(miList == null || miList.size() == 0)
				throw new HCMCoreException("No such column exists");
				
			
			// When several columns match, for example the same column name in two tables, only the
			// first search result is used.
			MetadataInterface mi = miList.get(0);
			// The inherited getAllPermissionsView builds the view for the resolved column object.
			to = super.getAllPermissionsView(mi);
			
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		
		return to;
	}

	/**
	 * method to update permissions on column object
	 * @param column Column name
	 * @param table Table NAME
	 * @param repos Repository name
	 * @param dto {@link SecurityDTO}
	 * @param newpermissions permission map
	 * @param to {@link PermissionsViewTO}
	 * @return {@link PermissionsViewTO}
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO updatePermissions(String column,
			String table, String repos, SecurityDTO dto,
			Map newpermissions, PermissionsViewTO to) throws HCMCoreException {
		
		logger.debug("upfatePermissions");
		
		PermissionsViewTO newto = null;
		try {
			
			if(column == null || table == null || dto == null)
				return null;
					
			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if(sci != null)
				uci = sci.getUserContext();
			List<MetadataInterface> miList = getColumnMetaDataObject(column, table, repos, uci);
			logger.debug("Obtained column MetadataInterface");
			

			if(miList == null || miList.size() == 0)
				throw new HCMCoreException("No such column exists");
				
			
			MetadataInterface mi = miList.get(0);
			// The caller's view and map of new permissions are passed through unchanged; the
			// inherited update applies them to the first matching column with the session context.
			newto = super.update(mi, to, newpermissions, sci, dto);
			
		
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		return newto;
	}
	
	/**
	 * Method to obtain the permission view for provided identities
	 * 
	 * @param column String Name of column
	 * @param table String Name of table
	 * @param repos Repository name
	 * @param identities {@link List}
	 * @param dto {@link SecurityDTO}
	 * @return {@link PermissionsViewTO}
	 * @throws HCMCoreException {@link HCMCoreException}
	 */
	public PermissionsViewTO getPermissionForIdentity(String column,
			String table, String repos, List identities, SecurityDTO dto) throws HCMCoreException {
		logger.debug("getPermissionsView");
		
		PermissionsViewTO to = null;
		try {
			if(column == null || table == null || dto == null)
				return null;
			
			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if(sci != null)
				uci = sci.getUserContext();
			List<MetadataInterface> miList = getColumnMetaDataObject(column, table, repos, uci);
			logger.debug("Obtained column MetadataInterface");
			if(miList == null || miList.size() == 0)
				throw new HCMCoreException("No such column exists");
				

			MetadataInterface mi = miList.get(0);
			// The identities list and session context are passed to the inherited lookup as given,
			// including a null sci.
			to = super.getPermissionForIdentity(mi, identities, sci);
			
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		
		return to;
	}
	
	/**
	 * Removes identity
	 * @param column String column name
	 * @param table String table name
	 * @param repos Repository name
	 * @param dto {@link SecurityDTO}
	 * @param identity {@link IdentityDTO}
	 * @return {@link PermissionsViewTO}
	 * @throws HCMCoreException {@link HCMCoreException}
	 */
	public PermissionsViewTO removeIdentity(String column,
			String table, String repos, SecurityDTO dto, IdentityDTO identity) throws HCMCoreException {
			logger.debug("RemoveIdentity");
		
		PermissionsViewTO newto = null;
		try {
			
			if(column == null || table == null || dto == null)
				return null;
					
			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if(sci != null)
				uci = sci.getUserContext();
			List<MetadataInterface> miList = getColumnMetaDataObject(column, table, repos, uci);
			logger.debug("Obtained column MetadataInterface");
			if(miList == null || miList.size() == 0)
				throw new HCMCoreException("No such column exists");
				
			
			MetadataInterface mi = miList.get(0);
			// Removal of the identity's permissions on the resolved column is left to the
			// inherited removeIdentity.
			newto = super.removeIdentity(mi, identity, sci, dto);
			
		
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		return newto;
	}

	/**
	 * Method to obtain SAS Column Objects
	 * @param column String Column NAme
	 * @param table String Table Name
	 * @param repos Repository name
	 * @param uci User Context Interface
	 * @return {@link List} of {@link MetadataInterface}
	 * @throws HCMCoreException HCMCoreException
	 */
	private List<MetadataInterface> getColumnMetaDataObject(String column, String table, String repos, UserContextInterface uci) 
	throws HCMCoreException {
		List<MetadataInterface> miList = null;
		try {
			
			// Returns null, not an empty list, when column, table or user context is missing; the
			// callers turn that into "No such column exists".
			if(column == null || table == null || uci == null)
				return null;
			
			// A null repository name falls back to the configured HCMRepos property.
			if(repos == null)
				repos = ConfigurationUtility.getPropertyValue("HCMRepos");		

		    // The template asks the repository to fill Id, ColumnName, Name and Desc on each
		    // Column found.
		    String template="<Templates><Column "+
					   "Id=\"\" " +
					   "ColumnName=\"\" " +
					   "Name=\"\"  " +
					   "Desc=\"\">" +
					    "</Column>"+
					  "</Templates>";
		
			// Splits at the first dot: "HR.EMP" gives library "HR" and table "EMP", and "A.B.C"
			// gives library "A" and table "B.C".
			int p=table.indexOf(".");
			String libname="";
			if (p>=0)
			{
				libname=table.substring(0,p);
				table = table.substring(p+1);
			}
			// A table name without a library prefix, including the empty name passed by
			// updateAndPropagatePermissions, is searched in the configured HCMLibName library.
			if("".equals(libname))
				libname = ConfigurationUtility.getPropertyValue("HCMLibName");

			
			
			BaseAssociationFilter filter = new BaseAssociationFilter();
			filter.setType("Column");

			String mysqlLibString = "";
			String mysqlTableString="";
			{
				if (!"".equals(libname)) {
				  String libLiteral = toSearchLiteral(libname);
				  // The library condition accepts a match on either its Name or its Libref
				  // attribute.
				  mysqlLibString="/TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Name="+libLiteral+" or @Libref="+libLiteral+"]";
				}
			
			 	// An empty table name drops the table-name condition, so the search returns the
			 	// column from every physical table in the library.
			 	if(table == null || table.trim().equalsIgnoreCase("")){
					
				  mysqlTableString="[Table/PhysicalTable"+mysqlLibString+"]";
				}
				else
				{
	
				  mysqlTableString="[Table/PhysicalTable[@Name="+toSearchLiteral(table)+"]"+mysqlLibString+"]";
				}	
				
 			}			
			String columnLiteral = toSearchLiteral(column);
			// The column may match on any of three attributes; for column SAL in HR.EMP the search
			// reads Column[@ColumnName='SAL' or @Name='SAL' or @SASColumnName='SAL'] followed by
			// the PhysicalTable condition on 'EMP' with its library path on 'HR'.
			String mysqlFilterString="<XMLSELECT search=\"Column[@ColumnName="+columnLiteral+" or @Name="+columnLiteral+" or @SASColumnName="+columnLiteral+"]"+mysqlTableString+"\"/>";
			logger.debug(mysqlFilterString);

			filter.setXMLSelect(mysqlFilterString);
			filter.setOMRTemplate(template);

			// A repository name that yields no interface is reported as an HCMCoreException rather
			// than as a null result.
			RepositoryInterface ri = uci.getRepository(repos);
			if(ri == null)
				throw new HCMCoreException("Null repository interface obtained");
			
			miList = ri.search(filter);
			for(MetadataInterface mi :  miList) {
				// Each match is refreshed so its attributes and associations are loaded before
				// callers read them.
				mi.refresh();
			}
			// An empty result is reported as a NO_READ_ACCESS denial naming the column, so callers
			// see a permission error rather than a missing column.
			if(miList == null || miList.size() == 0) {
				throw new PermissionDeniedException(PermissionDeniedException.PermissionExcpetionType.NO_READ_ACCESS, "COLUMN : " + column);
			}
		} catch(PermissionDeniedException e) {
			if (logger.isDebugEnabled())
				logger.debug(e.getMessage(), e);
			throw e;
		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new HCMCoreException(e.getMessage(), e);
		}
		return miList;
	}

	/***
	 * Updates the column permissions on the given table and propagates the
	 * changes to the same column in the other listed tables.
	 * 
	 * @param column
	 * @param table
	 * @param repos
	 * @param dto
	 * @param newpermissions
	 * @param to
	 * @param hcmTablesToPropagate
	 * @return
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO updateAndPropagatePermissions(String column, String table,
			String repos, SecurityDTO dto, Map newpermissions, PermissionsViewTO to, List<String> hcmTablesToPropagate) throws HCMCoreException {

		PermissionsViewTO updatePermissionsViewTO = null;
		logger.debug("propagateModifiedPermissions");
		
		try {

			if (column == null || table == null || dto == null) {
				return null;
			}

			// Trimmed so surrounding spaces do not break the table-name comparisons further down.
			table = table.trim();
			// A "LIB.TABLE" name is compared by its table part, as the map below is keyed by table name.
			int dot = table.indexOf(".");
			if (dot >= 0) {
				table = table.substring(dot + 1).trim();
			}
			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if (sci != null) {
				uci = sci.getUserContext();
			}
			// The empty table name makes the helper return this column from every table in the
			// configured library, one entry per table that has it.
			List<MetadataInterface> miList = getColumnMetaDataObject(column, "", repos, uci);
			logger.debug("Obtained column MetadataInterface list");
			if (miList == null || miList.size() == 0) {
				throw new HCMCoreException("No such column exists");
			}

			logger.debug("Column MetadataInterface list size is : " + miList.size());

		    // Rewrites the caller's list in place to trimmed lower-case names, so the caller sees
		    // the changed list afterwards.
		    for(String hcmTable : hcmTablesToPropagate){
		    	int i = hcmTablesToPropagate.indexOf(hcmTable);
		    	hcmTablesToPropagate.set(i, hcmTable.trim().toLowerCase());
		    }
			
		    // Keyed by lower-case table name; if two found columns belong to tables with the same
		    // name, the later one replaces the earlier.
		    Map<String,MetadataInterface> miObjectsMap = new HashMap<String, MetadataInterface>();

			for(MetadataInterface columnMetadataInterface : miList) {
			    ColumnInterface columnInterface = (ColumnInterface)columnMetadataInterface;
			    String tableName = columnInterface.getTable().getName();
			    miObjectsMap.put(tableName.trim().toLowerCase(), columnMetadataInterface);
			}
			
			List<PermissionDeniedException> exceptionList = new ArrayList<PermissionDeniedException>();
			boolean requestedTableUpdated = false;
			
			// Listed tables without this column are skipped. The requested table gets the caller's
			// view and new permissions, and each other table is updated by difference against its
			// own current permissions.
			for(String tableName : hcmTablesToPropagate) {
				
				String tableNameToCompare = tableName.trim().toLowerCase();
				MetadataInterface mi = miObjectsMap.get(tableNameToCompare);
				if(mi == null) {
					continue;
				}
				
				// tableNameToCompare is already lower case, and equalsIgnoreCase makes the match
				// case-insensitive, so "emp" matches a requested "EMP".
				if(tableNameToCompare.equalsIgnoreCase(table.toLowerCase())) {
					
					updatePermissionsViewTO = super.update(mi, to, newpermissions, sci, dto);
					requestedTableUpdated = true;
				}
				else {
					try {
						// The current view is read through getPermissionsView with the bare table
						// name, so the lookup uses the configured library.
						PermissionsViewTO currentPermViewTo = getPermissionsView(column, tableName, repos, dto);
						propagatePermissions(mi, currentPermViewTo, newpermissions, dto);
					} catch (PermissionDeniedException e) {
						e.setObjectDeniedOn(tableName.toLowerCase() + "." + column.toLowerCase());
						exceptionList.add(e);
					}
				}
			}

			// The requested table is updated even when it is not in the list to propagate.
			if(!requestedTableUpdated) {
				// If the column is not found on the requested table, nothing is updated there and
				// the returned view stays null.
				MetadataInterface requestedMi = miObjectsMap.get(table.toLowerCase());
				if(requestedMi != null) {
					updatePermissionsViewTO = super.update(requestedMi, to, newpermissions, sci, dto);
				}
			}

			// All collected denials are thrown together as one MULTIPLE_PERMISSION_ERRORS
			// exception, and only after every table has been processed.
			if(exceptionList.size() > 0) {
				PermissionDeniedException exception = new PermissionDeniedException(PermissionDeniedException.PermissionExcpetionType.MULTIPLE_PERMISSION_ERRORS, "Error occured while propagating permissions");
				exception.addAllExceptions(exceptionList);
				throw exception;
			}
			
		
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		catch (ServiceException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		
		return updatePermissionsViewTO;
	}

	/**
	 * Saves to mi only the changes between currentPermissionsVO and newPermissionsMap, whose keys
	 * are IdentityDTO and whose values are Sets of PermissionDTO. These changes are changed grants
	 * for identities in the map and the removal of identities that hold direct permissions but are
	 * absent from the map. A null map or metadata object does nothing.
	 */
	private void propagatePermissions(MetadataInterface mi, PermissionsViewTO currentPermissionsVO, Map newPermissionsMap, SecurityDTO securityDTO) throws HCMCoreException {
		
		try {
			if (newPermissionsMap == null || mi == null) {
				return;
			}
			
			SessionContextInterface sci = securityDTO.getSci();
			if(sci == null) {
				throw new HCMCoreException("Null SessionContextInterface");
			}
			
			Map<IdentityInterface,List<Permission>>  changedPermissions = new HashMap<IdentityInterface,List<Permission>>();
			IdentityInterface loggedInUserIdentityInterface = null;
			List<IdentityInterface> removeIdentities = new ArrayList<IdentityInterface>();
			Iterator it = newPermissionsMap.keySet().iterator();
			// Keys that are null, cannot be resolved to an identity, or have no permission set are
			// skipped.
			while (it != null && it.hasNext()) {
				IdentityDTO idto = (IdentityDTO) it.next();
				if (idto == null) {
					continue;
				}
				logger.debug("updating for " + idto.toString());
				IdentityInterface ii = getIdentityInterface(idto, sci);

				if (ii == null) {
					continue;
				}
				
				// The logged-in user's identity, matched by name ignoring case, is kept and passed
				// to the save step.
				if(securityDTO.getUserName().equalsIgnoreCase(idto.getName())) {
					loggedInUserIdentityInterface = ii;
				}
				Set permissions = (Set) newPermissionsMap.get(idto);

				if (permissions == null) {
					continue;
				}
				
				getModifiedPermissions(changedPermissions, permissions, idto, currentPermissionsVO, ii, mi, securityDTO);
				
			}
			
			// Identities are removed only when they now hold direct permissions and are absent
			// from the new map.
			List<IdentityDTO> identityDTOsToRemove = getIdentitiesToRemove(currentPermissionsVO, newPermissionsMap.keySet(), securityDTO);
			for(IdentityDTO removeDTO : identityDTOsToRemove) {
				IdentityInterface ii = getIdentityInterface(removeDTO, sci);
				if(ii != null) {
					removeIdentities.add(ii);
				}
			}
			// validateAndSavePermissions is called only when there is at least one changed
			// permission or removal.
			if((changedPermissions.size() > 0) || (removeIdentities.size() > 0)) {
				validateAndSavePermissions(currentPermissionsVO, mi, changedPermissions, removeIdentities, securityDTO, loggedInUserIdentityInterface);
			}
	
		} catch (PermissionDeniedException e) {
			if (logger.isDebugEnabled())
				logger.debug(e.getMessage(), e);
			throw e;
		}
		catch (HCMCoreException ex) {
			logger.error(ex.getMessage(), ex);
			throw new HCMCoreException(ex.getMessage(), ex);
		}
	}

	/**
	 * Adds to changedPermissions, under ii, a GRANT or DENY Permission for each new permission
	 * whose action has no current entry or whose grant state differs from it. With a null current
	 * view nothing is added.
	 */
	private void getModifiedPermissions(Map<IdentityInterface,List<Permission>>  changedPermissions, Set permissions, IdentityDTO idto, PermissionsViewTO currentPermVO,
											IdentityInterface ii, MetadataInterface mi, SecurityDTO secDTO) throws HCMCoreException {
		
		if (currentPermVO != null) {
			
			SessionContextInterface sci = secDTO.getSci();
			
			Set<PermissionDTO> currentPermissionSet = currentPermVO.getPermissions(idto);

			// Falls back to inherited permissions when the identity has no direct ones, so a new
			// setting equal to an inherited one is not written again.
			if (currentPermissionSet == null) {
				currentPermissionSet = currentPermVO.getInheritedPermissions(idto);
			}
			Map<String,PermissionDTO> currentPermissionMap = new HashMap<String,PermissionDTO>();
			if(currentPermissionSet != null) {
				for(PermissionDTO permissionDTO : currentPermissionSet) {
					// Indexed by action; if two entries share an action, the later one wins.
					currentPermissionMap.put(permissionDTO.getAction(), permissionDTO);
				}
			}
			Iterator it = permissions.iterator();

			List newPermissionsToSet = new ArrayList();
			while (it != null && it.hasNext()) {
				PermissionDTO newPerm = (PermissionDTO) it.next();
				if (newPerm == null) {
					continue;
				}
				PermissionDTO existingPermDTO = currentPermissionMap.get(newPerm.getAction());
				
				// For example, a current granted Read with a new granted Read is skipped, while a
				// new denied Write with no current Write becomes Permission("DENY", "Write",
				// null).
				if(existingPermDTO != null && newPerm.isGranted() == existingPermDTO.isGranted()) {
					continue;
				}
				String type = newPerm.isGranted() ? "GRANT" : "DENY";

				Permission perm = new Permission(type, newPerm.getAction(), null);
				
				newPermissionsToSet.add(perm);
			}
			// An identity with no changed actions gets no entry in the map.
			if(newPermissionsToSet.size() > 0) {
				changedPermissions.put(ii, newPermissionsToSet);
			}
		}

	}

	/**
	 * Builds a quoted string literal for use in an XMLSELECT search attribute.
	 */
	private static String toSearchLiteral(String value) throws HCMCoreException {
		// Uses single quotes unless the value contains one, then double quotes, and rejects a
		// value holding both. For example, EMP gives 'EMP', and a'b gives &quot;a'b&quot; after
		// escaping.
		char quote = value.indexOf('\'') < 0 ? '\'' : '"';
		if (value.indexOf(quote) >= 0)
			throw new HCMCoreException("Invalid name: " + value);
		// Ampersands are escaped first, so the &lt;, &gt; and &quot; entities added afterwards are
		// not escaped a second time.
		String literal = quote + value + quote;
		// The quotes are XML-escaped, as the literal goes inside the XML search attribute, so the
		// double quote becomes &quot;.
		return literal.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Lists identities with direct permissions in the current view that are not in newIdentities,
	 * relying on IdentityDTO equality; the logged-in user, matched by name ignoring case, is never
	 * listed.
	 */
	@SuppressWarnings("rawtypes")
	private List<IdentityDTO> getIdentitiesToRemove(PermissionsViewTO currentPermVO, Set newIdentities, SecurityDTO securityDTO) {

		List<IdentityDTO> removeList = new ArrayList<IdentityDTO>();
		Set currentIdentities = currentPermVO.getDirectPermissions().keySet();
		Iterator iterator = currentIdentities.iterator();
		while(iterator.hasNext()) {
			IdentityDTO curIdto = (IdentityDTO) iterator.next();
			if(securityDTO.getUserName().equalsIgnoreCase(curIdto.getName())) {
				continue;
			}
			if(!newIdentities.contains(curIdto)) {
				removeList.add(curIdto);
			}
		}
		return removeList;
	}
	
}
