package com.ralnoro.solutions.risk.irm.mid.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;
import com.ralnoro.solutions.risk.irm.mid.api.User;
import com.ralnoro.solutions.risk.irm.mid.security.AuthenticationContext;
import com.ralnoro.solutions.risk.irm.mid.security.AuthenticationFacade;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;


/**
 * With MetaData Server metadata storage, it is much harder to validate/refresh 
 * connections at the server side.  Try to handle that here.  Make sure that the 
 * connection is active/valid before each transaction.
 * 
 */
public class RepositoryHelper {
	/**
	 * Each instance holds one user's cached metadata-server login. Before each use it checks that
	 * the login is still valid and logs in again if it is not.
	 */
	private final static Logger logger = Logger.getLogger(RepositoryHelper.class);

	private String _userName;
	private String _userId;
	private String _password;
	private String _domain;
	
	private final static String FOUNDATION_NAME_PROP = "com.ralnoro.solutions.risk.irm.reposname";
	private final static String DEFAULT_FOUNDATION_NAME = "Foundation";
	
	private String _foundationReposName = DEFAULT_FOUNDATION_NAME;
	
	private OMRConnection _omrConnection;
	
	public static long getLoginCount() {
		
		return(AuthenticationFacade.getLoginCount());
	}
	
	public static long incrementLoginCount() {
		
		return(AuthenticationFacade.incrementLoginCount());
	}
	
	public static long decrementLoginCount() {
		
		return(AuthenticationFacade.decrementLoginCount());
	}

	/**
	 * Holds the authentication context and the time it was last used. Every method is synchronized
	 * on this object, so checking, re-logging in and destroying cannot overlap. A null
	 * _authContext means "not logged in".
	 */
	private class OMRConnection {
		private AuthenticationContext _authContext = null;
		private long _lastUse;
		
		public OMRConnection(String userId, String password, String domain) throws BipSecurityException {
			init(userId, password, domain);
		}

		private synchronized void init(
				String userId, String password,
				String domain) throws BipSecurityException {
			//
			// Performance Note:
			//
			// Logging in and out of every request is too expensive.  We should cache 
			// the session connection.  
			//
			// The problem is, the sessionContext will eventually timeout and go stale.  
			// But since we are responsible to login once in the constructor, we are 
			// also responsible to manage that there is always a good connection
			//
			_authContext = AuthenticationFacade.login(userId, password, domain);
			
			// Starts the idle clock at login, so isStale measures time from here.
			refresh();
		}
		
		private synchronized void checkIfConnected() {
			
			if(_authContext != null) {
				SessionContextInterface sessionContext = _authContext.getSessionContext();
				if(sessionContext != null) {
					//
					// Make sure that this connection is still active.  
					//
					// XXX This throws a raw Exception, so a raw Exception is caught here.
					try {
						// The call is made only to test the session; its result is ignored. Any
						// exception is taken to mean the session has expired, and the context is
						// dropped so the code below logs in again.
						sessionContext.getUserContext();
					} catch(Exception e) {
						_authContext = null;
						logger.debug("RepositoryHelper: The cached securityContext was not good anymore. Try to re-logon...");
					}
				}
			}
			
			if(_authContext == null) {
				// This re-login uses the outer class's _userId, _password and _domain, not the
				// values passed to init. Because adjustUserIdForCase can change _userId, a later
				// re-login may use a different case than the first login.
				try {
					_authContext = 
						AuthenticationFacade.login(_userId, _password, _domain);
				} catch (BipSecurityException e) {
					//
					// This is supposed to be called by by the constructor on MidTier startup, or 
					// before a request.  We are supposed to have good UserId/Password to support 
					// this, created by a prior Authentication.
					//
					// Should NEVER happen.  somehow the originally good login credentials are now 
					// bad?
					//
					String msg = LocaleHelper.getFormattedMessage(LocaleHelper.bugInRepoHelper, e);
					logger.error(msg);
					// A failed re-login is turned into an unchecked exception, so callers such as
					// getSession receive a RuntimeException, not a BipSecurityException.
					throw new RuntimeException(msg, e);
				}
			}
			
			// Every successful check counts as a use and resets the idle timer.
			refresh();
		}

		private synchronized SessionContextInterface getSessionContext() {
			
			checkIfConnected();
			// Not null after checkIfConnected, because that method either sets _authContext or
			// throws.
			return(_authContext.getSessionContext());
		}
		
		private synchronized void refresh() {
			_lastUse = System.currentTimeMillis();
		}
		
		private synchronized void freeIfStale() {
			if(isStale()) {
				destroy();
			}
		}
		
		private synchronized void destroy() {
			try {
				if (_authContext != null) {
					AuthenticationFacade.destroy(_authContext, _userId);
				}
			} finally {
				_authContext = null;
				_lastUse = 0;
			}
		}
		
		private synchronized boolean isConnected() {
			return(_authContext != null && _authContext.getSessionContext() != null);
		}
		
		/**
		 * True only when a live session has gone unused longer than the timeout.
		 * SessionImpl.getTimeoutValue() is in seconds. For example, a value of 1800 means
		 * 1,800,000 ms.
		 */
		private synchronized boolean isStale() {
			
			return (_authContext != null && 
					_authContext.getSessionContext() != null &&
					(System.currentTimeMillis() - _lastUse) > SessionImpl.getTimeoutValue() * 1000);
		}
	}
	
	/**
	 * Constructor that creates a RepositoryHelper from user credentials and logs on to the standard IBIP metadata
	 * server.
	 * 
	 * @param userId the user id
	 * @param password the user password
	 * @param domain the authentication domain
	 */
	public RepositoryHelper(String userId, String password, String domain) throws BipSecurityException  {
		// The system property overrides the default repository name "Foundation". It is read once,
		// at construction.
		String name = System.getProperty(FOUNDATION_NAME_PROP);
		
		if(name != null) {
			_foundationReposName = name;
			logger.info("Using non-default foundation repository name '" + _foundationReposName + "'.");
		}
		
		logger.info("Creating Repository helper for user " + userId);
		_userId = userId;
		_password = password;
		_domain = domain;
		// Logs in right away. Bad credentials throw BipSecurityException here, so no helper object
		// is created.
		_omrConnection = new OMRConnection(userId, password, domain);

	}
	
	/**
	 * Gets the current user's user id. This value is set at construction time.
	 * 
	 * @return the user id.
	 * 
	 */
	public String getUserId() {
		return _userId;
	}

	/**
	 * Gets the current user's domain. This value is set at construction time.
	 * 
	 * @return the domain
	 * 
	 */
	public String getDomain() {
		return _domain;
	}
	
	/**
	 * Gets the current user's password. This value is set at construction time.
	 * 
	 * @return the password
	 * 
	 */
	public String getPassword() {
		return _password;
	}
	
	
	/**
	 * Returns the name of the currently logged in user    
	* @return String the name
	*/
	public String getUserName()  {
		// The name is fetched once and then cached, so later calls neither reconnect nor detect a
		// stale session.
		try { 
			//
			// Just use the cached _userName.  The metadata server authenticator gognition 
			// of the userName will be consistent with respect to case.  This solution 
			// can work more generally, but will not act as a reliable polling check for 
			// a stale authentication
			//
			if(_userName == null) {
				_omrConnection.checkIfConnected();

				_userName = _omrConnection._authContext.getSessionContext().getUserContext().getName();
			}
		
			return(_userName);
		} catch(RemoteException e) {
			throw new RuntimeException("Failed to get User Name from UserContext.", e);
		}
	}
	
	/**
	* Returns A SessionContextInterface that represents the current Session
	* @return SessionContextInterface
	*/
	public SessionContextInterface getSession() {
		return _omrConnection.getSessionContext();
	}
	
	/**
	 * Returns the OMIRepositoryInterface for the Foundation server. Throws exception if it can't
	 * find the Foundation server OMIRepositoryInterface.
	 * 
	 * @param session the SessionContext
	 * @return the OMIRepositoryInterface
	 * @throws Exception if there was a problem finding the repository with the name provided via the System property or "Foundation" default
	 */
	public OMIRepositoryInterface getOMIRepositoryInterface(SessionContextInterface session) throws Exception {

		UserContextInterface userContext = session.getUserContext();

		List userRepoDef = userContext.getRepositories();

		//
		// XXX Inject this.
		//
		final String[] prefixes = { "", "METASERVER." };

		Iterator<RepositoryInterface> repositoryList = userRepoDef.iterator();

		while (repositoryList.hasNext()) {

			RepositoryInterface repository = repositoryList
					.next();

			logger.debug("Current respository name is '" + repository.getISName() + "'.");
			for (String prefix : prefixes) {
				String ourName = prefix + _foundationReposName;
				
				logger.debug("Looking for repository name '" + ourName + "'.");
				
				// A repository with a matching name that is not an OMIRepositoryInterface is
				// skipped, not returned.
				if (repository instanceof OMIRepositoryInterface
						&& ourName.equals(repository.getISName())) {

					logger.debug("Found matching repository name '" + ourName + "'");
					
					// the metadata object must be one of the OMIRepositoryInterface objects
					return (OMIRepositoryInterface) repository;
				}
			}
		}

		// We didn't find someone using this name
		throw new Exception(LocaleHelper.getFormattedMessage(LocaleHelper.repoNotFound, _foundationReposName));
	}
	
	/**
	 * Decodes a base64 encoded string.
	 * 
	 * @param base64Encoded string to decode
	 * @return the decoded base64 string
	 */
	public static String toClear(String base64Encoded) {
		if(base64Encoded == null) {
			return null;
		} else if(base64Encoded.toLowerCase().startsWith("{sas")) {
			return(base64Encoded);
		}
		
		try {
			// The decoded bytes use the platform default charset, just as toBase64 encodes with
			// it. Both ends must therefore share the same default.
			return new String(java.util.Base64.getMimeDecoder().decode(base64Encoded));
		}
		catch(Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Decode a SAS Encoded string
	 *  
	 * @param password the possibly SAS encoded string
	 * @return String decoded
	 */
	public static String decodeSASPassword(String password) {
		// A null password throws NullPointerException here; unlike toClear, this method does not
		// return null.
		String checkForSASTag = password.toLowerCase();
		
		if(!checkForSASTag.startsWith("{sas")) {
			//
			// Not a SAS encoded password.  No need to decode
			//
			return(password);
		}

		String out = password;
		
		try {
			out = SasPasswordString.decode(password);
			return(out);
		} catch (SasPasswordEncodingException e) {
			logger.error(LocaleHelper.getFormattedMessage(LocaleHelper.sasPWDecode, e));
			throw new RuntimeException(e);
		}
	}

	
	/**
	 * Encode a string to a base64 string.
	 * 
	 * @param clearText string to encode
	 * @return the encoded string
	 */
	public static String toBase64(String clearText) {
		try {
			// clearText must not be null. A null value causes a NullPointerException, which is
			// rethrown as a RuntimeException.
			return java.util.Base64.getEncoder().encodeToString(clearText.getBytes());
		}
		catch(Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	
	
	/**
	 * Check to see if a particular group are in the incoming map, and adds them to the current list of groups
	 * for the user.  
	 * 
	 * @param memberOf groups still to be processed
	 * @param groupsDone groups already processed
	 */
	private static void processGroupMemberships(
			HashMap<String, IdentityGroupInterface> 	memberOf,
			HashMap<String, String> 					groupsDone) 
								throws RemoteException, ServiceException 
	{
		
		// Works through the group graph one level per recursive call. groupsDone records every
		// name already expanded, so a cycle in the graph ends instead of recursing forever. The
		// recursion depth equals the nesting depth of the groups.
		if(memberOf == null || memberOf.size() <= 0) {
			return;
		}
		
		HashMap<String, IdentityGroupInterface> newGroups = new HashMap<String, IdentityGroupInterface>();
		
		Collection<IdentityGroupInterface> c = memberOf.values();
		Iterator<IdentityGroupInterface> itr = c.iterator();
		
		while( itr.hasNext() ) {
			Object 	value = itr.next();
			
			if(value == null || !(value instanceof IdentityGroupInterface)) {
				continue;
			}
			
			IdentityGroupInterface igi = (IdentityGroupInterface)value;
			String name = igi.getName();
			
			// Groups are keyed by name, so two different groups with the same name are treated as
			// one.
			if( groupsDone.get(name) != null ) {
				continue;
			}
			groupsDone.put(name, name);
			
			List groups = igi.getIdentityGroups();
			
			if(groups == null) {
				continue;
			}

			for (int j = 0; j < groups.size(); j++) {
				Object o1 = groups.get(j);
				
				if(o1 == null || !(o1 instanceof IdentityGroupInterface)) {
					continue;
				}
				
				IdentityGroupInterface newIgi = (IdentityGroupInterface)o1;
				String newName = newIgi.getName();
				
				// Only names not yet expanded are queued. The next level then handles each
				// remaining name once.
				if( groupsDone.get(newName) == null ) {
					newGroups.put(newName, newIgi);
				}
			}
		}
		
		//
		// Now we need to go through the NewlyFound list and find the newly found 
		// newly founds...
		//
		processGroupMemberships(newGroups, groupsDone);
	}

	/**
	 * Get the list of groups, recursively, that this group is a member of  
	 * 
	 * @param igi the group to start from
	 * 
	 * @return the names of the group and all groups it is a member of, or null if igi is null
	 * 
	 */
	public static String[] getGroupGroups(IdentityGroupInterface igi) {
		
		HashMap<String, IdentityGroupInterface> groupsFound = new HashMap<String, IdentityGroupInterface>();
		HashMap<String, String>		groupsDone	= new HashMap<String, String>();
		
		String[] out = null;
		
		if(igi == null) 
			return(null);
		
		try {
			// The starting group is itself included in the result.
			groupsFound.put(igi.getName(), igi);
			
			processGroupMemberships(groupsFound, groupsDone);
			
			//
			// At this point, groupsDone has all groups through which this group is a member.  
			// Create an array of the group names and return
			//
			int count = groupsDone.size();
			
			out = new String[count];
			
			Collection<String> 	coll = groupsDone.values();
			
			Iterator<String> 	itr = coll.iterator();
			
			count = 0;
			
			while( itr.hasNext() ) {
				// The order of the names follows HashMap iteration order and is not stable.
				out[count++] = itr.next().toString();	
			}

			return(out);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		} catch (ServiceException e) {
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * Get the list of groups, recursively, that this user is a member of  
	 * 
	 * @param ii the identity of the user
	 * @param userId the user id, added as a "_ug_" suffixed entry if not null
	 * 
	 * @return the names of all groups the user is a member of
	 * 
	 */
	public static String[] getUserGroups(IdentityInterface ii, String userId) {
		
		int nGrps = 0;
		List grps = null;
		HashMap<String, IdentityGroupInterface> groupsFound = new HashMap<String, IdentityGroupInterface>();
		HashMap<String, String>		groupsDone	= new HashMap<String, String>();
		
		String[] out = null;
		
		try {
			// A null identity or an empty group list still returns an array. It holds only the
			// "_ug_" entry, or is empty when userId is also null.
			if(ii == null) {
				nGrps = 0;
			} else if((grps = ii.getIdentityGroups()) == null ||
					(nGrps = grps.size()) <= 0
			) {
				nGrps = 0;
			}
			
			if( userId != null ) {
				// The user id is stored with a "_ug_" suffix so it cannot clash with a group name
				// of the same text. It appears in the result together with the groups.
				groupsDone.put(userId + "_ug_", userId + "_ug_");
			}
			
			for (int i = 0; i < nGrps; i++) {
				Object o = grps.get(i);
				if(o == null || !(o instanceof IdentityGroupInterface)) {
					continue;
				}
				
				IdentityGroupInterface igi = (IdentityGroupInterface)o;
				groupsFound.put(igi.getName(), igi);
			}
			
			//
			// At this point, groupsFound has all the groups that this user is 
			// directly a member of.  Process the map....
			//
			processGroupMemberships(groupsFound, groupsDone);
			
			//
			// At this point, groupsDone has all groups through which this uer is a member.  
			// Create an array of the group names and return
			//
			int count = groupsDone.size();
			
			out = new String[count];
			
			Collection<String> 	coll = groupsDone.values();
			
			Iterator<String> 	itr = coll.iterator();
			
			count = 0;
			
			while( itr.hasNext() ) {
				out[count++] = itr.next().toString();	
			}

			return(out);
		} catch (ServiceException e) {
			throw new RuntimeException(e);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
		
	}

	/**
	 * Returns the groups to which the currently logged in user belongs    
	* @return String[] the group names, or null if they cannot be determined
	*/
	public String[] getGroups() {
		
		String[] out = null;
		UserContextInterface uci;
		
		try {
			uci = _omrConnection.getSessionContext().getUserContext();
			
			if(uci == null) {
				return(null);
			}
			
			// Passes _userId, which adjustUserIdForCase may have changed, so the "_ug_" entry
			// reflects the adjusted case.
			out = getUserGroups(uci.getPerson(), _userId);
			
			return(out);
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			return(null);
		}
		
	}
	
	/**
	 * Destroys the connection and invalidates the logon session credentials  
	 */
	public void destroy() {
		_omrConnection.destroy();
	}

	/**
	 * Recover the connection if the metadata server connection is indeed stale  
	 */
	public void reclaimMetadataServerConnection() {
		// Logs out only when the connection is stale. The next request then logs in again through
		// checkIfConnected.
		_omrConnection.freeIfStale();
	}

	/**
	 * Is this connected to the metadata server?  
	 */
	public boolean isConnectedToMetadataServer() {
		return(_omrConnection.isConnected());
	}
	
	/**
	 * Is the connection to the metadata server stale?
	 */
	public boolean isConnectionToMetadataServerStale() {
		return(_omrConnection.isStale());
	}

	/**
	 * The metadata server logins do not currently care about case sensitivity when 
	 * logging in, but when returning the UserContext user ID, it may do so with the 
	 * wrong case.  This method allows the User object passed in the argument to say 
	 * how the user should be spelled.  This is almost a hack.
	 */
	public void adjustUserIdForCase(User user) {
		// Only the case may change. A user whose id differs other than by case is rejected, and
		// _userId stays as it was.
		if (0 != _userId.compareToIgnoreCase(user.getId())) {
			throw new IllegalArgumentException("Can only adjust case on user id after login.");
		}
		_userId = user.getId();
	}
}
