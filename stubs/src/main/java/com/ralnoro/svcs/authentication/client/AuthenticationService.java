// Stand-in for the platform's sign-in service: users and their roles kept in memory; a logon opens a platform session
// whose entity key reconnects to the user's security context; the user's groups come from the user directory it is given.
package com.ralnoro.svcs.authentication.client;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.svcs.userinfo.client.UserInfoService;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthenticationService implements AuthenticationServiceInterface {

	private final SessionService sessionService;

	private UserInfoService userDirectory;

	public AuthenticationService(SessionService sessionService) {
		this.sessionService = sessionService;
	}

	/** The user directory that holds the users' groups. */
	public void setUserDirectory(UserInfoService userDirectory) {
		this.userDirectory = userDirectory;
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
		UserContext user = new UserContext(userId, password, userDirectory == null ? new String[0] : userDirectory.getGroupsOf(userId));
		SessionContextInterface session = sessionService.newSessionContext(user);
		user.setSessionContext(session);
		SecurityContext context;
		try {
			context = new SecurityContext(userId, session.getEntityKey());
		} catch (java.rmi.RemoteException e) {
			throw new AuthenticationException(e.getMessage(), e);
		}
		context.setRoles(Arrays.asList(entry).subList(1, entry.length));
		sessions.put(context.getKey(), context);
		return context;
	}

	public SecurityContext logon(SubjectMatter subjectMatter) throws AuthenticationException {
		throw new AuthenticationException("No sign-in by subject here");
	}

	/** The signed-on context whose session key the given context holds, or null. */
	public SecurityContext reconnect(SecurityContext context) {
		return context == null || context.getKey() == null ? null : sessions.get(context.getKey());
	}

	public void logoff(SecurityContext context) {
		if (context != null && context.getKey() != null) {
			sessions.remove(context.getKey());
		}
	}
}
