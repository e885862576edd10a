/*
 * Resolves a document in a metadata repository from its path URL and the caller's session, then
 * passes the resolved object to the base access-control class to read permissions, read them for
 * given identities, remove an identity, or update them. Each path-based method follows the same
 * order: it returns null when the path or the security data is null, takes the user context from
 * the session in the security data, looks the object up by path, throws HCMCoreException if
 * nothing is found, and then delegates. Remote and service failures are logged and rethrown
 * wrapped in HCMCoreException.
 */
package com.ralnoro.solutions.hcm.core.security.access;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This class enables HCM to get/update/remove permission objects for a Document object in SAS metadata.
 * </p>
 */

public class DocumentAccessControl extends AccessControl {

	/**
	 * Every RemoteException and ServiceException caught in this class is logged here before it is
	 * wrapped.
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger("DocumentAccessControl");
	

	/**
	 * This method will provide PermissionsViewTO object associated to the Document
	 * @param sbipUrl Indicates Document SBIP URL
	 * @param repos indicates the repository name
	 * @param dto indicates the security data holding the Session Context Interface
	 * @return all permissions of the Document, or null if sbipUrl or dto is null
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO getPermissionsView(String sbipUrl, String repos,
			SecurityDTO dto) throws HCMCoreException {
		logger.debug("getPermissionsView");
		PermissionsViewTO to = null;
		try {
			if ((sbipUrl == null) || (dto == null))
				return null;

			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if (sci != null)
				uci = sci.getUserContext();

			// The lookup runs with the session user's own context, not any other identity.
			MetadataInterface mi = getDocumentMetaDataObject(sbipUrl, repos,
					uci);
			logger.debug("Obtained Document MetadataInterface");

			// A missing document is an error, while null inputs above return null instead, so
			// callers must handle both outcomes.
			if (mi == null)
				throw new HCMCoreException(sbipUrl + " : does not exist");
			
			// Delegates to the base class's view of all permissions on the resolved object.
			to = super.getAllPermissionsView(mi);

		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		return to;

	}

	/**
	 * Resolves the repository by name from the user context and fetches the object addressed by
	 * the path URL. Callers treat a null result as a missing document. Both failure types are
	 * logged and wrapped with the original exception as cause.
	 */
	private MetadataInterface getDocumentMetaDataObject(String sbip,
			String repos, UserContextInterface uci) throws HCMCoreException {
		MetadataInterface mi = null;
		try {
			RepositoryInterface ri = uci.getRepository(repos);
			mi = ri.getObjectByPath(new PathUrl(sbip));
		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new HCMCoreException(e.getMessage(), e);
		}
		return mi;

	}
	
	/**
	 * Uses the same lookup as getPermissionsView, then passes the session context and the identity
	 * list to the base class's per-identity view.
	 */
	public PermissionsViewTO getPermissionForIdentity(String sbip, String repos, List<IdentityDTO> identities,
			SecurityDTO dto) throws HCMCoreException {
		logger.debug("getPermissionsView");
		PermissionsViewTO to = null;
		try {
			if ((sbip == null) || (dto == null))
				return null;

			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if (sci != null)
				uci = sci.getUserContext();

			MetadataInterface mi = getDocumentMetaDataObject(sbip,repos,uci);
				
			if(mi == null)
				throw new HCMCoreException("No such document exists");
			
			to = super.getPermissionForIdentity(mi,identities,sci);
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		return to;

	}
	
	

	/**
	 * Adds no behaviour of its own. It returns the base class's result for a metadata object that
	 * is already resolved, so no path lookup happens.
	 */
	@Override
	public PermissionsViewTO getPermissionForIdentity(MetadataInterface mi,List<IdentityDTO> identities,
			SessionContextInterface sci) throws HCMCoreException {
		return super.getPermissionForIdentity(mi, identities, sci);
	}

	public PermissionsViewTO removeIdentity(String sbip, String repos, SecurityDTO dto, IdentityDTO identity) throws HCMCoreException {
		logger.debug("RemoveIdentity");
		PermissionsViewTO newto = null;
		try {
			if ((sbip == null) || (dto == null))
				return null;

			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if (sci != null)
				uci = sci.getUserContext();

			MetadataInterface mi = getDocumentMetaDataObject(sbip, repos,
					uci);

			logger.debug("Obtained column MetadataInterface");
			
			
			if(mi == null)
				throw new HCMCoreException("No such document exists");
			// The security data is passed on along with the session context, so the base removal
			// receives both.
			newto = super.removeIdentity(mi, identity, sci, dto);
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}

		return newto;
	}

	/**
	 * The prior view handed to the base update is the caller's to, not a fresh read from the
	 * repository, and newpermissions is passed through unchanged.
	 */
	public PermissionsViewTO updatePermissions(String sbip, String repos, SecurityDTO dto,
			Map newpermissions, PermissionsViewTO to) throws HCMCoreException {
		logger.debug("updatePermissions");
		PermissionsViewTO newto = null;
		try {
						
			if ((sbip == null) || (dto == null))
				return null;

			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			if (sci != null)
				uci = sci.getUserContext();

			MetadataInterface mi = getDocumentMetaDataObject(sbip, repos, uci);
			
			if(mi == null)
				throw new HCMCoreException("No such document exists");

			newto = super.update(mi, to, newpermissions, sci, dto);
		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}

		return newto;
	}

}
