// Stand-in for the platform's sign-in service: users and their roles kept in memory; a logon opens a platform session
// whose entity key reconnects to the user's security context (so does the key of a session that the session service opened
// for a user of this service); the user's groups come from the user directory it is given. As a user service it gives the
// user contexts of its users (a new one only with the user's password), with the application actions granted to their
// roles.
package com.ralnoro.svcs.authentication.client;

import com.ralnoro.services.security.ApplicationAuthorization;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.userinfo.client.UserInfoService;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthenticationService implements AuthenticationServiceInterface, UserServiceInterface {

	private final SessionService sessionService;

	private UserInfoService userDirectory;

	public AuthenticationService(SessionService sessionService) {
		this.sessionService = sessionService;
	}

	/** The user directory that holds the users' groups. */
	public void setUserDirectory(UserInfoService userDirectory) {
		this.userDirectory = userDirectory;
	}

	private com.ralnoro.services.information.ServerInterface metadataServer;

	/** The metadata server the users are logged on to (else each sees one that holds only its person). */
	public void setMetadataServer(com.ralnoro.services.information.ServerInterface metadataServer) {
		this.metadataServer = metadataServer;
	}

	private final Map<String, String[]> users = new ConcurrentHashMap<String, String[]>();

	private final Map<String, SecurityContext> sessions = new ConcurrentHashMap<String, SecurityContext>();

	/** Registers a user with its password and roles. */
	public void addUser(String userId, String password, String... roles) {
		String[] entry = new String[roles.length + 1];
		entry[0] = password;
		System.arraycopy(roles, 0, entry, 1, roles.length);
		users.put(userId, entry);
	}

	public SecurityContext logon(String userId, String password) throws AuthenticationException {
		String[] entry = userId == null ? null : users.get(userId);
		if (entry == null || !entry[0].equals(password)) {
			throw new AuthenticationException("Logon refused for " + userId);
		}
		UserContext user = getUser(userId);
		SessionContextInterface session = sessionService.newSessionContext(user);
		user.setSessionContext(session);
		try {
			return signOn(userId, session.getEntityKey());
		} catch (java.rmi.RemoteException e) {
			throw new AuthenticationException(e.getMessage(), e);
		}
	}

	private SecurityContext signOn(String userId, String key) {
		SecurityContext context = new SecurityContext(userId, key);
		String[] entry = users.get(userId);
		context.setRoles(Arrays.asList(entry).subList(1, entry.length));
		sessions.put(key, context);
		return context;
	}

	private final Map<String, Map<String, java.util.List<ApplicationAuthorization>>> grants = new ConcurrentHashMap<String, Map<String, java.util.List<ApplicationAuthorization>>>();

	/** Grants the role the actions of the application. */
	public void grant(String role, String application, String... actions) {
		java.util.List<ApplicationAuthorization> granted = grants.computeIfAbsent(role, r -> new ConcurrentHashMap<String, java.util.List<ApplicationAuthorization>>())
				.computeIfAbsent(application, a -> new java.util.ArrayList<ApplicationAuthorization>());
		for (final String action : actions) {
			granted.add(new ApplicationAuthorization() {
				public boolean isGranted() {
					return true;
				}

				public String getActionIdentifier() {
					return action;
				}
			});
		}
	}

	/** The user context of a user of this service, with the actions granted to its roles; null for another user. */
	public UserContext getUser(String userId) {
		String[] entry = userId == null ? null : users.get(userId);
		if (entry == null) {
			return null;
		}
		UserContext user = new UserContext(userId, entry[0], userDirectory == null ? new String[0] : userDirectory.getGroupsOf(userId));
		Map<String, java.util.List<ApplicationAuthorization>> actions = new java.util.HashMap<String, java.util.List<ApplicationAuthorization>>();
		for (int i = 1; i < entry.length; i++) {
			for (Map.Entry<String, java.util.List<ApplicationAuthorization>> granted : grants.getOrDefault(entry[i],
					new java.util.HashMap<String, java.util.List<ApplicationAuthorization>>()).entrySet()) {
				actions.computeIfAbsent(granted.getKey(), a -> new java.util.ArrayList<ApplicationAuthorization>()).addAll(granted.getValue());
			}
		}
		user.setActions(actions);
		if (metadataServer != null) {
			user.setAuthServer(metadataServer);
		}
		return user;
	}

	public UserContextInterface newUser(String userId, String password, String domain) throws UserInitializationException {
		UserContext user = getUser(userId);
		if (user == null || !users.get(userId)[0].equals(password)) {
			throw new UserInitializationException("Logon refused for " + userId);
		}
		return user;
	}

	/** The context of the user whose name the bytes hold (UserContext.toByteArray). */
	public UserContextInterface fromByteArray(byte[] bytes) throws com.ralnoro.services.ServiceException {
		UserContext user = getUser(new String(bytes, StandardCharsets.UTF_8));
		if (user == null) {
			throw new com.ralnoro.services.ServiceException("No such user");
		}
		return user;
	}

	public SecurityContext logon(SubjectMatter subjectMatter) throws AuthenticationException {
		throw new AuthenticationException("No sign-in by subject here");
	}

	/** The signed-on context whose session key the given context holds, or null. */
	public SecurityContext reconnect(SecurityContext context) {
		if (context == null || context.getKey() == null) {
			return null;
		}
		SecurityContext known = sessions.get(context.getKey());
		SessionContextInterface session = known == null ? sessionService.getSessionContext(context.getKey()) : null;
		try {
			if (session != null && users.containsKey(session.getUserContext().getName())) {
				known = signOn(session.getUserContext().getName(), context.getKey());
			}
		} catch (java.rmi.RemoteException e) {
			return null;
		}
		return known;
	}

	public void logoff(SecurityContext context) {
		if (context != null && context.getKey() != null) {
			sessions.remove(context.getKey());
		}
	}
}
