/*
 * Manages server-side user sessions. Login builds a RepositoryHelper, a PersistenceManager and a
 * SecurityHelper, then resolves the User from the APP_USER table or clones a cached one, registers
 * the session in a static id map and raises a per-user login counter. Logout, the timeout sweep in
 * cleanupSessions and failed logins undo that registration and publish PRE_DESTROY and DESTROYED
 * events. Per-session state is guarded by the _isLoggedOut monitor, the user by _userLock and the
 * heartbeat time by _heartbeatLock, and a thread-local current session is set before login and
 * logout. The class also traces method entry and exit with nesting indentation, masking arguments
 * whose parameters carry the Sensitive annotation.
 */
package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;
import com.ralnoro.solutions.risk.irm.mid.api.ObjectNotFoundException;
import com.ralnoro.solutions.risk.irm.mid.api.Session;
import com.ralnoro.solutions.risk.irm.mid.api.User;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.mid.security.api.RiskLoginException;
import com.ralnoro.solutions.risk.irm.mid.util.DateHelper;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;


public class SessionImpl
implements Session
{

	/**
	 * Logger names are the package name plus a suffix, so session, invoke-tracing and heartbeat
	 * output can be configured independently; getLoggerForFullMethodName routes only this class's
	 * heartbeat method to heartbeatLogger.
	 */
	public static final Logger logger = Logger.getLogger(SessionImpl.class.getPackage().getName() + ".Session"); //$NON-NLS-1$
	private static final Logger invokeLogger = Logger.getLogger(SessionImpl.class.getPackage().getName() + ".invoke"); //$NON-NLS-1$
	private static final Logger heartbeatLogger = Logger.getLogger(SessionImpl.class.getPackage().getName() + ".heartbeat"); //$NON-NLS-1$

	/**
	 * Topic names passed to the server publisher: CREATED and FIRST_SESSION from
	 * addToKnownSessions, PRE_DESTROY and DESTROYED from removeFromKnownSessions, always with the
	 * session id as a decimal string, except FIRST_SESSION, which passes its own name.
	 */
	public static final String HEART_BEAT = "SessionHeartbeat"; //$NON-NLS-1$
	public static final String DESTROYED = "SessionDestroyed"; //$NON-NLS-1$
	public static final String CREATED = "SessionCreated"; //$NON-NLS-1$
	public static final String PRE_DESTROY = "SessionPreDestroy"; //$NON-NLS-1$
	public static final String FIRST_SESSION = "SessionFirstSession"; //$NON-NLS-1$
	public static final String SBIP_DIR_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.sbipdir"; //$NON-NLS-1$

	/**
	 * Compared with the "className.methodName" string built by the tracing methods; it matches
	 * only when the class name is this class's full name and the method is "heartbeat".
	 */
	private static final String METHOD_NAME_HEARTBEAT =
		SessionImpl.class.getName() + ".heartbeat"; //$NON-NLS-1$
	/**
	 * Keyed by the user id exactly as passed to loginLocally. Entries are added after a full login
	 * while caching is on, and removed either by findCachedSession on expiry or by
	 * removeCachedSessionByUserSk.
	 */
	private static final Map<String,CachedSessionInfo> _cachedSessionMap =
		new ConcurrentHashMap<String,CachedSessionInfo> ();

	// when caching is on, the login info of a user is cached for reuse when the user logs in again
	private static boolean _useCachedSession =
		Boolean.valueOf(System.getProperty(
				"com.ralnoro.solutions.risk.irm.mid.usecachedmidtiersession", "false"));
	public static boolean getUseCachedSession(){
		return _useCachedSession;
	}
	/**
	 * Static and shared by every session; it affects later logins and the lazy RepositoryHelper
	 * creation in getRepositoryHelper, not sessions already logged in.
	 */
	public static void setUseCachedSession(boolean caching){
		_useCachedSession = caching;
	}

	/**
	 * Falls back to the id only when the name is the literal "unknown"; the name must not be null,
	 * since equals is called on it.
	 */
	public static String tempGetUserNameOrID(User user) {

		String userName = user.getName();
		if (!userName.equals("unknown")) {

			// return defined user name
			return userName;

		} else {

			// no user name defined; return user id
			return user.getId();
		}
	}

	/**
	 * A random non-zero value that did not match any registered session when it was drawn; it
	 * never changes, and setId ignores its argument.
	 */
	private final long _sessionId;

	/**
	 * _isInCall is only set from outside through setInCall; while it is true, cleanupSessions
	 * skips the session and logoutLocally releases the counter without destroying anything.
	 * _isLoggedOut starts true, turns false only after a successful login, and also serves as the
	 * monitor for the session's helper fields.
	 */
	private AtomicBoolean _isInCall = new AtomicBoolean(false);
	private AtomicBoolean _isLoggedOut = new AtomicBoolean(true);

	/**
	 * Registry of live sessions by id. Callers that iterate it copy the values first, so that
	 * registration and removal can go on during a sweep.
	 */
	private static Hashtable<Long,SessionImpl> _sessions = new Hashtable<Long,SessionImpl>();

	private static PersistenceManager _remoteSessionUnitTestPersistenceManager; //PersistenceManager of the last login, for use from SessionStub unit tests

	private RepositoryHelper _repositoryHelper;
	private PersistenceManager _persistenceManager;
	private SecurityHelper _securityHelper;

	private User _user;
	/**
	 * Guards _user across init, checkUser, getUser and getUserKey, so a half-resolved user is
	 * never read.
	 */
	private final Object _userLock = new Object();

	/**
	 * Per-thread trace depth. logMethodEntry increments it, logMethodExit decrements it, and an
	 * unset value counts as 0.
	 */
	private static ThreadLocal<Integer> logNestLevel = new ThreadLocal<Integer>();

	/**
	 * Set after a successful login and cleared by destroy; it is read under the same _isLoggedOut
	 * monitor.
	 */
	private Date loginTime = null;

	/**
	 * Non-null only when a still-valid cache entry was found at login. In that case the
	 * RepositoryHelper is not built during login but lazily in getRepositoryHelper from the cached
	 * credentials.
	 */
	private CachedSessionInfo _cachedSessionInfo;


	/**
	 * Read by cleanupMetadataConnections; when true, this session's connection is never reclaimed,
	 * even if stale.
	 */
	public boolean isNeverFreeOMRConnection() {
		return _neverFreeOMRConnection;
	}
	/**
	 * @param doNotCleanupOMRConnectin if set to true the OMR connection of this session
	 * is not reclaimed by cleanupMetadataConnections
	 */
	public void setNeverFreeOMRConnection(boolean doNotCleanupOMRConnectin) {
		_neverFreeOMRConnection = doNotCleanupOMRConnectin;
	}

	public Date getLoginTime() {
		synchronized (_isLoggedOut) {
			return loginTime;
		}
	}

	/**
	 * Returns 0 when no user has been resolved yet.
	 */
	public long getUserKey() {
		synchronized (_userLock) {
			return _user == null ? 0 : _user.getPrimaryKey();
		}
	}

	public SessionImpl() {
		this(false);
	}

	/**
	 * Sessions built with neverExpire true are skipped by both cleanupSessions and
	 * cleanupMetadataConnections. The id is drawn here, before the session is registered.
	 */
	public SessionImpl(boolean neverExpire) {
		_neverExpire = neverExpire;
		_sessionId = getNextSessionId();
		setClientLocale(Locale.getDefault());
	}

	/**
	 * @param cachedUser a null value results in full login.
	 * @throws BipSecurityException
	 */
	private void init(User cachedUser) throws BipSecurityException {

		// determine if we have a user already logged in
		if (cachedUser == null) {

			// go through full login
			synchronized (_userLock) {

				// With a fresh session _user is null, so checkUser runs its query. Checked
				// failures are rethrown unchecked so that loginLocally's RuntimeException handler
				// performs the cleanup.
				try{
					_user = checkUser(getRepositoryHelper().getUserId());
				}
				catch (ObjectNotFoundException e) {

					logger.error(e.getMessage(),e);

					// wrap error as unchecked
					throw new RuntimeException(e);
				}
				catch (SQLException e) {

					logger.error(e.getMessage(),e);

					// wrap error as unchecked
					throw new RuntimeException(e);
				}

				// Stops login when checkUser produced no user; the message is formatted from the
				// exception object before the exception is thrown.
				if (_user == null) {

					// create unchecked exception
					RuntimeException e = new RiskLoginException(LocaleHelper.getMessage("irm.midtier.error.noMILogin.txt"));

					// log error message
					String message = LocaleHelper.getFormattedMessage("irm.midtier.info.cannotConnectToDatabase.fmt.txt", e);
					logger.error(message);

					// throw error to notify caller
					throw e;
				}

				getRepositoryHelper().adjustUserIdForCase(_user);

				// The display name comes from the repository session's person; a null or empty
				// value, or any exception on the way, falls back to the user name. The failure is
				// logged, but login goes on.
				try {
					String displayName =
						getRepositoryHelper().getSession().getUserContext().getPerson().getDisplayName();
					if (null == displayName || displayName.length()==0) {
						displayName = _user.getName();
					}
					_user.setDisplayName(displayName);
				} catch (Exception e) {
					String message = LocaleHelper.getFormattedMessage("irm.midtier.error.cannotGetOMRLoginInfo.txt", e.getMessage());
					logger.error(message);
					_user.setDisplayName(_user.getName());
				}
			}
		}
		else {

			// clone the cached user to create session version
			try {
				// Cache-hit path: no database lookup takes place, and the session works on a clone
				// instead of the cached instance.
				_user = (User) cachedUser.clone();
			} catch (CloneNotSupportedException e) {
				RuntimeException e1= new RuntimeException("Class User should implements Cloneable", e);
			}
		}

		// Seeds _lastHeartbeatTime before the session is registered, so cleanupSessions never
		// reads a null heartbeat time for a registered session.
		heartbeat();

		// Registration comes last, once the user is known, because the per-user counter it
		// increments is keyed by the user id.
		addToKnownSessions();
	}

	/**
	 * Checks whether the user already has a logged in session.
	 *
	 * @param userId The BASE64 encoded user id for which the search applies.
	 */
	public boolean isUserLoggedIn(String userId){
		boolean result = isUserLoggedInEx(userId);

		return result;
	}

	/**
	 * Checks whether the user already has a logged in session.
	 *
	 * @param userId The BASE64 encoded user id for which the search applies.
	 */
	public boolean isUserLoggedInEx(String userId){
		// True when this user's shared login counter is above zero.
		return getNoUserLogIns(userId) > 0;
	}

	/**
	 * Retrieves the number of sessions currently logged in for the user of this session.
	 *
	 * @param userId1 The BASE64 encoded login id of the user
	 * @return The number of times the log in id is currently logged in.
	 */
	public int getNoUserLogIns(String userId1){

		// The argument is Base64 (MIME) encoded. After decoding it must equal this session's own
		// user id, ignoring case; any other id, or a session with no user, ends in
		// IllegalArgumentException. Example: the user "Alice" passing the encoding of "alice"
		// reads the counter stored under "alice".
		int result = 0;

		if (userId1 == null)
		{
			throw new IllegalArgumentException();
		}

		String userId = null;
		try {
			// Decoded bytes are turned into text with the platform default charset; malformed
			// Base64 is logged and rethrown as a bare IllegalArgumentException.
			userId1 = new String(java.util.Base64.getMimeDecoder().decode(userId1));
		} catch (IllegalArgumentException e) {
			logger.error(LocaleHelper.getMessage("irm.midtier.error.base64DecodeError.txt"));
			throw new IllegalArgumentException();
		}

		if ((getUser() != null) && getUser().getId() != null){
			userId= getUser().getId();
		}

		if (userId != null && userId.compareToIgnoreCase(userId1) == 0 ){
			// A missing counter means no registered logins for that user, so the result is 0.
			AtomicLong counter = _sessionCounters.get(userId.toLowerCase());

			result = counter==null?0:counter.intValue();

			return result;
		} else {
			logger.error(LocaleHelper.getMessage("irm.midtier.error.onlyLoggedInUsers.txt"));
			throw new IllegalArgumentException();
		}
	}

	/**
	 * The Sensitive annotation makes getSensitiveFlags mask the password with asterisks in trace
	 * output.
	 */
	public void login(String userId, @Sensitive String password, String domain)
	throws BipSecurityException {
		loginLocally(userId,password,domain);
	}

	public void loginLocally(String userId, String password, String domain)
	throws BipSecurityException {

		// a session object cannot be reused after logout
		if (_hasLoggedOut.get()) {
			throw new IllegalStateException();
		}

		// must set session into thread
		setCurrentSession(this);

		// The whole login holds the _isLoggedOut monitor, which destroy, getRepositoryHelper,
		// getPersistenceManager and the role checks also take, so they wait until login either
		// completes or is undone.
		synchronized (_isLoggedOut) {

			try {

				// A cache hit requires an unexpired entry stored under the same user id and
				// password.
				if(_useCachedSession){ //look for previously used session
					_cachedSessionInfo = findCachedSession(userId, password); 
				}
				else{
					_cachedSessionInfo = null; 
				}
				// A RepositoryHelper is built only on a cache miss and only if none exists yet; on
				// a hit, creation is deferred to getRepositoryHelper.
				if (_cachedSessionInfo == null && _repositoryHelper == null) {
					//create a RepositoryHelper
					_repositoryHelper = new RepositoryHelper(
							RepositoryHelper.toClear(userId),
							RepositoryHelper.toClear(password),
							domain);
				}

				//create a persistence manager
				try {
					// A connection failure becomes a RuntimeException carrying the localized
					// message, which the handler below catches to undo the partial login.
					_persistenceManager = new PersistenceManager(this);
				} catch (SQLException sqlException) {

					// notify of failure to connect to data source
					String message =
						LocaleHelper.getFormattedMessage(
								"irm.midtier.info.cannotConnectToDatabase.fmt.txt",
								sqlException.getMessage());
					logger.error(message);
					throw new RuntimeException(message);
				}

				// A null user makes init take the full database login.
				User user = _cachedSessionInfo == null? null : _cachedSessionInfo.user;

				// Must exist before init, because checkUser may call addUserIfInRole, which reads
				// the groups from _securityHelper.
				_securityHelper = new SecurityHelper(this);

				init(user);

				// Runs after init because saveUserLastLoginTime needs both the user and the
				// PersistenceManager.
				loginTime = new Date();
				saveUserLastLoginTime();
				_remoteSessionUnitTestPersistenceManager = _persistenceManager;
				
				// Caching happens only after a full login; the entry stores the credentials as
				// given, which findCachedSession later compares.
				if (_useCachedSession && _cachedSessionInfo == null){
					//create a CachedSessionInfo instance from current session info; and cache it
					CachedSessionInfo sInfo = new CachedSessionInfo(_user, userId, password,domain, System.currentTimeMillis());
					_cachedSessionMap.put(userId, sInfo);
					logger.debug("Adding Cached session for user "+userId);
					logger.info("Added cached session: (user name: "+_user.getName() +", user id: "+ _user.getId() + ", user sk: " 
							+ _user.getPrimaryKey());
				}
				// The counter shown already includes the increment done by addToKnownSessions.
				logger.info("Session [" + this.getId() + "] ("+ getSessionCounter()+") -- "+"Login [" + getUser().getId() + "]");

			} catch (RuntimeException e) {

				// cleanup internal data
				removeFromKnownSessions();
				// Failure cleanup: unregister the session if it got that far, reset and drop the
				// PersistenceManager, destroy the RepositoryHelper, and clear the thread's current
				// session, so a failed object holds no connections.
				if (_persistenceManager != null) {
					_persistenceManager.reset();
					_persistenceManager = null;
				}
				if (_repositoryHelper != null) {
					_repositoryHelper.destroy();
					_repositoryHelper = null;
				}
				setCurrentSession(null);

				// forward error
				throw e;

			} catch (BipSecurityException e) {

				// cleanup internal data
				removeFromKnownSessions();
				// Same cleanup for authorization failures, for example those raised by
				// addUserIfInRole when the role prefix is missing or no group matches.
				if (_persistenceManager != null) {
					_persistenceManager.reset();
					_persistenceManager = null;
				}
				if (_repositoryHelper != null) {
					_repositoryHelper.destroy();
					_repositoryHelper = null;
				}
				setCurrentSession(null);

				// forward exception
				throw e;
			}

			// set login state
			_isLoggedOut.set(false);
		}
	}

	/**
	 * Once true, loginLocally throws IllegalStateException and heartbeat returns false.
	 */
	private AtomicBoolean _hasLoggedOut = new AtomicBoolean(false);

	public void logout() {
		// The finally block marks the session as logged out for good, even when it never logged in
		// or logoutLocally throws.
		try {
			if (!this.isLoggedOut()) {

				//must set session into thread.
				SessionImpl.setCurrentSession(this);

				logoutLocally();
			}
		} finally {
			_hasLoggedOut.set(true);
		}
	}

	public void logoutLocally() {
		synchronized (_isLoggedOut) {
			if (!isLoggedOut()) {
				// While a call is running, nothing is torn down: only the user's counter is
				// released. Because _isLoggedOut then becomes true, the later sweep's
				// removeFromKnownSessions does not release it a second time.
				if (_isInCall.get()) {
					logger.info("Session [" + this.getId() + "] of "+ getSessionCounter()+" -- "+ "Attemped logout of ["+getUser().getId()+"] while still in a previous call!");
					this.releaseSessionCounter();
				} else {
					destroy();
				}
				_isLoggedOut.set(true);
				
			}
		}
	}

	/**
	 * Acts only when a PersistenceManager exists, so a repeat call or a session that never got
	 * that far does nothing.
	 */
	private void destroy() {
		synchronized (_isLoggedOut) {
			if (_persistenceManager != null) {

				// must remove session from known ones first
				removeFromKnownSessions();

				_persistenceManager.reset();
				_persistenceManager = null;
				if (_repositoryHelper != null) { //may be null if the login did not complete
					_repositoryHelper.destroy();
					_repositoryHelper = null;
				}
				loginTime = null;

				// The user is kept after destroy, so it can still be logged here and read through
				// getUser.
				if (getUser() != null) {
					logger.info("Session [" + this.getId() + "] ("+ getSessionCounter()+") -- "+ "Logout [" + getUser().getId() + "]");

				}
			}
		}
	}

	public static PersistenceManager getSessionStubUnitTestPersistenceManager(){

		return _remoteSessionUnitTestPersistenceManager;
	}

	/**
	 * @return The RepositoryHelper for this session.
	 */
	public RepositoryHelper getRepositoryHelper() {
		// When caching is on and no helper exists, one is built from the cached credentials, which
		// requires _cachedSessionInfo. When caching is off, the result may be null before login or
		// after destroy.
		synchronized (_isLoggedOut) {
			if (_repositoryHelper==null  && _useCachedSession) {
				if(this._cachedSessionInfo==null){
					throw new RuntimeException("Cached Session Info should not be null.");
				}
				//create a repositoryHelper using the cached userInfo
				try{
					_repositoryHelper = new RepositoryHelper(
							RepositoryHelper.toClear(this._cachedSessionInfo.omrUserId),
							RepositoryHelper.toClear(this._cachedSessionInfo.omrPassword),
							this._cachedSessionInfo.omrDomain);
				}catch(BipSecurityException e) {
					throw new RuntimeException("Failed to logon to OMR for user "+this._user.getId(), e);
				}
			}
			return _repositoryHelper;
		}
	}

	/**
	 * Never creates a helper; the parameter is ignored. cleanupMetadataConnections uses it so that
	 * its scan does not open new connections.
	 */
	public RepositoryHelper getRepositoryHelper(boolean doNotCreateIfNull) {
		synchronized (_isLoggedOut) {
			return _repositoryHelper;
		}
	}

	/**
	 * Returns the PersistenceManager for a logged in session.
	 * If called not logged in session, this returns null.
	 */
	public PersistenceManager getPersistenceManager() {
		// Null before login and after destroy.
		synchronized (_isLoggedOut) {
			return _persistenceManager;
		}
	}

	public User getUser() {
		synchronized (_userLock) {
			return _user;
		}
	}

	/**
	 * Both accessors need a resolved user; before that, getUser returns null.
	 */
	public String getUserName() {
		return getUser().getName();
	}

	public String getUserId() {
		return getUser().getId();
	}

	/**
	 * Creates a new user if it belongs to at least one role starting with the configured role prefix.
	 *
	 * @param userid
	 * @throws BipSecurityException
	 */
	private User addUserIfInRole(String userid)
	throws BipSecurityException {

		// The role prefix system property is required; without it, authorization fails at once.
		String prefix = System.getProperty("com.ralnoro.solutions.risk.irm.mid.security.roleprefix");

		if(prefix == null){
			String msg = LocaleHelper.getFormattedMessage("irm.midtier.error.noRolePrefix.fmt.txt", userid);
			BipSecurityException e = new BipSecurityException(msg, "AUTHORIZATION");
			logger.error(msg, e);
			throw e;
		}

		logger.debug("Checking to see if userid '" + userid + "' belongs to at least one role starting with '" + prefix + "'.");


		// The match is a case-insensitive prefix test: with the prefix "irm_", the group
		// "IRM_Analyst" matches because both are upper-cased before startsWith.
		String[] groups = _securityHelper.getGroups();
		boolean foundRole = false;
		String upperPrefix = prefix.toUpperCase();
		for(int iGroup=0; iGroup < groups.length; iGroup++){
			String cur = groups[iGroup];
			String curNoCase = cur.toUpperCase();
			if (curNoCase.startsWith(upperPrefix)){
				foundRole=true;
				logger.debug("User '"+userid+"' is in role '"+cur+"' and will be added.");
				break;
			}
		}

		if(!foundRole){
			String msg = LocaleHelper.getFormattedMessage("irm.midtier.error.hasNoRole.fmt.txt", new Object[] { userid, prefix });
			BipSecurityException e = new BipSecurityException(msg, "AUTHORIZATION");
			logger.error(msg, e);
			throw e;
		}

		// The new User is not saved here; checkUser saves it and uses the returned object.
		RepositoryHelper helper = getRepositoryHelper();
		String userName = helper.getUserName();

		User out = new User(userid, userName);
		return out;
	}

	/*
	 * Verifies the user is registered in the database
	 */
	private User checkUser(String userId)
	throws SQLException, ObjectNotFoundException, BipSecurityException {
		// Queries only while no user is set. Keys are collected into a set, so zero distinct keys
		// triggers provisioning, more than one is an error, and exactly one is loaded.
		synchronized (_userLock) {
			if (_user == null) {
				// upper() on both sides makes the id match case-insensitive, so "bob" finds a row
				// stored as "BOB".
				String query = "SELECT APP_USER_SK FROM APP_USER WHERE upper(APP_USER_ID)=upper(?)";

				PersistenceManager pm = getPersistenceManager();

				Set<Long> userKeys = new HashSet<Long>();

				PreparedStatement pStmt = pm.createPreparedStatementTransacted(query);

				pStmt.setString(1, userId);
				ResultSet rs = pStmt.executeQuery();
				while (rs.next()) {
					long userKey = rs.getLong(1);
					userKeys.add(new Long(userKey));
				}
				rs.close();
				pStmt.close();

				if (userKeys.size() <= 0) {
					//try to add the person if it is member of a role with the configured prefix.
					User tmp = addUserIfInRole(userId);
					// The object returned by saveObject, not the unsaved one, becomes the session
					// user.
					tmp = (User) pm.saveObject(tmp);
					_user = tmp;

				} else if ( userKeys.size() > 1 ) {
					// There should be one row at most

					// create unchecked exception
					RuntimeException e = new RuntimeException( LocaleHelper.getMessage("irm.midtier.error.duplicateLogin.txt") );

					// log error message
					String message = LocaleHelper.getFormattedMessage("irm.midtier.info.cannotConnectToDatabase.fmt.txt", e );
					logger.error( message );

					// throw error to notify caller
					throw e;

				} else {
					// The set holds exactly one key here, so this loop runs once.
					for (Long key : userKeys) {
						_user = (User) pm.loadValueObject(key, User.class);
					}
				}
			}

			return _user;
		}
	}

	public long getId() {
		return _sessionId;
	}

	public void setId(long id) {
		//Can't change a session id.  Get a new session.
	}

	public void setInCall(boolean isInCall) {
		_isInCall.set(isInCall);
	}

	public boolean isInCall() {
		return _isInCall.get();
	}

	public boolean isLoggedOut() {
		return _isLoggedOut.get();
	}

	/**
	 * The sessions counters, one for each user.
	 */
	private static Hashtable<String ,AtomicLong> _sessionCounters = new Hashtable<String,AtomicLong>();

	/**
	 * Keyed by the lower-cased user id, so "Bob" and "BOB" share one counter. The re-check under
	 * the _sessionCounters lock makes concurrent first logins of the same user end up with a
	 * single counter object.
	 */
	private AtomicLong getSessionCounter() {
		AtomicLong sessionCounter = _sessionCounters
				.get(getUserId().toLowerCase());
		if (sessionCounter == null) {
			synchronized (_sessionCounters) {
				sessionCounter = _sessionCounters
						.get(getUserId().toLowerCase());
				if (sessionCounter == null) {
					sessionCounter = new AtomicLong(0L);
					_sessionCounters.put(getUserId().toLowerCase(),
							sessionCounter);
				}
			}
		}

		return sessionCounter;
	}

	/**
	 * Returns the new count; addToKnownSessions treats 1 as the user's first session.
	 */
	private long addRefSessionCounter() {
		AtomicLong currentCount = getSessionCounter();

		synchronized (currentCount) {
			return currentCount.incrementAndGet();
		}
	}

	/**
	 * When the count reaches 0, the entry is dropped so the next login starts a fresh counter. For
	 * example, two sessions give 2→1 and the entry is kept, then 1→0 and it is removed. A negative
	 * result throws IllegalStateException.
	 */
	private long releaseSessionCounter() {
		AtomicLong currentCount = getSessionCounter();

		synchronized (currentCount) {
			if (currentCount.decrementAndGet() == 0) {
				_sessionCounters.remove(getUserId().toLowerCase());
			}

			if (currentCount.longValue()<0){
				throw new IllegalStateException("Session counter is < 0");
			}
			return currentCount.longValue();

		}
	}

	private static Random _random = new SecureRandom();
	/**
	 * Draws SecureRandom longs until one is non-zero and not already a registered id; 0 is
	 * reserved as the loop's retry marker.
	 */
	private static synchronized long getNextSessionId() {
		long candidate = 0;
		do {
			candidate = _random.nextLong();
			if (SessionImpl.findSession(candidate)!=null) {
				candidate = 0;
			}
		} while (candidate == 0);
		return candidate;
	}

	private void addToKnownSessions() {
		Long id = new Long(getId());
		SessionImpl._sessions.put(id, this);

		// Publishes CREATED for every registration, then FIRST_SESSION when this session moved the
		// user's counter from 0 to 1.
		Server.getServer().getPublisher().notifySubscribers(SessionImpl.CREATED, null, id.toString());

		if(addRefSessionCounter() == 1) {
			Server.getServer().getPublisher().notifySubscribers(SessionImpl.FIRST_SESSION, null, SessionImpl.FIRST_SESSION);
		}

	}

	private boolean removeFromKnownSessions() {
		return removeFromKnownSessions(getId());
	}
	/**
	 * Returns whether the id was registered. PRE_DESTROY is published before removal and DESTROYED
	 * after it. The counter is released only if the session is still logged in, which keeps the
	 * in-call logout path from decrementing twice.
	 */
	public static boolean removeFromKnownSessions(long sessionId) {
		boolean isThere;
		Long id = new Long(sessionId);
		isThere = SessionImpl._sessions.containsKey(id);
		if (isThere) {
			Server.getServer().getPublisher().notifySubscribers(SessionImpl.PRE_DESTROY, null, id.toString());
			SessionImpl removedSession = SessionImpl._sessions.remove(id);
			Server.getServer().getPublisher().notifySubscribers(SessionImpl.DESTROYED, null, id.toString());
			if (!removedSession.isLoggedOut()) {
				removedSession.releaseSessionCounter();
			}
		}
		return isThere;
	}

	public static void cleanupSessions(long sessionTimeout) {
		// The timeout is in seconds; zero or negative disables sweeping.
		if(sessionTimeout <= 0) { return; }

		// Iterates over a snapshot, so sessions can be registered or removed concurrently.
		List<SessionImpl> sessions = new ArrayList<SessionImpl>(_sessions.values());
		for (SessionImpl session : sessions) {
			if (!session.isNeverExpire() && !session.isInCall()) {
				Date dtNow = new Date();
				long   now = dtNow.getTime();
				String strNow = dtNow.toString();
				long   lastHeartbeatTime = session.getLastHeartbeatTime().getTime();
				long   delta = now - lastHeartbeatTime;

				// Uses the absolute difference, so a heartbeat time that lies in the future, for
				// example after a clock change, still counts as age.
				if (delta<0) {
					delta = -1 * delta;
				}

				int SESSION_TIMEOUT_TOLERANCE = 100;
				// Expiry needs the timeout plus 100 ms: with 300 seconds, a session is swept once
				// the gap exceeds 300100 ms.
				if (delta > (sessionTimeout * 1000 + SESSION_TIMEOUT_TOLERANCE)) {
					long id = session.getId();
					logger.info("- Sweeping expired session[" + session.getId() + "] for user: "+ session.getUserId() + " after "+ sessionTimeout+ " sec. on "+strNow );
					logger.info("   last heartbeat received at: "+ session.getLastHeartbeatTime() +" [Now=" + now + ", LHB=" + lastHeartbeatTime + ", Delta="+delta+"]");
					// destroy runs only if this sweep did the unregistering. Because the session
					// is still marked logged in, removeFromKnownSessions has already released its
					// counter, and destroy's own removal then finds nothing.
					if (SessionImpl.removeFromKnownSessions(id)) {
						session.destroy();
					}
				}
			}
		}
	}

	private boolean _neverFreeOMRConnection;

	/**
	 * For each expirable session whose existing RepositoryHelper reports a stale connection, a
	 * worker thread reclaims that connection while this thread waits, one session at a time.
	 */
	public static void cleanupMetadataConnections(long period) {

		List<SessionImpl> sessions = new ArrayList<SessionImpl>(_sessions.values());

		for(final SessionImpl session:sessions){
			RepositoryHelper repositoryHelper = session.getRepositoryHelper(true); //defer initializing RepositoryHelper
//			If this connection is marked never to be freed OR repository helper
//			is not even initialized yet, move on.
			if (!session.isNeverExpire() &&
					!session.isNeverFreeOMRConnection() &&
					repositoryHelper!=null &&
					repositoryHelper.isConnectionToMetadataServerStale()){

				//The OMR connection cleaning up work is pushed into a separate worker thread,
				//so that the calling thread can do other clean up work on time when the OMR work
				//goes over time.

				Thread omrCleanupThread = new Thread(){

					@Override
			        public void run() {
						// The worker locks the SessionImpl object itself, the same monitor that
						// the synchronized saveUserLastLoginTime uses, and then its own Thread
						// monitor for the duration of the reclaim.
						synchronized (session) { //force serializing of logout and cleanup stuff
							synchronized (this) {
								repositoryHelper.reclaimMetadataServerConnection();
							}
						}
					}
				};
				omrCleanupThread.start();


				try {
					// Waits up to ten times the period in milliseconds; for example, a period of
					// 500 allows 5000 ms.
					omrCleanupThread.join(period*10);
				} catch (InterruptedException e) {
					logger.error("Got exception while waiting for the end of the MetadataConnectionCleaner: "+e);
				}

				//if the above join timed out before the omr clean up finished,
				//this thread interrupts the worker and then waits until it finishes.
				synchronized (omrCleanupThread) {
					omrCleanupThread.interrupt();
					try {
						omrCleanupThread.join(); //join without timeout will ensure that it completes before continuing.
					} catch (InterruptedException e) {
						logger.error("Got exception while waiting for the end of the MetadataConnectionCleaner (2): "+e);
					}
				}

			}
		}
	}

	/**
	 * Returns null for an unknown id.
	 */
	public static SessionImpl findSession(long id) {
		return  SessionImpl._sessions.get(id);
	}

	/**
	 * Holds the current Session of the thread
	 */

	private static ThreadLocal<SessionImpl> _currentSession = new ThreadLocal<SessionImpl>();

	/**
	 * Limits both the number of array elements printed and the recursion level in
	 * getArgumentLogString.
	 */
	public static final int MAX_ARG_OUTPUT = 20; // print the top 20 of an array

	/**
	 * Thread-local, so a pooled thread keeps its value until setCurrentSession(null) or
	 * resetCurrentSession clears it.
	 */
	public static SessionImpl getCurrentSession() {
		return SessionImpl._currentSession.get();
	}

	public void setCurrentSession () {
		SessionImpl._currentSession.set(this);
	}

	public static void setCurrentSession (SessionImpl session) {
		SessionImpl._currentSession.set(session);
	}

	public static void resetCurrentSession () {
		setCurrentSession(null);
	}

	/**
	 * Synchronized on the session object. It needs a user and a PersistenceManager, so it may only
	 * run after init.
	 */
	private synchronized void saveUserLastLoginTime() {
		getUser().setLastLoginDate(new java.sql.Timestamp(DateHelper.getNow().getTime()));
		getPersistenceManager().saveObject(getUser());
	}

	private Date _lastHeartbeatTime;
	/**
	 * Guards _lastHeartbeatTime between heartbeat and cleanupSessions.
	 */
	Object _heartbeatLock = new Object();

	public Date getLastHeartbeatTime(){
		synchronized (_heartbeatLock) {
			return _lastHeartbeatTime;
		}
	}

	/**
	 *
	 * @param value The new value to set.
	 */
	public void setLastHeartbeatTime(Date value) {
		synchronized (_heartbeatLock) {
			_lastHeartbeatTime = value;
		}
	}

	public boolean heartbeat(String message) {
		// The message is ignored.
		return heartbeat();
	}
	/**
	 * Updates the heartbeat time.
	 */
	public boolean heartbeat() {
		// A logged-out session is not refreshed; returning false tells the caller the heartbeat
		// was rejected.
		if (_hasLoggedOut.get()) {

			logger.debug("Received heartbeat for logged out session: "+ this.getId());
			return false;
		}
		synchronized (_heartbeatLock) {
			if (_lastHeartbeatTime==null) {
				_lastHeartbeatTime = new Date();
			}
			_lastHeartbeatTime = DateHelper.getNow();
		}
		return true;
	}

	private final boolean _neverExpire;
	/**
	 * The JVM default locale is set by the constructor; reads and writes are unsynchronized.
	 */
	private Locale _clientLocale = null;
	public Locale getClientLocale() {
		return _clientLocale;
	}
	public void setClientLocale(final Locale locale) {
		_clientLocale = locale;
	}

	public  boolean isNeverExpire() {
		return _neverExpire;
	}

	/**
	 *
	 * Determines if the passed in Object is one of the primitive type wrappers.
	 *
	 * @param objectToTest
	 * @return boolean
	 *
	 */
	private static boolean isPrimitiveWrapperType(Object objectToTest)
	{
		boolean wrapperType = false;
		if (objectToTest != null)
		{
			// Every Number subclass counts, including BigDecimal and AtomicLong, so such values
			// are printed with toString, without quotes or braces.
			if (objectToTest instanceof java.lang.Number
					|| objectToTest instanceof java.lang.Character
					|| objectToTest instanceof java.lang.Boolean)
			{
				wrapperType = true;
			}
		}
		return wrapperType;
	}

	/**
	* @param argument
	*
	* @return String representing the object.
	*
	* Creates a string which can be used to better understand what was
	* passed into the method. It tries to provide the instance data of objects.
	*
	*/
	private static String getArgumentLogString(Object argument) {
		return getArgumentLogString(argument, 0);
	}

	/**
	 *
	 * @param argument
	 * @param recursionLevel
	 * @return String
	 *
	 * This method is a recursive method which is used to process objects and creates a string which can
	 * be used to better understand what was passed into the method.
	 *
	 */
	private static String getArgumentLogString(Object argument, int recursionLevel) {
		String logString;
		// The level limit applies before the null check, so a null reached at level 20 still
		// prints the cutoff text.
		if (recursionLevel>= MAX_ARG_OUTPUT) {
			logString = "no value: recursion stopped at level " + recursionLevel;
		} else if (argument == null) {
			logString = "null";
		} else {
			Class<?> argumentClass = argument.getClass();
			try {

				// getDeclaredMethod looks only at the argument's exact class, so a class that
				// inherits toString from a parent gets the field dump instead.
				argumentClass.getDeclaredMethod("toString", (Class[]) null);

				logString = argument + "";

			} catch (NoSuchMethodException exception) {

				//prepend it with a class identifier
				String className = argumentClass.getName().substring(
						argumentClass.getName().lastIndexOf('.') + 1);

				StringBuffer instanceData = new StringBuffer(className + ":");
				Field[] fields = getFields(argumentClass);
				for (int ndx = 0; ndx < fields.length; ndx++) {
					Object fieldValue;
					try {

						fieldValue = fields[ndx].get(argument);

					} catch (IllegalAccessException illegalAccessException) {
						fieldValue = "Error while getting value:"
							+ illegalAccessException;
					}

					//just so the first one is not starting with a leading comma.
					if (ndx > 0) {
						instanceData.append(',');
					}
					String fieldValueAsString;
					if (isPrimitiveWrapperType(fieldValue)) {
						fieldValueAsString = fieldValue.toString();
					} else {
						// The level is not reset between fields: with non-wrapper fields a, b and
						// c at level 0, they are formatted at levels 1, 2 and 3, so the cutoff
						// limits breadth as well as depth.
						recursionLevel++;
						fieldValueAsString = getArgumentLogString(
								fieldValue, recursionLevel);
					}
					instanceData.append(fields[ndx].getName() + "="
							+ fieldValueAsString);
				}
				logString = instanceData.toString();
			}

			//put quotes around the string for clarity
			if (!isPrimitiveWrapperType(argument)) {
				if (argument instanceof String) {
					if (logString.length() == 0 || (logString.charAt(0) != '"')) {
						logString = "\"" + logString + "\"";
					}
				} else {
					if (logString.charAt(0) != '{') {
						logString = "{" + logString + "}";
					}
				}
			}
		}

		return logString;
	}

	/**
	 *
	 * @param destinationFields
	 * @param sourceFields
	 *
	 * This method loops through and adds the non final fields
	 */
	private static void addNonFinalFields(ArrayList<Field> destinationFields, Field[] sourceFields) {

		// Only final fields are skipped, so static non-final fields are dumped too; setAccessible
		// lets private fields be read.
		for (int ndx = 0; ndx < sourceFields.length; ndx++) {
			if (!Modifier.isFinal(sourceFields[ndx].getModifiers())) {
				sourceFields[ndx].setAccessible(true);
				destinationFields.add(sourceFields[ndx]);
			}
		}
	}


	private static Hashtable<String, Field[]> _fieldCache = new Hashtable<String, Field[]>();

	/**
	 *
	 * @param theClass
	 * @return Field[]
	 *
	 * This method creates a cache of field names and is used to get at inherited field data.
	 */
	private static synchronized Field[] getFields(Class<?> theClass) {
		// Recurses up to Object, with parent fields first; the cache is keyed by class name, so
		// each class is reflected at most once.
		Field[] fields = _fieldCache.get(theClass.getName());

		if (fields == null) {
			if (theClass.equals(Object.class)) {
				fields = new Field[0]; //no fields
			} else {
				Field[] fieldsInParents = getFields(theClass.getSuperclass());
				Field[] fieldsProper = theClass.getDeclaredFields();

				ArrayList<Field> combinedFields = new ArrayList<Field>(fieldsInParents.length
						+ fieldsProper.length);
				addNonFinalFields(combinedFields, fieldsInParents);
				addNonFinalFields(combinedFields, fieldsProper);

				fields = combinedFields.toArray(new Field[combinedFields.size()]);
			}
			_fieldCache.put(theClass.getName(), fields);
		}

		return fields;
	}

	/**
	 *
	 * @param wrapper
	 * @param primitive
	 * @return boolean
	 *
	 * Determines if the passed in Wraper class and primitive class are a match.
	 */
	private boolean isWrapperFor(Class<?> wrapper, Class<?> primitive) {
		// Needed because the argument classes come from boxed runtime values: Integer.class paired
		// with int.class matches.
		return     (wrapper.equals(Byte.class) && primitive.equals(Byte.TYPE))
		|| (wrapper.equals(Short.class) && primitive.equals(Short.TYPE))
		|| (wrapper.equals(Integer.class) && primitive.equals(Integer.TYPE))
		|| (wrapper.equals(Long.class) && primitive.equals(Long.TYPE))
		|| (wrapper.equals(Float.class) && primitive.equals(Float.TYPE))
		|| (wrapper.equals(Double.class) && primitive.equals(Double.TYPE))
		|| (wrapper.equals(Character.class) && primitive.equals(Character.TYPE))
		|| (wrapper.equals(Boolean.class) && primitive.equals(Boolean.TYPE));
	}

	/**
	 *
	 * @param theClass
	 * @param methodName
	 * @param argumentClasses
	 * @return Method
	 * @throws NoSuchMethodException
	 *
	 * Returns the Method object of the passed in method.
	 */
	private Method getMethod(Class<?> theClass, String methodName, Class<?>[] argumentClasses) throws NoSuchMethodException {

		Method method = null;
		// getMethods covers public methods, including inherited ones; candidates are narrowed by
		// name and parameter count.
		Method[] allmethods = theClass.getMethods();
		ArrayList<Method> overloads = new ArrayList<Method>();

		//Get the overloads, that is the methods with the same
		//name and number of arguments:
		for (int ndx = 0; ndx < allmethods.length; ndx++) {
			if (methodName.equals(allmethods[ndx].getName())
					&& allmethods[ndx].getParameterTypes().length == argumentClasses.length) {
				overloads.add(allmethods[ndx]);
			}
		}

		// A single candidate is accepted without checking its types.
		if (overloads.size() == 1) {
			method = overloads.get(0);
		} else {

			/* Loop through the overloads to skip those that cannot
			 * match argument types.
			 */
			for (final Method candidate:overloads) {
				Class<?>[] argumentsOfCandidate = candidate.getParameterTypes();
				if (argumentsOfCandidate.length == argumentClasses.length) {
					boolean match = true;
					for (int ndx = 0; ndx < argumentsOfCandidate.length && match;) {
						// A candidate matches when every runtime argument class is its parameter
						// type or a supertype of it, or is the wrapper of a primitive parameter.
						// The first match wins; later matches only log a warning.
						match = argumentClasses[ndx].isAssignableFrom(argumentsOfCandidate[ndx])
						|| isWrapperFor(argumentClasses[ndx], argumentsOfCandidate[ndx]);
						ndx++;
					}

					if (match) {
						if (method!=null) {
							logger.warn("Ambiguous method "+methodName+" found when looking at Sensitive annotation for class "+theClass.getName());
						} else {
							method = candidate;
						}
					}
				}
			}
		}
		// Returns null with a warning instead of throwing.
		if (method==null) {
			logger.warn("Could not find method "+methodName+" when looking at Sensitive annotation for class "+theClass.getName());
		}

		return method;
	}

	/**
	 * Per instance, keyed by the method and the runtime argument classes, so different overloads
	 * called through the same name get separate entries.
	 */
	private volatile Hashtable<String, boolean[]> _sensitiveFlags = new Hashtable<String, boolean[]>();

	/**
	 *
	 * @param fullMethodName
	 * @param className
	 * @param methodName
	 * @param arguments
	 * @return boolean[]
	 *
	 * This method returns an array of booleans indicating
	 * if the object values that are passed should be masked due
	 * to the Sensitive annotation
	 */
	private boolean[] getSensitiveFlags(String fullMethodName, String className,
			String methodName,
			Object[] arguments) {
		// For three String arguments the key is the full method name followed by
		// "java.lang.String." three times; null arguments add "Object.".
		StringBuilder keyBuffer = new StringBuilder(fullMethodName + ".");
		for (int ndx = 0; ndx < arguments.length; ndx++) {
			String argClassName = arguments[ndx] == null ? "Object" : arguments[ndx].getClass().getName();
			keyBuffer.append(argClassName).append(".");
		}
		String key = keyBuffer.toString();
		boolean[] flags = _sensitiveFlags.get(key);

		//if there is no hit in the cache, create entry.
		if (flags == null) {
			synchronized (_sensitiveFlags) {
				//re-query the flags, they may have been created in a different thread
				flags = _sensitiveFlags.get(key);
				if (flags == null) {

					//assume everything is masked, merely out of paranoia
					flags = new boolean[arguments.length];
					// If no class or method can be resolved, every argument stays masked.
					Arrays.fill(flags, true);

					// Candidate classes, for example for x.FooImpl: x.FooImpl, then
					// x.FooImplMBean, then x.Foo.
					List<String> classNames = new ArrayList<String>();
					classNames.add(className);
					classNames.add(className + "MBean");
					if (className.endsWith("Impl")) {
						classNames.add(className.substring(0, className.length() - 4));
					}

					for(Iterator<String> it = classNames.iterator();it.hasNext();) {
						String tentativeClassName = it.next();
						try {
							Class<?> theClass = Class.forName(tentativeClassName);
							Class<?>[] argumentClasses = new Class[arguments.length];
							for (int ndx = 0; ndx < argumentClasses.length; ndx++) {
								argumentClasses[ndx] = arguments[ndx] == null ? Object.class : arguments[ndx]
								                                                                         .getClass();
							}
							Method method = getMethod(theClass, methodName, argumentClasses);

							// Parameter and argument counts are equal here because getMethod
							// filters by count, so the indices line up.
							if (method != null) {
								Annotation[][] parameterAnnotations = method.getParameterAnnotations();

								for (int ndxParameter = 0; ndxParameter < parameterAnnotations.length; ndxParameter++) {
									boolean isSensitive = false;
									for (int ndxAnnotation = 0; ndxAnnotation < parameterAnnotations[ndxParameter].length; ndxAnnotation++) {
										isSensitive = isSensitive
										|| (parameterAnnotations[ndxParameter][ndxAnnotation] instanceof Sensitive);
									}
									flags[ndxParameter] = isSensitive;
								}
							}

							//if we get here, we have the flags
							break;
						} catch (ClassNotFoundException exception) {
							//missing classes are normal, so we accept that and move on
						} catch (Exception exception) {
							logger.warn((new StringBuilder()).append("Exception while looking at sensitive flags: ").append(exception).toString());
						}
					}

					_sensitiveFlags.put(key, flags);
				}
			}
		}

		return flags;
	}

	public static boolean isInvokeLoggerEnabled() {
		return invokeLogger.isDebugEnabled();
	}

	/**
	 * @param fullMethodName
	 * @param className
	 * @param methodName
	 * @param arguments
	 */
	private final void logMethodEntry(String fullMethodName, String className,
			String methodName, Object[] arguments) {

		// Chooses the heartbeat or the invoke logger, so heartbeat tracing can be silenced on its
		// own.
		Logger logger = getLoggerForFullMethodName(fullMethodName);

		if (logger.isDebugEnabled()) {
			StringBuffer methodCall =
				createTabBuffer(getLogNestLevel())
				.append("-> ")
				.append(fullMethodName)
				.append("(");

			if (arguments != null && arguments.length > 0) {
				boolean[] sensitiveFlags = getSensitiveFlags(fullMethodName, className, methodName,
						arguments);

				for (int ndx = 0; ndx < arguments.length; ndx++) {
					Object argument = arguments[ndx];

					if (ndx > 0) {
						methodCall.append(",");
					}

					String toStringValue = null;

					// re-write arguments for sensitive data
					if (sensitiveFlags[ndx]) {
						toStringValue = "*****"; //$NON-NLS-1$

					} else {
						// Arrays print their length and at most the first MAX_ARG_OUTPUT elements,
						// ending with ",...}" when longer.
						if ((argument != null) && argument.getClass().isArray()) {
							int length = Array.getLength(argument);
							StringBuffer elements = new StringBuffer("{[]: length=" + length + ",values="); //$NON-NLS-1$ //$NON-NLS-2$
							for (int arrayIndex=0; arrayIndex<length && arrayIndex<MAX_ARG_OUTPUT; arrayIndex++) {
								elements.append((arrayIndex>0?",":"")+getArgumentLogString(Array.get(argument, arrayIndex)));
							}
							if (length > MAX_ARG_OUTPUT) {
								elements.append(",...}"); //$NON-NLS-1$
							} else {
								elements.append("}");
							}
							toStringValue = elements.toString();

						} else {
							toStringValue = getArgumentLogString(argument);
						}
					}

					methodCall.append(toStringValue);
				}
			}

			methodCall.append(")"); //$NON-NLS-1$

			// Appends the thread's current session, if any, so the call can be linked to a user.
			SessionImpl session = getCurrentSession();
			if (session != null) {
				methodCall.append(" {Session: " + session.getUserId() + ", " + session.getId() + "}");
			}

			logger.debug(methodCall);
		}

		// The public overload calls this only when debug is enabled, so the depth grows only while
		// tracing is on; logMethodExit decrements anyway, and the clamp at 0 keeps untraced calls
		// at level 0.
		incrementLogNestLevel();
	}

	/**
	 * Log the entry to a method.
	 * {@link #logMethodExit(String, String, long)} will need to be called upon exit.
	 *
	 * @param className Class name
	 * @param methodName Method name
	 * @param arguments Object[]
	 */
	public final void logMethodEntry(String className, String methodName,
			Object[] arguments) {

		String fullMethodName = className + "." + methodName;
		Logger logger = getLoggerForFullMethodName(fullMethodName);
		// Building the full name and checking the logger first avoids the reflective argument
		// formatting when tracing is off.
		if (logger.isDebugEnabled()) {
			logMethodEntry(fullMethodName, className, methodName, arguments);
		}
	}

	/**
	 * Returns {@link #heartbeatLogger} or {@link #invokeLogger} depending
	 * on the fullMethodName.
	 *
	 * @param fullMethodName
	 * @return Logger
	 */
	private Logger getLoggerForFullMethodName(String fullMethodName) {

		Logger logger = null;

		if (fullMethodName.equals(SessionImpl.METHOD_NAME_HEARTBEAT)) {

			logger = SessionImpl.heartbeatLogger;
		}
		else {

			logger = SessionImpl.invokeLogger;
		}

		return logger;
	}

	/**
	 * Log the exit from a method.
	 *
	 * @param className
	 * @param methodName
	 * @param clockBefore The value of System.currentTimeMillis() when the method was first entered.
	 */
	public final void logMethodExit(String className, String methodName, long clockBefore) {
		// Decrementing first makes the exit line indent like the matching entry: an entry at depth
		// 2 prints four spaces and raises the depth to 3, and the exit brings it back to 2 before
		// printing.
		decrementLogNestLevel();

		String fullMethodName = className + "." + methodName; //$NON-NLS-1$
		Logger logger = getLoggerForFullMethodName(fullMethodName);
		if (logger.isDebugEnabled()) {
			// The duration is measured from the caller-supplied clockBefore.
			String duration = " took " + (System.currentTimeMillis() - clockBefore) + " ms."; //$NON-NLS-1$ //$NON-NLS-2$
			logger.debug(
					createTabBuffer(logNestLevel.get())
					.append("<- ")
					.append(fullMethodName)
					.append(duration)
					.toString());
		}
	}

	/**
	 * @return logNestLevel
	 */
	private int getLogNestLevel() {
		// Initializes the thread's value so the unboxing on return never sees null.
		if (logNestLevel.get() == null) {
			logNestLevel.set(0);
		}
		return logNestLevel.get();
	}

	private void incrementLogNestLevel() {
		int value = (logNestLevel.get() == null) ? 0:logNestLevel.get();
		logNestLevel.set(value + 1);
	}

	private void decrementLogNestLevel() {
		int value = (logNestLevel.get() == null) ? 0:logNestLevel.get();
		value = Math.max(value -1, 0);
		logNestLevel.set(value);
	}

	/**
	 *
	 * @param tabLevel int
     * @return the StringBuffer for the tabbed text
	 *
	 * Creates the text string for tab indentation.
	 */
	private static StringBuffer createTabBuffer(int tabLevel) {
		StringBuffer buffer = new StringBuffer();
		// Two spaces per nesting level.
		for (int i=0; i<tabLevel; i++) {
			buffer.append("  ");
		}
		return buffer;
	}

	public String toString() {
		String userId = "unknown";
		if (getUser()!=null) {
			userId=getUser().getId();
		}
		return "- Session,id=" + getId() + ",User=" +userId +",LastUsed="+getLastHeartbeatTime()+",NeverExpire="+this.isNeverExpire();
	}

	public long getTimeout() {
		return getTimeoutValue();
	}

	private static int _sessionTimeout;
	public static int getTimeoutValue() {
		// Seconds. It is read lazily from the sessiontimeout property; a missing or unparsable
		// value is logged, and any non-positive result becomes 300. Once it is positive, the
		// property is never read again.
		if (_sessionTimeout <= 0) {
			String stringValue = System.getProperty("com.ralnoro.solutions.risk.irm.mid.sessiontimeout");
			try {
				_sessionTimeout = Integer.parseInt(stringValue);
			} catch (NumberFormatException e) {
				logger.error("Cannot parse time out value (" + stringValue + ")", e);
			} finally {
				if (_sessionTimeout<=0) {
					_sessionTimeout = 300; //default
				}
			}
		}
		return _sessionTimeout;
	}

	public static Hashtable<Long,SessionImpl> getSessionMap() {
		// Returns a copy, so callers can iterate or modify it without affecting the registry.
		return new Hashtable<Long,SessionImpl>(_sessions);
	}

	public boolean isInRole(String role) {
		return isInRole(null, role);
	}

	public boolean isInRole(String softwareComponentNameIn, String role) {

		synchronized (_isLoggedOut) {

			// Returns false before login; destroy does not clear _securityHelper, so answers still
			// come from it after logout.
			if (_securityHelper == null) {

				return false;
			}

			else {

				return _securityHelper.isInRole(softwareComponentNameIn, role);
			}
		}
	}

	public boolean hasCapability(String capabilityId) {
		return hasCapability(null, capabilityId);
	}

	public boolean hasCapability(String softwareComponentNameIn, String capabilityId) {

		synchronized (_isLoggedOut) {

			if (_securityHelper == null) {

				return false;
			}

			else {

				return _securityHelper.hasCapability(softwareComponentNameIn, capabilityId);
			}
		}
	}

	public static String threadNameForLogger(Long sessionId) {

		// Keeps the last four characters of the decimal id: 1234567 gives "4567", and shorter ids
		// such as "42" or "-12" are returned whole.
		String stringId = sessionId.toString();
		return stringId.substring(Math.max(0, stringId.length() - 4));
	}

	/**
	 * One entry per user id. lastLogonTimeMilli is set only when the entry is created, so expiry
	 * counts from the full login, not from later reuse.
	 */
	private  class CachedSessionInfo {
		User user;
		String omrUserId;
		String omrPassword;
		String omrDomain;
		long lastLogonTimeMilli;
		CachedSessionInfo(User user,
				String userId,
				String pw,
				String domain,
		long logonTimeMilli){
			this.user = user;
			this.omrUserId = userId;
			this.omrPassword = pw;
			this.omrDomain = domain;
			this.lastLogonTimeMilli = logonTimeMilli;
		}
	}

	/**
	 * find cached session info for the user; return null if not exist or expired
	 * @param userId
	 * @param pw
	 */
	private CachedSessionInfo findCachedSession(String userId, String pw) {
		// The property is in seconds, default 3600; a non-numeric value throws
		// NumberFormatException to the caller.
		long sessionCacheTeout = Long.valueOf(System.getProperty(
		"com.ralnoro.solutions.risk.irm.mid.midtiersessioncachetimeout", "3600")).longValue(); //in seconds. default 1 hr.
		
		CachedSessionInfo sessionInfo = _cachedSessionMap.get(userId);
		
		// An entry is only used when the password given matches the stored one exactly; on a
		// mismatch, the entry is neither returned nor removed.
		if(sessionInfo != null && sessionInfo.omrPassword.equals(pw) ){ 			
			// With the default of 3600, an entry 3000 seconds old is reused, while one 3700
			// seconds old is removed and forces a full login.
			if ((System.currentTimeMillis() - sessionInfo.lastLogonTimeMilli) <= sessionCacheTeout * 1000L) {
				logger.info("Found cached session for user "+userId);
			    return sessionInfo;
			}
			//cached session expired. needs full logon
			logger.info("Cached session for user "+userId + " expired; user will be relogon.");
			_cachedSessionMap.remove(userId);
			
		}
		
		return null;
	}
	
	public static void removeCachedSessionByUserSk(long userSk) {
		// Removes every entry whose cached user has the given key; removing while iterating is
		// allowed by the ConcurrentHashMap key view.
		for (String key : _cachedSessionMap.keySet()){
			CachedSessionInfo sessionInfo = _cachedSessionMap.get(key);
			if (sessionInfo.user != null && sessionInfo.user.getPrimaryKey() == userSk){
				_cachedSessionMap.remove(key);
				logger.info("Removed cached session by user key: (user name: "+ sessionInfo.user.getName() 
					+", user id: "+ sessionInfo.user.getId() + ", user sk: " + sessionInfo.user.getPrimaryKey());
				
			}
		}		
	}
	/**
	 * Null before login; it is created during loginLocally.
	 */
	public SecurityHelper getSecurityHelper() {

		return _securityHelper;
	}

}
