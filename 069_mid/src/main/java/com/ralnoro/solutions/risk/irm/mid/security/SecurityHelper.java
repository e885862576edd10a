package com.ralnoro.solutions.risk.irm.mid.security;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.OMRLogin;
import com.ralnoro.services.information.metadata.OMRRole;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.Sensitive;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;


/**
 * Provides the means to authenticate a user's credentials.
 */
public class SecurityHelper
{
	  private static final Logger logger = Logger.getLogger(SecurityHelper.class);
	
		
	//--------------------------------------------------------------------------
	//-----  PUBLIC CONSTANTS

	/**
	 * Permission requested to the data.
	 */
	public static final int ANY_PERMISSION = 0x00;
	/**
	 * Permission requested to the data.
	 */
	public static final int READ_PERMISSION = 0x01;
	/**
	 * Permission requested to the data.
	 */
	public static final int WRITE_PERMISSION = 0x02;
	/**
	 * This permission indicates only that you have
	 * one or more node(s) in the data. Use
	 * paddingHint = true with this
	 * permission because it does not return a valid
	 * hierarchy list, it only returns a list that indicates
	 * whether or not you have something in the tree.
	 */
	public static final int READ_CONTAINS_PERMISSION = 0x03;
	
	/**
	 * Environment dependent configuration variable used to
	 * select the OMR password encoding method.
	 * 
	 * @see com.ralnoro.util.SasPasswordString for a discussion
	 * on the meaning of this variable and how to generate it.
	 */
	private final static String SAS_ENCODE_METHOD_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.sasencodemethod";
	
	/**
	 * The cached value of the SAS_ENCODE_METHOD_PROPERTY.
	 */
	private static String _sasEncodeMethod = null;
	
	public final static String USER_GROUP_TAIL_NAME = "_ug_";
	
	private  String[] cachedGroupNames = null;

	private static boolean _authDomainLoaded = false;
	private static Object _authDomainsLock = new Object();
	private static Map<String, String[]> _authDomainsToCredentials = new HashMap<String, String[]>();

	private SessionImpl _sessionImpl = null;
	private List<String> cachedCapabilities = null;

	public SecurityHelper(SessionImpl sessionIn) {
		_sessionImpl = sessionIn;
	}
	// -------- capabilities 
	public boolean isInRole(String role) {
		return isInRole(null, role);
	}
	public boolean isInRole(String softwareComponentNameIn, String role)
	{
		// A role matches either a group name or a capability id; the group check runs first, so
		// capabilities load only when it fails.
		return isInGroup(role) || hasCapability(softwareComponentNameIn, role);
	}
	
	public boolean hasCapability(String softwareComponentNameIn, String capabilityId) {
		List<String> capabilities = getCapabiltities(softwareComponentNameIn);
		return capabilities.contains(capabilityId);
	}

	/**
	 * The list is cached from the first call, so the component name passed on later calls is
	 * ignored.
	 */
	protected synchronized List<String> getCapabiltities(String softwareComponentNameIn) {
		if (null == cachedCapabilities) {
			cachedCapabilities =  CapabilityHelper.retrieveUserCapabilities(softwareComponentNameIn, _sessionImpl);
		}
		return cachedCapabilities;
	}

	private boolean isInGroup(String role) {

		String[] groups = getGroups();
		boolean out = false;
		if (groups == null || groups.length <=0) {
			return false;
		}

		for (int i=0; i<groups.length; i++) {
			if (role.equals(groups[i])) {
				out = true;
				break;
			}
		}
		return out;
	}

	public String[] getGroups() {
		// A null result from the repository is not cached, so lookups are retried until a non-null
		// array is returned.
		if (cachedGroupNames != null) {
			return cachedGroupNames;
		}
		RepositoryHelper reposHelper = (_sessionImpl == null) ? null : _sessionImpl.getRepositoryHelper();
		if(reposHelper == null){
			return null;
		}
		cachedGroupNames = reposHelper.getGroups();
		return cachedGroupNames;
	}

	// Constants for sub-selecting login info by position.
	public static final int LOGIN_USERID_INDEX = 0;
	public static final int LOGIN_PASSWORD_INDEX = 1;
	public static final int LOGIN_DOMAIN_INDEX = 2;
	public static final int NUM_LOGIN_FIELDS = 3;



	/**
	 * Used to indicate that the caller wants security to be checked vs.
	 * all products.
	 */
	public static final int ALL_PRODUCTS = 1;

	/**
	 * Used to indicate that the caller wants security to be checked vs.
	 * all locations.
	 */
	public static final int ALL_LOCATIONS = 1;
	protected static final int PERMISSION_LIST_SIZE = 4;
	protected static final int PERMISSION_GEO_SK = 0;
	protected static final int PERMISSION_GEO_LVL = 1;
	protected static final int PERMISSION_PROD_SK = 2;
	protected static final int PERMISSION_PROD_LVL = 3;
	public static final String MI_ADMIN_ROLE = "Merchandise Intelligence Administrators";
	//--------------------------------------------------------------------------
	//-----  RESOLVE LOGINS [PRIVATE]
	private static void resolveLogins(IdentityInterface identityIn, Map<String, Credentials> logins)
			throws RemoteException, ServiceException
			{
		logger.debug("Checking logins on identity '" + identityIn.getName() + "'.");
		String userId, domain, password;


		//-------------------------------------------------------------------------------------------
		// Process this identity's logins first
		//-------------------------------------------------------------------------------------------
		OMRLogin curLogin;
		List<OMRLogin> thisLogins = identityIn.getLogins();
		for (OMRLogin omrLogin : thisLogins) {
			curLogin = omrLogin;
			userId = curLogin.getUserId();

			// First login seen for a userId wins; the identity's own logins are handled before its
			// groups, so they take precedence over inherited ones.
			if (userId != null && !logins.containsKey(userId)) {
				domain = curLogin.getDomain();
				password = curLogin.getPassword();

				logger.debug("Found userid '" + userId + "' for auth domain '" + domain + "'.");
				Credentials creds = new Credentials(userId,password,domain);

				//----- cache the credentials to avoid any duplicates down the road...
				logins.put(userId, creds);
			}
		}

		//-------------------------------------------------------------------------------------------
		// Now process the identity groups for this identity
		//-------------------------------------------------------------------------------------------
		List<IdentityGroupInterface> grps = identityIn.getIdentityGroups();
		for (IdentityGroupInterface identityGrp : grps) {
			// Roles are not walked, so logins held only through a role are never collected.
			if (identityGrp instanceof OMRRole) {
				//----- roles are skipped
				continue;
			}

			//----- recurse on this guy to resolve any logins
			resolveLogins(identityGrp, logins);
		}
			}

	/**
	 * Returns the list of user credentials for the specified userContext instance.
	 * This returns an array of Credentials instances or <B>null</B> on error.
	 */
	public static ArrayList<Credentials> getUserCredentials(UserContextInterface uci) {
		ArrayList<Credentials> out = new ArrayList<Credentials>();

		//----- map from userId to credentials to avoid duplicates...
		Map<String, Credentials> loginsByUserid = new HashMap<String, Credentials>();

		try {
			IdentityInterface person = uci.getPerson();
			resolveLogins(person, loginsByUserid);
			for (Credentials curCreds : loginsByUserid.values()) {
				out.add(curCreds);
			}
		}
		catch (RemoteException e) {
			String message = LocaleHelper.getFormattedMessage(
					"irm.midtier.info.genericException.fmt.txt", e.getMessage());
			logger.error(message, e);
			out = null;
		} 
		catch (ServiceException e) {
			String message = LocaleHelper.getFormattedMessage(
					"irm.midtier.info.genericException.fmt.txt", e.getMessage());
			logger.error(message, e);
			out = null;
		}

		return out;
	}


	/**
	 * Returns a fully-formed array of credentials for the specified UserContextInterface.
	 * @return Data is of the following form:
	 *         String[0]: userId
	 *         String[1]: password
	 *         String[2]: domain
	 */
	public static String[] getUserLoginCredentials(UserContextInterface uci, String authDomain) {
		String domain = null, uid = null, upw = null;
		ArrayList<Credentials> creds = null;
		String[] out = null;

		// Null here means resolution failed, as distinct from an empty result.
		if ((creds = getUserCredentials(uci)) == null) {
			return null;
		}

		//----- use a dynamic array list as we don't know how many were resolved up-front...
		ArrayList<String[]> found = new ArrayList<String[]>();

		//----- extract the credentials for human consumption...
		for (int i=0; i<creds.size(); i++) {
			Credentials curCreds = creds.get(i); 
			domain = curCreds.getDomain();
			String s = curCreds.getUserId();
			upw = curCreds.getPassword();

			// A login without a domain can never equal a requested domain, so it is skipped before
			// the userId is touched.
			if (authDomain != null && domain == null) {
				//----- a domain was requested, so skip logins without one
				continue;
			}

			int len = s.length();
			int idx;
			if ((idx = s.indexOf('\\')) >= 0 && (idx+1) < len) { 
				//----- strip off auth domain if present as for API presentation, we want the raw userId only...
				uid = s.substring(idx+1);
			}
			else {
				uid = s;
			}

			if (authDomain == null || authDomain.equals(domain)) {
				//----- all creds if no auth domain or match for specified domain
				String[] tmp = new String[3];
				tmp[LOGIN_USERID_INDEX] = uid;
				tmp[LOGIN_PASSWORD_INDEX] = upw;
				tmp[LOGIN_DOMAIN_INDEX] = domain;
				found.add(tmp);
			}
		}

		//----- convert the "found" list into the appropriate output array...
		out = new String[found.size()*NUM_LOGIN_FIELDS];
		for (int i=0;i<found.size(); i++) {
			String[] tmp = found.get(i);
			for (int idx = 0; idx<NUM_LOGIN_FIELDS; idx++) {
				out[(i*NUM_LOGIN_FIELDS)+idx] = tmp[idx];
			}
		}

		return out;
	}

	/**
	 * Uses the availabie configuration propertioes to create an
	 * instance of a RepositoryHelper.
	 */
	public static RepositoryHelper createRepositoryHelper()
	throws BipSecurityException {
		logger.debug("In createRepositoryHelper");
		String userid = System.getProperty("com.ralnoro.solutions.risk.irm.mid.userid");
		// Each explicit property falls back to its sas_secure_ counterpart when unset.
		if(userid == null){
			logger.debug("Property 'com.ralnoro.solutions.risk.irm.mid.userid' is not available using 'com.ralnoro.solutions.risk.irm.mid.sas_secure_userid'.");
			userid = System.getProperty("com.ralnoro.solutions.risk.irm.mid.sas_secure_userid");
		}
		String password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.password");
		if(password == null){
			logger.debug("Property 'com.ralnoro.solutions.risk.irm.mid.password' is not available using 'com.ralnoro.solutions.risk.irm.mid.sas_secure_password'.");
			password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.sas_secure_password");
		}
		String domain = System.getProperty("com.ralnoro.solutions.risk.irm.mid.domain");
		if(domain == null){
			logger.debug("Property 'com.ralnoro.solutions.risk.irm.mid.domain' is not available using 'com.ralnoro.solutions.risk.irm.mid.sas_secure_domain'.");
			domain = System.getProperty("com.ralnoro.solutions.risk.irm.mid.sas_secure_domain");
		}

		// The password property is expected in the encoded form that toClear reverses.
		password = RepositoryHelper.toClear(password);
		RepositoryHelper rh = new RepositoryHelper(userid, password, domain);
		logger.debug("Leaving createRepositoryHelper");
		return rh;
	}

	/*
	 * Loads the authentication domain to credentials map. 
	 */
	private static void loadAuthDomainCredentitals(int nCreds, String[] credsIn) {
		// Unlocked fast-path read of a non-volatile flag; the locked re-check below guards against
		// two threads both loading the map.
		if (_authDomainLoaded) {
			logger.debug("Authentication to credentials map already loaded!");
			return;
		}

		synchronized (_authDomainsLock) {
			//----- a thead might have loaded it while this thread was waiting for the lock...
			if (_authDomainLoaded) {
				logger.debug("Authentication to credentials map already loaded!");
				return;
			}		
			logger.debug("Loading authentication domain credentitals map for " + nCreds + " credentials.");
			int offset;
			String authDomain, userid;
			// credsIn must hold at least nCreds*NUM_LOGIN_FIELDS entries; with nCreds 0 it may be
			// null.
			for (int i=0; i<nCreds; i++) {
				offset = i * NUM_LOGIN_FIELDS;
				authDomain = credsIn[offset + LOGIN_DOMAIN_INDEX];
				if (authDomain == null) {
					//----- no auth domain, so skip it...
					continue;
				}
				userid = credsIn[offset + LOGIN_USERID_INDEX];

				//----- skip over generated passwords and only process real ones...
				if (userid.contains("!*(generatedpassworddomain)*!")) {
					logger.debug("The userid '" + userid + "' is internal, skipping.");
					continue;
				}
				logger.debug("Processing authentication domain '" + authDomain + "'.");
				String[] info = _authDomainsToCredentials.get(authDomain);
				// First credentials for a domain win; later ones are only logged.
				if (info != null) {
					//----- duplicate - log and ignore
					String prevUserid = info[LOGIN_USERID_INDEX];
					String newUserid = credsIn[offset + LOGIN_USERID_INDEX];
					String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.warn.duplicateAuthDomain.fmt.txt",
							new Object[]{authDomain, prevUserid, newUserid});
					logger.warn(msg);
					continue;
				}
				String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.info.authDomainCreds.fmt.txt",
						new Object[]{userid, authDomain});
				logger.info(msg);

				String password = credsIn[offset + LOGIN_PASSWORD_INDEX];
				// Stored as {userid, password} with no domain slot; indices 0 and 1 match
				// LOGIN_USERID_INDEX and LOGIN_PASSWORD_INDEX.
				info = new String[2];
				info[0] = userid;
				info[1] = password;
				_authDomainsToCredentials.put(authDomain, info);
			}
			// Set even when nCreds is 0, so a failed first load is never retried for the life of
			// the class.
			_authDomainLoaded = true;
		}
	}

	/**
	 * Returns the credentials for the specified authentication domain.
	 */
	public static String[] getAuthDomainCredentials(String authDomainIn) {
		if (authDomainIn == null) {
			logger.debug("Cannot return credentials for null authentication domain!");
			return null;
		}

		// Callers before loadAuthDomainCredentitals get null, the same as for an unknown domain.
		if (!_authDomainLoaded) {
			logger.debug("Attempt to get authentication domain '" + authDomainIn +
					"' before credentials were loaded!");
			return null;
		}

		String[] out = null;

		synchronized (_authDomainsLock) {
			logger.debug("Getting credentials for authentication domain '" +
					authDomainIn + "'.");
			out = _authDomainsToCredentials.get(authDomainIn);
		}

		if (logger.isDebugEnabled()) {
			if (out == null) {
				logger.debug("No credentials found for authentication domain '" +
						authDomainIn + "'.");
			}
			else {
				logger.debug("Returning userid '" + out[0] +
						"' for authentication domain '" + authDomainIn + "'."); 
			}
		}

		return out;
	}


	/**
	 * Attempts to get access credentials from OMR and to add to system properties
	 * so call to ApplicationConfig.getProperty() will resolve them...
	 */
	public static void loadOMRLoginProperties() {
		logger.debug("In loadOMRLoginProperties");
		String sasDBUserIdProp = "com.ralnoro.solutions.risk.irm.mid.dbuserid";
		String sasPasswordProp = "com.ralnoro.solutions.risk.irm.mid.dbpassword";

		String transDBUserIdProp = "com.ralnoro.solutions.risk.irm.mid.dbuserid2";
		String tranPasswordProp = "com.ralnoro.solutions.risk.irm.mid.dbpassword2";

		String midTierUserIdProp = "com.ralnoro.solutions.risk.irm.mid.userid";
		String midTierPasswordProp = "com.ralnoro.solutions.risk.irm.mid.password";
		String midTierDomainProp = "com.ralnoro.solutions.risk.irm.mid.domain";


		// Returns before touching OMR once the application config reports it is initialized.
		if (ApplicationConfig.isInitialized()) {
			//----- already done and we don't need to hit OMR a second time, so return...
			logger.debug("Initialization already done.");
			return;
		}
		String dbAuthName = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbauthname");
		String db2AuthName = System.getProperty("com.ralnoro.solutions.risk.irm.mid.db2authname");
		// When no domain name is configured, these defaults are what get looked up in the map.
		if(dbAuthName == null){
			dbAuthName = "DefaultAuth";
		}
		if(db2AuthName == null){
			db2AuthName = "IRMDBAuth";
		}

		logger.debug("Using dbAuthName: '"+dbAuthName+"' and db2AuthName: '"+db2AuthName+"'.");
		try {
			RepositoryHelper rh = createRepositoryHelper();
			UserContextInterface uci = rh.getSession().getUserContext();
			String info[] = getUserLoginCredentials(uci, null);
			// Credentials are copied into strings before the helper is destroyed, so later lookups
			// do not need the session.
			rh.destroy();
			rh = null;
			int n = (info == null) ? 0 : info.length/NUM_LOGIN_FIELDS;
			// Only logged; the map is still loaded (empty) and marked done, and the lookups below
			// then find nothing.
			if(n <= 0){
				logger.debug("No credentials found.");
				//----- there was an error - report it...
				String msg = LocaleHelper.getMessage("irm.midtier.error.cannotGetOMRLoginInfo.txt");
				logger.error(msg);
			}

			//load the domain-to-credentials map..
			loadAuthDomainCredentitals(n, info);

			String creds[] = getAuthDomainCredentials(dbAuthName);
			if (creds != null) {
				String userid = null, password = null;
				userid = creds[LOGIN_USERID_INDEX];
				password=creds[LOGIN_PASSWORD_INDEX];              

				// Existing system properties are kept; OMR values only fill gaps. The first-domain
				// passwords are stored Base64-encoded while the second-domain password below is
				// stored as returned.
				ApplicationConfig.setSystemPropertyIfNotDefined(sasDBUserIdProp, userid, "OMR");        
				ApplicationConfig.setSystemPropertyIfNotDefined(midTierUserIdProp, userid, "OMR");
				ApplicationConfig.setSystemPropertyIfNotDefined(midTierDomainProp, dbAuthName, "OMR");        
				ApplicationConfig.setSystemPropertyIfNotDefined(sasPasswordProp, RepositoryHelper.toBase64(password), "OMR");
				ApplicationConfig.setSystemPropertyIfNotDefined(midTierPasswordProp, RepositoryHelper.toBase64(password), "OMR");
			}

			creds = getAuthDomainCredentials(db2AuthName);
			if (creds != null) {
				String userid = null, password = null;
				userid = creds[LOGIN_USERID_INDEX];
				password=creds[LOGIN_PASSWORD_INDEX];  

				ApplicationConfig.setSystemPropertyIfNotDefined(transDBUserIdProp, userid, "OMR");        
				ApplicationConfig.setSystemPropertyIfNotDefined(tranPasswordProp, password, "OMR");
			}

		} catch (BipSecurityException e) {
			//----- there was an error - report it...
			String msg = LocaleHelper.getMessage("irm.midtier.error.cannotGetOMRLoginInfo.txt");
			logger.error(msg,e);
			msg = LocaleHelper.getFormattedMessage("irm.midtier.info.genericException.fmt.txt",e.getMessage());
			logger.error(msg,e);
		}
		catch (RemoteException e) {
			//----- there was an error - report it...
			String msg = LocaleHelper.getFormattedMessage("irm.midtier.info.genericException.fmt.txt",e.getMessage());
			logger.error(msg,e);
			// A remote failure aborts startup, while a BipSecurityException is only logged and the
			// method returns normally.
			throw new RuntimeException(e);
		}         

		logger.debug("Leaving loadOMRLoginProperties");
	}



	/**
	 * Creates a "local" session for desktop use (using hard-coded
	 * OMR credentials in property file.
	 */
	public static SessionImpl createLocalSession() {
		SessionImpl session = new SessionImpl(true);
		String userId = System.getProperty("com.ralnoro.solutions.risk.irm.mid.userid");
		String password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.password");
		String domain = System.getProperty("com.ralnoro.solutions.risk.irm.mid.domain");
		try {
			// The userId is Base64-encoded before the call while the password is passed as read; a
			// missing userid property throws NullPointerException here.
			session.loginLocally(java.util.Base64.getEncoder().encodeToString(userId.getBytes()), password, domain);
		} catch (BipSecurityException e) {
			throw new RuntimeException(e);
		}
		return session;
	}

	/**
	 * Returns a map of user identity names
	 * to display names. 
	 */
	public static HashMap<String, String> getDisplayNames() {
		HashMap<String, String> displayNames = new HashMap<String, String>();
		try {
			ServerInterface server = SessionImpl.getCurrentSession().getRepositoryHelper().getSession().getUserContext().getAuthServer();
			Filter filter = new Filter();
			filter.setType("Person");
			List<BrowseMetadata> results = server.browseSearch(filter);
			for (BrowseMetadata nextPerson : results) {
				// Persons without a DisplayName map to their own name.
				String displayName = (String) nextPerson.get("DisplayName");
				if (displayName == null) {
					displayName = nextPerson.getName();
				}
				displayNames.put(nextPerson.getName(), displayName);
			}
		} catch (Exception e) {
			String message = LocaleHelper.getMessage("irm.midtier.error.cannotGetOMRLoginInfo.txt");
			logger.error(message, e);
		}
		return displayNames;
	}
	/**
	 * Encodes a cleartext password using the configured SAS encoding method.
	 *
	 * @param password the SENSITIVE cleartext password.
	 * @param isBase64 set to <B>true</B> if password is Base64-encoded.
	 */
	public static String encryptPassword(@Sensitive String password, boolean isBase64) {
		// Lazily cached without locking; concurrent first calls read the same property, so they
		// store equal values.
		if (_sasEncodeMethod == null) {
			String method = System.getProperty(SAS_ENCODE_METHOD_PROPERTY);
			if (method == null) {
				
				/* Default encoding method. */
				method = "sas002";
			}
			_sasEncodeMethod = method;
		}
		String clearPW = (isBase64) ? RepositoryHelper.toClear(password) : password;
		return encodeSASPassword(clearPW, _sasEncodeMethod);
	}

	/**
	 * Encodes a password in the cleartext form passed in using thge algorithm provided.
	 * The format of the return String is: {algName}encodedValue. 
	 * @param password the password in clear test
	 * @param method the encoding algorithm to use as defined in com.ralnoro.util.SasPasswordString.
	 * @return SAS-encoded string, or <B>null</B> if encoding fails.
	 */
	public static String encodeSASPassword(String password, String method) {
		String checkForSASTag = password.toLowerCase();
		// Case-insensitive, so input already tagged "{SAS...}" or "{sas...}" is returned unchanged
		// rather than encoded twice.
		if (checkForSASTag.startsWith("{sas")) {
			//----- assume it is already encoded...
			return password;
		}

		String out = password;
		try {
			out = SasPasswordString.encode(method, password);
		}
		catch (SasPasswordEncodingException e) {
			logger.warn(
					LocaleHelper.getFormattedMessage("irm.midtier.error.sasPWEncode.fmt.txt", 
							new Object[]{method}), e);
			// Callers must handle null on encoding failure, not the cleartext.
			out = null;
		}

		return out;
	} 

}
