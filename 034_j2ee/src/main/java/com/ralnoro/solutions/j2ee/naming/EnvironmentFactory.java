/*
 * getEnvironment builds an environment once per distinct name through createEnvironment, then
 * returns the same Properties object from the cache. synchronized guards the plain HashMap.
 */
package com.ralnoro.solutions.j2ee.naming;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Hands out the JNDI environment for a name. Every environment holds the JVM's
 * {@code java.naming.*} system properties; the system properties named
 * {@code <prefix>.<key>} add to them and override them, for the longest prefix of the name
 * (cut at '/') that has any. With {@code -Dadmin.java.naming.provider.url=...}, the
 * "admin" environment and every name under "admin/" use that provider URL.
 * Environments are shared: callers copy one before changing it.
 */
public final class EnvironmentFactory {

	private static final EnvironmentFactory instance = new EnvironmentFactory();

	private static final String JNDI_PREFIX = "java.naming.";

	/** Environments by the name they were asked for. */
	private final Map environments = new HashMap();

	private EnvironmentFactory() {
	}

	public static EnvironmentFactory getInstance() {
		return instance;
	}

	/**
	 * Returns the environment for the JNDI name or environment name {@code name}.
	 * @param name a JNDI name such as "sas/solutions/odcs/Query", or an environment name
	 * @return the shared environment, never null
	 */
	public synchronized Properties getEnvironment(String name) {
		Properties env = (Properties) environments.get(name);
		if (env == null) {
			env = createEnvironment(name);
			environments.put(name, env);
		}
		return env;
	}

	private Properties createEnvironment(String name) {
		Properties system = System.getProperties();
		Properties env = new Properties();
		for (Iterator it = system.stringPropertyNames().iterator(); it.hasNext(); ) {
			String key = (String) it.next();
			if (key.startsWith(JNDI_PREFIX)) {
				env.setProperty(key, system.getProperty(key));
			}
		}
		// Example: for "admin/x/y" the prefixes tried are "admin/x/y", "admin/x" and "admin", so
		// -Dadmin.java.naming.provider.url=U becomes java.naming.provider.url=U there. An empty or
		// null name skips the loop and gets only the java.naming.* values.
		for (String prefix = name; prefix != null && prefix.length() > 0; ) {
			boolean found = false;
			for (Iterator it = system.stringPropertyNames().iterator(); it.hasNext(); ) {
				String key = (String) it.next();
				if (key.startsWith(prefix + '.')) {
					env.setProperty(key.substring(prefix.length() + 1), system.getProperty(key));
					found = true;
				}
			}
			// Stops at the longest matching prefix, so shorter prefixes never add to it.
			if (found) {
				break;
			}
			int slash = prefix.lastIndexOf('/');
			// No slash left means the last prefix was the first segment, and the search ends.
			prefix = slash < 0 ? null : prefix.substring(0, slash);
		}
		return env;
	}
}
