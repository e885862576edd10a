/*
 * Keeps a process-wide registry of users: UserInfo objects keyed by user name, the database and
 * server credentials, and an optional impersonator that stands in for any unregistered name and
 * for the current user name. The single instance comes from getInstance, and init must run to load
 * the database credentials from system properties once the application has finished initializing.
 * The current user's name comes from the impersonator if one is set, otherwise from the CAS token
 * of the current web request, otherwise from a user context stored per thread by
 * setCurrentUserContext.
 */
package com.ralnoro.solutions.risk.irm.server.membership;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.rmi.RemoteException;
import java.security.Principal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class UserManager {

	/**
	 * Role checked by isSuperUser, compared through UserInfo.isInRole, which lower-cases both
	 * sides.
	 */
	public static final String ROLE_IRM_ACCESS_ALL_ENTITIES = "IRM: Access All Entities";
    public static final String CAPABILITY_IRM_CAN_CHANGE_OWNER = "IRM Change Ownership of Job Flow Instances";

    private static final Logger Logger = LogManager.getLogger(UserManager.class);
	
	private static UserManager Instance;
	
	/**
	 * Creates the single instance on first use; synchronized so that concurrent first calls cannot
	 * create two.
	 */
	public static synchronized UserManager getInstance() {
		
		if (Instance == null)
		{
			Instance = new UserManager();			
		}
		
		return Instance;
	}
	
	/**
	 * Plain per-thread storage: each request thread must set its own context, and a value set on
	 * one thread is not seen by any other thread, including threads it starts.
	 */
	private ThreadLocal<UserContextInterface> _currentUserContext = new ThreadLocal<UserContextInterface>();
	
	/**
	 * Hash Map that stores the context for all currently logged in users
	 */
	protected Map<String, UserInfo> _users = new ConcurrentHashMap<String, UserInfo>();
	
	/**
	 * Represents the Logon information that the server uses
	 */
	private UserInfo _serverUserInfo;
	
	/**
	 * Represents the credentials used to connect to the IRM Database
	 */
	private UserInfo _databaseUserInfo;
	
	/**
	 * Represents a FAKE user that could be used to impersonate other
	 * accounts.  This effectively eliminates the need to worry about
	 * passwords.  
	 */
	private UserInfo _impersonator;
	

	/**
	 * Read and written only while holding this instance's monitor in init.
	 */
	private boolean _initialized = false;
	
	public void init() {
	
		// The flag is set only after loadDatabaseCredentials returns, so if loading throws, a
		// later init call tries again. Other callers block in the meantime, because the lock is
		// held while waiting for application initialization.
		synchronized(this)
		{
			if (_initialized) {
				return;
			}
			
			loadDatabaseCredentials();
			
			_initialized = true;
		}
	}	
	

	public UserInfo getUser(String username) {
	
		if (StringUtils.isEmpty(username)) {
			return null;
		}
	
		UserInfo info = _users.get(username);
		
		// An unknown name resolves to the impersonator when one is set, so callers cannot tell it
		// apart from a registered user; hasUser checks registration alone.
		if (info == null && _impersonator != null) {
			info = _impersonator;
		}
		
		return info;
	}
	
	
	public boolean hasUser(String username) {
		
		if (StringUtils.isEmpty(username)) {
			return false;
		}
		
		return _users.containsKey(username);
	}
	
	
	public UserInfo removeUser(String userName) {
		
		if (StringUtils.isEmpty(userName)) {
			return null;
		}
		
		// If current impersonator is being removed, clear it
		if (_impersonator != null && StringUtils.equalsIgnoreCase(_impersonator.getUsername(), userName)) {
			_impersonator = null;
		}
		
		UserInfo info = _users.remove(userName);
		
		return info;
	}
	
	public void addUser(UserInfo user) {
		addUser(user, false);
	}
	
	public void addUser(UserInfo user, boolean impersonator) {
		
		// Null or invalid users are dropped silently, so an instance built from only a name and
		// password is never registered.
		if (user == null || !user.isValid()) {
			return;
		}
		
		// A second user with the same name replaces the first.
		_users.put(user.getUsername(), user);		
		
		if (impersonator) {
			_impersonator = user;
		}
	}
	
	public boolean isSuperUser(String userName) {
		
		if (StringUtils.isEmpty(userName)) {
			return false;
		}
		
		// Reads the map directly instead of calling getUser, so the impersonator never gives
		// super-user status to an unregistered name.
		UserInfo info = _users.get(userName);
		
		if (info == null) {
			return false;
		}
		
		if (info.isInRole(ROLE_IRM_ACCESS_ALL_ENTITIES)) {
			return true;
		}
			
		return false;
	}

    public UserDetails getUserDetails(HttpServletRequest request) {

        if (request == null) {
            return null;
        }

        Principal principal = request.getUserPrincipal();
        // Only CAS-authenticated requests yield details; any other principal type, or no
        // principal, gives null.
        if (  principal instanceof CasAuthenticationToken) {
            CasAuthenticationToken token = (CasAuthenticationToken) request.getUserPrincipal();

            return token.getUserDetails();
        }

        return null;
    }

	public String getCurrentUserName() {
		
		// When set, the impersonator overrides every other source, for all threads.
		if (_impersonator != null) {
			return _impersonator.getUsername();
		}
		
		String userName = null;

        UserDetails details = getCurrentUserDetails();

        if (details != null) {
            userName = details.getUsername();
        }
        else {

            UserContextInterface userContext = getCurrentUserContext();

            if (userContext != null) {

                try
                {
                    userName = userContext.getName();
                }
                catch (RemoteException e)
                {
                    Logger.warn(e.getMessage(), e);
                }
            }

        }
        return userName;
	}
	
	public UserInfo getDatabaseUserInfo() {
		return _databaseUserInfo;
	}
	
	public void setDatabaseUserInfo(String userName, String password) {
		_databaseUserInfo = new UserInfo(userName, password);
	}
	
	public UserInfo getServerUserInfo() {
		return _serverUserInfo;
	}
	
	public void setServerUserInfo(String userName, String password) {
		_serverUserInfo = new UserInfo(userName, password);
	}	
	
	
	/**
	 * Sets the user returned for any user name that is not registered.
	 */
	public void setImpersonator(UserInfo info) {
		Logger.warn("Using imposonation: " + info);
		_impersonator = info;
	}
		
	public void setCurrentUserContext(UserContextInterface value) {
	
		_currentUserContext.set(value);
	}
	
	public UserContextInterface getCurrentUserContext() {
	
		return _currentUserContext.get();
	}		
	
	
	private void loadDatabaseCredentials() {
		
		//
		// Wait for the application to finish initializing
		//
		Logger.info("-> Calling ApplicationConfig.waitForApplicationInitialized()...");
		// Blocks until application configuration is ready.
		ApplicationConfig.waitForApplicationInitialized();
		Logger.info("<- Done calling ApplicationConfig.waitForApplicationInitialized().");		
		
		String userId = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbuserid2");
		String password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbpassword2");
		
		if (StringUtils.isEmpty(userId)) {
			throw new RuntimeException("Invalid property: com.ralnoro.solutions.risk.irm.mid.dbuserid2"); 
		}
		
		if (StringUtils.isEmpty(password)) {
			throw new RuntimeException("Invalid property: com.ralnoro.solutions.risk.irm.mid.dbpassword2");
		}
		
		try {
			// The property value is stored encoded and is decoded here; a decoding failure aborts
			// init with an unchecked exception.
			password = SasPasswordString.decode(password);
		} catch (SasPasswordEncodingException e) {
			throw new RuntimeException(e);
		}
		
		setDatabaseUserInfo(userId, password);
	}

    private UserDetails getCurrentUserDetails() {

        UserDetails details = null;

        ServletRequestAttributes attr = null;
        try {
            // currentRequestAttributes throws when the thread is not handling a web request; that
            // case is logged at trace level and treated as having no details.
            attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        }
        catch (Exception e) {
            Logger.trace("Cannot retrieve current user details !");
        }

        if (attr != null) {
            HttpServletRequest request = attr.getRequest();
            if (request != null) {
                details = getUserDetails(request);
            }
        }
        return details;
    }
}
