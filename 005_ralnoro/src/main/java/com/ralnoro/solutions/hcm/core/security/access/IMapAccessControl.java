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
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionDTO;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.util.SecurityUtil;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This class enables HCM to get/update permission objects for an IMap object in the Information Map in SAS.
 * </p>
 */
public class IMapAccessControl extends AccessControl {
	
	/**
	 * Defaults to true. The flag is reported through performValidationBeforeUpdate, which the base
	 * class may consult before an update.
	 */
	private boolean validateUpdate = true ;
	
	public void setValidateUpdate(boolean performValidationBeforeUpdate) {
		this.validateUpdate = performValidationBeforeUpdate;
	}
	
	protected boolean performValidationBeforeUpdate () {
		return validateUpdate;
	}
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(IMapAccessControl.class.getName());

	/**
	 * This method provides us with a PermissionsViewTO object that cotains all
	 * the permissions set on the IMap object. It includes both the direct and
	 * inheritred permissions
	 * 
	 * @param metaDataId
	 *            indicates IMap Object Id
	 * @param repos
	 *            indicates the repository name
	 * @param dto
	 *            indicates the security data holding the Session Context Interface
	 * @return all permissions of the IMap, or null if metaDataId or dto is null
	 * @throws HCMCoreException
	 */

	public PermissionsViewTO getPermissions(String metaDataId, String repos,
			SecurityDTO dto) throws HCMCoreException {
		logger.debug("getPermissions");
		PermissionsViewTO to = null;
		try {
			if ((metaDataId == null) || (dto == null))
				return null;

			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if (sci != null)
				uci = sci.getUserContext();

			// The object may be null when the Id or the user context is missing. It is passed to
			// the base class unchecked.
			MetadataInterface mi = getMetadataObject(metaDataId, repos, uci);

			logger.debug("Obtained IMap MetadataInterface");
			to = super.getAllPermissionsView(mi);

		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		return to;

	}
	
	public PermissionsViewTO getPermissionForIdentity(MetadataInterface mi,List<IdentityDTO> identities,
			SessionContextInterface sci) throws HCMCoreException {
		return super.getPermissionForIdentity(mi, identities, sci);
	}

	/**
	 * This method provides us with a PermissionsViewTO object that cotains the
	 * direct permissions set on the IMap object.
	 * 
	 * @param metaData
	 *            indicates IMap metadata object
	 * @return the direct permissions of the IMap
	 * @throws HCMCoreException
	 */

	public PermissionsViewTO getPermissions(MetadataInterface metaData)
			throws HCMCoreException {
		return super.getDirectPermissionsView(metaData);
	}

	/**
	 * This method updates the latest direct permissions set on the IMap object
	 * with the direct and inherited permissions contained in the given
	 * PermissionsViewTO object
	 * 
	 * @param metaDataId
	 *            indicates IMap metadata ID
	 * @param repos
	 *            indicates the repository name
	 * @param dto
	 *            indicates the security data holding the Session Context Interface
	 * @param to
	 *            permissions to be set on the IMap Object
	 * @return the updated permissions
	 * @throws HCMCoreException
	 */

	public PermissionsViewTO updatePermissions(String metaDataId, String repos,
			SecurityDTO dto, PermissionsViewTO to) throws HCMCoreException {
		logger.debug("updatePermissions");
		PermissionsViewTO newto = null;
		try {
			
			// The merged map is built before the null checks, so a null view throws here even when
			// metaDataId or dto is null.
			Map newpermissions = getNewPermissionsMap(to);
			
			if ((metaDataId == null) || (dto == null))
				return null;

			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			// The trust user context is preferred for writes, and the session user is used only
			// when no trust context is available. If neither exists, nothing is updated and null
			// is returned.
			uci = SecurityUtil.getSASTrustUserContext();
			if (uci == null && sci != null)
				uci = sci.getUserContext();
			
			MetadataInterface mi = getMetadataObject(metaDataId, repos, uci);
			// The current direct permissions are read again so the update works from stored state
			// rather than from the passed-in view.
			PermissionsViewTO latestto = super.getDirectPermissionsView(mi);

			logger.debug("Obtained IMap MetadataInterface");
			
			if(uci != null)
			  newto = super.update(mi, latestto, newpermissions, uci
					.getSessionContext(), dto);
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		return newto;

	}

	public MetadataInterface getMetadataObject(String metaDataId,
			String repos_, UserContextInterface uci) throws HCMCoreException {

		String repos = repos_;
		MetadataInterface mi = null;
		try {
			if ((metaDataId == null) || (uci == null))
				return mi;

			// Get the repository and perform the search to
			// check if the Information Map is present

			if (repos == null)
				repos = ConfigurationUtility.getPropertyValue("HCMRepos");

			RepositoryInterface ri = uci.getRepository(repos);

			if (ri == null) {
				return null;
			}

			Filter filter = new Filter();
			FilterComponent fc1 = new FilterComponent("Id",
					0, metaDataId);
			filter.setFilterComponent(fc1);
			logger.debug(filter.getFilterString());

			List<MetadataInterface> infoMaps = ri.search(filter);
			if (infoMaps != null && infoMaps.size() > 0) {
				// Ids are expected to be unique, so only the first result is taken.
				mi = infoMaps.get(0);
			}

		} catch (ServiceException e) {
			logger.error(e, e);
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error(e, e);
			throw new HCMCoreException(e.getMessage(), e);
		}

		return mi;

	}
	
	public List<MetadataInterface> getMetadataObject(List<String> metaDataIdList,
			String repos_, UserContextInterface uci) throws HCMCoreException {

		String repos = repos_;
		List<MetadataInterface> infoMapList = null;
		try {
			// Get the repository and perform the search to
			// check if the Information Maps are present

			if (repos == null)
				repos = ConfigurationUtility.getPropertyValue("HCMRepos");

			RepositoryInterface ri = uci.getRepository(repos);

			if (ri == null) {
				return null;
			}

			Filter filter = new Filter();
			FilterComponent fc1 = new FilterComponent();
			// Each Id is added as its own component under a shared parent with aggregation 1, so
			// one search returns every listed map. This method assumes uci and the list are not
			// null.
			fc1.setAggregation(1);
			for(String metaDataId: metaDataIdList) {
				FilterComponent filterComponent = new FilterComponent("Id",
						0, metaDataId);
				filterComponent.setAggregation(1);
				fc1.addComponent(filterComponent);
			}
			
			filter.setFilterComponent(fc1);
			logger.debug(filter.getFilterString());

			infoMapList = ri.search(filter);
			

		} catch (ServiceException e) {
			logger.error(e, e);
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error(e, e);
			throw new HCMCoreException(e.getMessage(), e);
		}

		return infoMapList;

	}

	private Map<IdentityDTO, Set<PermissionDTO>> getNewPermissionsMap(PermissionsViewTO to) {
		Map<IdentityDTO, Set<PermissionDTO>>  newPermissions = new HashMap<IdentityDTO, Set<PermissionDTO>>();
		// Inherited entries are put in last, so for an identity present in both maps the inherited
		// set replaces the direct one. This method does not accept a null view.
		newPermissions.putAll(to.getDirectPermissions());
		newPermissions.putAll(to.getInheritedPermissions());
		return newPermissions;
	}


}
