/*
 * Fetches a user ID and password for a named authentication domain from the metadata server. It
 * asks CredentialHelper for one one-time login and connects with it. It then picks the repository
 * from a system property, or the foundation repository when that is unset, and returns the first
 * login of the matching domain that has both a UserID and a Password attribute. The connection and
 * factory are released in a finally block whose own errors are only logged. Failures during the
 * lookup surface as MvaExecutionException, and a missing host or port surfaces as
 * IllegalStateException.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Looks up user credentials in the metadata server.
 */
public class UserCredentialsHelper {
	private static final Logger logger = LogManager.getLogger(UserCredentialsHelper.class);	
	/**
	 * Metadata type that is listed, and the attribute keys that are matched exactly against each
	 * login's attribute map.
	 */
	private static final String AUTHENTICATION_DOMAIN_TYPE = "AuthenticationDomain";
	private static final String LOGIN_USERID_ATTRIBUTE = "UserID";
	private static final String LOGIN_PASSWORD_ATTRIBUTE = "Password";
	/**
	 * System property naming the repository to search; when it is unset, the foundation repository
	 * is used.
	 */
	private static final String REPOSITORY_NAME_PROP = "com.ralnoro.solutions.risk.irm.server.credentialsrepository";
	
	/**
	 * Returns the user credentials stored for an authentication domain in the metadata server.
	 * @param libraryAuthDomain name of the authentication domain to look up
	 * @param taskIn task used to generate the one-time credentials, may be null
	 * @param suppressNullTaskWarning whether to suppress the warning for a null task
	 * @return String[0] is the UserId and String[1] is the password, or null if no login was found
	 * @throws IllegalStateException if no metadata server host information is available
	 * @throws MvaExecutionException if the credentials cannot be retrieved
	 */
	static public String[] getUserCredentials(final String libraryAuthDomain, JobFlowTask taskIn, boolean suppressNullTaskWarning)
			throws IllegalStateException,
			MvaExecutionException {
		if (taskIn != null) {
			logger.debug("Getting user credentials for authentication domain '"
					+ libraryAuthDomain + "' and task ID='" + taskIn.getId()
					+ "' ('" + taskIn.getName() + "'.");
		} else {
			logger.debug("Getting user credentials for authentication domain '"
					+ libraryAuthDomain + "'.");
		}
		// Host and port must both be set; if either is null, control goes to the final else
		// branch, which throws IllegalStateException.
		final String omrHost = ApplicationConfig.getOmrHost();
		final String omrPort = ApplicationConfig.getOmrPort();
		if (omrHost != null && omrPort != null) {
			// Employ one-time passwords to get credentials.
			String[] out = null;
			// Exactly one one-time password is requested; the list passed in is read back
			// afterwards, and the returned user ID is the account it belongs to.
			int numOfCredentials = 1;
			List<String> passwords = new ArrayList<String>();
			final String userId = CredentialHelper.generateOneTimeCredentials(
					taskIn, numOfCredentials, passwords, suppressNullTaskWarning);
			
			// An empty list counts as no password, and that is reported before any connection is
			// opened.
			final String onetimePassword = (passwords.size() < 1) ? null : passwords.get(0);
			if (onetimePassword == null) {
				final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noOneTimePassword.fmt.txt", 
																		  new Object[] {userId, libraryAuthDomain});
				final MvaExecutionException mve = new MvaExecutionException(msg);
				logger.error(msg, mve);
				throw mve;
			}
			
			// Declared outside the try so the finally block can release whatever was created, even
			// when a later step throws.
			MdFactory _factory = null;
			MdOMRConnection connection = null;
			try {
				_factory = new MdFactoryImpl();
				connection = _factory.getConnection();
				connection.makeOMRConnection(omrHost, omrPort, userId, onetimePassword);
				final MdObjectStore store = _factory.createObjectStore();
				
				String repoId = null;
				final String repoName = System.getProperty(REPOSITORY_NAME_PROP);
				if (repoName == null) {
					logger.debug("Using Fouondation repository to get credentials.");
					repoId = _factory.getOMIUtil().getFoundationReposID();
				} else {
					logger.debug("Using repository '" + repoName + "' to get credentials.");
					repoId = _factory.getRepositoryUtil().getRepositoryIDFromName(repoName);
				}
				logger.debug("Repository ID is '" + repoId + "'.");
				
				// Every AuthenticationDomain object in the repository is listed, and names are
				// compared exactly, so case matters.
				final List auths = _factory.getOMIUtil().getMetadataObjects(repoId, AUTHENTICATION_DOMAIN_TYPE);
				boolean found = false;
				// The break further down only leaves the inner login loop; the found flag in this
				// condition is what stops the scan of further domains.
				for (Iterator it = auths.iterator(); it.hasNext() && !found;) {
					final CMetadata curItem = (CMetadata) it.next();
					String authName = curItem.getName();
					if (authName != null && authName.equals(libraryAuthDomain)) {
						String authId = curItem.getFQID();
						logger.debug("Found authentication domain '" + authName + "' with Id='" + authId + "'.");
						// The listed object is fetched in full so that its Logins association can
						// be read.
						final CMetadata tmp = _factory.getOMIUtil().getFullObject(store, curItem);					
						final AssociationList list = tmp.getAssociatedObjects("Logins");
						for (Iterator litr = list.iterator(); litr.hasNext();) {
							Object curObj = litr.next();
							if (curObj != null) {
								if (!(curObj instanceof CMetadata)) {
									final IllegalStateException ise = new IllegalStateException("Object is not an instance of CMetadata");
									logger.error(ise.getMessage(), ise);
								}
								final CMetadata curLogin = (CMetadata) curObj;
								final Map attrs = curLogin.getAttrs();
								// Slot 0 collects the user ID and slot 1 the password; a login
								// missing either one is skipped. For example, a login with only
								// UserID leaves slot 1 null, so the next login is tried.
								String [] tmpStrg = new String[3];
								for (Iterator citr = attrs.keySet().iterator(); citr.hasNext();) {
									String curAttr = (String) citr.next();
									if (curAttr.equals(LOGIN_USERID_ATTRIBUTE)) {
										tmpStrg[0] = (String) attrs.get(curAttr);
									} else if (curAttr.equals(LOGIN_PASSWORD_ATTRIBUTE)) {
										tmpStrg[1] = (String) attrs.get(curAttr);
									} 
								}
								if (tmpStrg[0] != null && tmpStrg[1] != null) {
									out = tmpStrg;
									found = true;
									logger.debug("Using authentication domain '" + authName + "' with Id='" + authId
											+ "' to supply user credentials.");
									break;
								}
							}
						}
					}
				}
				// Null here means no domain matched, or none of the matching domain's logins had
				// both attributes.
				return out;
			} catch (final Exception e) {
				final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unableToGetUserCredentials.fmt.txt", 
																					new Object[] {libraryAuthDomain, userId});
				final MvaExecutionException mve = new MvaExecutionException(msg, e);
				logger.error(msg, mve);
				throw mve;
			} finally {
				// Closing the connection and disposing the factory sit in separate try blocks, so
				// a failure in the first still lets the factory be disposed. Their errors are
				// logged at debug level only and never replace the result or the exception already
				// in flight.
				try {
					if (connection != null) {
						connection.closeOMRConnection();
						connection.dispose();
						connection = null;
					}
				} catch (final Exception e) {
					logger.debug("An error occurred closing or disposing metadata connection.");
					logger.debug(e.getMessage(), e);
				}
				
				try {
					if (_factory != null) {
						_factory.dispose();
						_factory = null;
					}
				} catch (final Exception e) {
					logger.debug("An error occurred disposing metadata factory.");
					logger.debug(e.getMessage(), e);
				}
			}
		} else {
			// Reached when the host or port configuration is missing; no connection has been
			// attempted.
			final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noOMRHostInfo.fmt.txt", libraryAuthDomain);
			final IllegalStateException ise = new IllegalStateException(msg);
			logger.error(msg, ise);
			throw ise;
		}
	}
}
