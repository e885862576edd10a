// Stand-in for the platform's locator of the privileged users (metadata user and named service users) kept in
// this JVM, or named in the common configuration.
package com.ralnoro.framework.services.locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.config.locator.LocatorInterface;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;

public final class PrivilegedUserLocator implements LocatorInterface {

	private static final PrivilegedUserLocator INSTANCE = new PrivilegedUserLocator();

	private static final String METADATA_USER = "sas/metadatauser";

	private final Map<String, UserContextInterface> users = new ConcurrentHashMap<String, UserContextInterface>();

	private PrivilegedUserLocator() {
	}

	public static PrivilegedUserLocator getInstance() {
		return INSTANCE;
	}

	/**
	 * The user saved under the name, else the user that "privilegedUser.<name>" names in the common
	 * configuration (signed in by this stand-in on first use); a SASFrameworkException when neither is.
	 */
	public synchronized UserContextInterface getUser(String name) throws SASFrameworkException {
		UserContextInterface user = users.get(name);
		if (user == null) {
			String configured = CommonLocator.getInstance().getCommonConfiguration().getValue("privilegedUser." + name);
			if (configured == null) {
				throw new SASFrameworkException("No privileged user " + name + " is available.");
			}
			user = new UserContext(configured, null);
			users.put(name, user);
		}
		return user;
	}

	public void saveUser(String name, UserContextInterface user) throws SASFrameworkException {
		users.put(name, user);
	}

	public UserContextInterface getMetadataUser() throws SASFrameworkException {
		return getUser(METADATA_USER);
	}

	public void saveMetadataUser(UserContextInterface user) throws SASFrameworkException {
		saveUser(METADATA_USER, user);
	}

	public void clear() throws SASFrameworkException {
		users.clear();
	}
}
