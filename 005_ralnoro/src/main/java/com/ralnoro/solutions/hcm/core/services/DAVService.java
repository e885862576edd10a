package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PersonalRepositoryInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.GlobalProfileInterface;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;

/**
 * DAVService.java
 * 
 * This is service class for DAV repository.
 * 
 */
public class DAVService {

	/**
	 * Standard WebDAV folders
	 */
	public static final int PR_FOLDER_INBOX = 1;
	public static final int PR_FOLDER_DOCUMENT = 2;
	public static final int PR_FOLDER_RESULTS = 3;

	// Construct Hints (subtypes) for PersonalRepository
	/**
	 * HINT_SUBTYPE_NA - "N/A" (Not Applicable) object
	 */
	public static final int HINT_SUBTYPE_NA = 0;
	/**
	 * These subtype codes are not in ascending order by name; keep each numeric value as written.
	 */
	public static final int HINT_SUBTYPE_WEBDAV_USER_PR = 1;
	public static final int HINT_SUBTYPE_WEBDAV_URL = 3;
	public static final int HINT_SUBTYPE_WEBDAV_DAVSERVER = 2;

	/** initialize logger */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(DAVService.class);

	/**
	 * Get the path of a personal folder in users PersonalRepository
	 * 
	 * @param sci -
	 *            sessioncontext of current user
	 * @param folderType -
	 *            type of personal folder PR_FOLDER_INBOX,
	 *            PR_FOLDER_DOCUMENT, PR_FOLDER_RESULTS
	 * @return String - the personal folder path
	 */
	public static String personalFolderPath(SessionContextInterface sci,
			int folderType) throws HCMCoreException {
		// Only the three PR_FOLDER_* values are accepted; the range check must change if folder
		// constants are added.
		if ((folderType >= 1) && (folderType <= 3)) {
			try {
				// get current user context
				UserContextInterface userContext = sci.getUserContext();

				// get user context profile
				ProfileInterface pi = userContext.getProfile();

				// get user context profile as GlobalProfileInterface
				PersonalRepositoryInterface pr = ((GlobalProfileInterface) pi)
						.getPersonalRepository();

				// get Personal Repository Folder
				FolderInterface myFolder = pr.getApplicationManager(folderType);

				// A null folder from getApplicationManager raises NullPointerException here,
				// outside the wrapped exception types.
				logger.info("Returing personalFolderPath : "
						+ myFolder.getPath());
				// return myFolder's path
				return myFolder.getPath();

			} catch (IllegalStateException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException(
						"IllegalStateException @DAVServices.personalFolderPath()", e);
				throw hcmCoreEx;
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException(
						"RemoteException @DAVServices.personalFolderPath()", e);
				throw hcmCoreEx;
			} catch (ServiceException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException(
						"ServiceException @DAVServices.personalFolderPath()", e);
				throw hcmCoreEx;
			}
		} else {
			throw new IllegalArgumentException("Invalid Personal Repository");
		}
	}

	/**
	 * Gives the WebDAV servlet URL
	 * 
	 * @param hostUrl -
	 *            Application hosting URL : e.g. for Tomcat
	 *            http://localhost:8080/HCMAttestSetup/ so servlet URL would be
	 *            http://localhost:8080/HCMAttestSetup/servlet/davfileservlet?
	 * @return String - WebDAV servlet URL
	 */
	public static String DAVServletURL(String hostUrl) {
		String iHostUrl = hostUrl;
		String servletUrl = "servlet/davfileservlet?";
		if (iHostUrl != null) {
			iHostUrl = iHostUrl + (iHostUrl.endsWith("/") ? "" : "/");
			// With a null host the relative path "servlet/davfileservlet?" is returned unchanged.
			servletUrl = iHostUrl + servletUrl;
		}
		logger.info("Returing servletUrl : " + servletUrl);
		return servletUrl;
	}
}
