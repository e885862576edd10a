package com.ralnoro.solutions.hcm.core.security.access;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.util.SecurityUtil;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides methods to capture the access control performed on cubes.
 * This implementation provides methods to get, update permissions of cubes.
 * 
 * 
 */
public class CubeAccessControl extends AccessControl {

	
	/**
	 * Validation before update is on by default; the setter can turn it off for this instance.
	 */
	private boolean validateUpdate = true;
	
	public void setValidateUpdate(boolean performValidationBeforeUpdate) {
		this.validateUpdate = performValidationBeforeUpdate;
	}
	
	
	@Override
	protected boolean performValidationBeforeUpdate() {
		return validateUpdate;
	}
	
	private static final LoggerInterface logger = HcmCoreUtil.getLogger("CubeAccessControl");
	
	/**
	 * Override method to get Cube name specific permissions
	 * 
	 * @param name String Name of Cube
	 * @param repos Repository name
	 * @param dto {@link SecurityDTO}
	 * @return {@link PermissionsViewTO}
	 * @throws HCMCoreException {@link HCMCoreException}
	 */
	public PermissionsViewTO getPermissions(String name,  String repos, SecurityDTO dto) throws HCMCoreException {
		logger.debug("getPermissions");
		
		PermissionsViewTO to = null;
		try {
			if(name == null || dto == null)
				return null;
			
			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if(sci != null)
				uci = sci.getUserContext();
			MetadataInterface mi = getMetadataObject(name, repos, uci);
			logger.debug("Obtained cube MetadataInterface");
			to = super.getDirectPermissionsView(mi);
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		
		return to;
	}

	/**
	 * method to update permissions on Cube object
	 * @param name String Cube name
	 * @param repos String Repository name
	 * @param dto {@link SecurityDTO}
	 * @param to {@link PermissionsViewTO}
	 * @return {@link PermissionsViewTO}
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO updatePermissions(String name, String repos,
			SecurityDTO dto, PermissionsViewTO to) throws HCMCoreException {
		
		logger.debug("upfatePermissions");
		
		PermissionsViewTO newto = null;
		try {
			// Built before the null checks, so a null view throws even when name or dto is null.
			Map newpermissions = getNewPermissionsMap(to);
			
			if(name == null || dto == null)
				return null;
					
			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			
			// The trusted user context is preferred for the update; the session's own context is
			// used only when it is unavailable.
			uci = SecurityUtil.getSASTrustUserContext();
			if(uci == null && sci != null)
				uci = sci.getUserContext();
			MetadataInterface mi = getMetadataObject(name, repos, uci);
			// The update is applied against freshly read direct permissions rather than the
			// caller's view, which supplies only the new map.
			PermissionsViewTO latestto = super.getDirectPermissionsView(mi);
			logger.debug("Obtained cube MetadataInterface");
			// With no user context at all, nothing is updated and null is returned.
			if (uci != null){
				newto = super.update(mi, latestto, newpermissions, uci.getSessionContext(), dto);
			}
			return newto;
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}		
	}

	/**
	 * Method to obtain SAS Cube Object
	 * @param name String Cube Name
	 * @param repos Repository name
	 * @param uci User Context Interface
	 * @return {@link MetadataInterface}
	 * @throws HCMCoreException HCMCoreException
	 */
	private MetadataInterface getMetadataObject(String name,
			String repos, UserContextInterface uci) throws HCMCoreException {
		
		MetadataInterface mi = null;
		try {
			// Returns null for a missing name, context or repository, and when no cube matches;
			// with several matches the first is used.
			if(name == null || uci == null)
				return mi;
		
			
			if(repos == null)
				repos = ConfigurationUtility.getPropertyValue("HCMRepos");
			RepositoryInterface ri = uci.getRepository(repos);
			if(ri == null) {
				return null;
			}

			Filter filter = new Filter();
			FilterComponent fc1 = new FilterComponent("Name", 0, name);
			filter.setFilterComponent(fc1);
			filter.setType("Cube");
			
			logger.debug(filter.getFilterString());
			List cubes = ri.search(filter);
			if(cubes != null && !cubes.isEmpty()) {
				mi= (MetadataInterface)cubes.get(0);
			}
			return mi;
		} catch (ServiceException e) {
			logger.error(e,e);
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error(e,e);
			throw new HCMCoreException(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	private Map getNewPermissionsMap(PermissionsViewTO to) {
		
		// Inherited entries are added last, so for an identity present in both, the inherited set
		// overrides the direct one.
		Map newPermissions = new HashMap();
		newPermissions.putAll(to.getDirectPermissions());
		newPermissions.putAll(to.getInheritedPermissions());
		
		return newPermissions;
	}

}
