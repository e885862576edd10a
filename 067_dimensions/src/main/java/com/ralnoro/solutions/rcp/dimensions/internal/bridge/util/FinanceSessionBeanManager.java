package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.client.AuditService;
import com.ralnoro.solutions.audit.client.AuditWebDelegate;
import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.lock.client.LockService;
import com.ralnoro.solutions.object.client.ObjectIdentifierService;
import com.ralnoro.solutions.object.client.ObjectIdentifierWebDelegate;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.user.client.GroupManagerService;
import com.ralnoro.solutions.user.client.GroupManagerWebDelegate;
import com.ralnoro.solutions.user.client.UserManagerService;
import com.ralnoro.solutions.user.client.UserManagerWebDelegate;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Each service delegate is created lazily on first use and then reused by this instance; no getter
 * synchronizes, so concurrent first calls may each build a delegate.
 */
public class FinanceSessionBeanManager {
	private ObjectIdentifierService _objectIdManager;
	private AuditService _auditManager;
	private UserManagerService _userManager;
	private GroupManagerService _groupManager;
	private LockService _lockManager;

	/** The types and associated ids from <code>ObjectIdentifierManager</code>. */
	private static Map OBJECT_TYPES;

	/**
	 * Gets the audit manager for this manager.
	 * 
	 * @return The audit manager.
	 */
	public AuditService getAuditManager() {
		if (_auditManager == null) {
			_auditManager = new AuditWebDelegate();
		}
		return _auditManager;
	}

	/**
	 * Gets the user manager for this manager.
	 * 
	 * @return The user manager.
	 */
	public UserManagerService getUserManager() {
		if (_userManager != null)
			return _userManager;

		_userManager = new UserManagerWebDelegate();

		return _userManager;
	}

	/**
	 * Gets the group manager for this manager.
	 * 
	 * @return The group manager.
	 */
	public GroupManagerService getGroupManager() {
		if (_groupManager != null)
			return _groupManager;

		_groupManager = new GroupManagerWebDelegate();

		return _groupManager;
	}

	/**
	 * Gets the lock manager for this manager.
	 * 
	 * @return The lock manager.
	 */
	public LockService getLockManager() {

		if (_lockManager == null) {
			// The default is 5 * 60 * 1000 = 300000 ms, five minutes; the timeout is fixed when
			// the delegate is first built, so later property changes have no effect on it.
			int msInMinute = 60 * 1000;
			// set the lock timeout for the lock manager service
			int timeout = FinanceSessionBeanManager
					.getConcurrentLockTimeout(5 * msInMinute); // 5 minute default
														// lock timeout
			_lockManager = new LockManagerWebDelegate(
					WIPUtilities.getSecurityContext(), timeout);
		}

		return _lockManager;
	}

	/**
	 * Gets the concurrent lock timeout based on the following: 1. whether
	 * developer mode is enabled. 2. whether a system property exists named
	 * <code>DevMode.LockTimeout</code>. 3. the value of
	 * <code>DevMode.LockTimeout</code>.
	 * 
	 * @param defaultTimeoutValue
	 *            The value to use by default if the lock timeout can not be
	 *            obtained.
	 * 
	 * @return The appropriate value for the concurrent lock timeout.
	 */
	public static final int getConcurrentLockTimeout(int defaultTimeoutValue) {
		// not in Developer Mode, use defaultTimeoutValue as the value for lock
		// timeout
		if (!DeveloperUtils.isDeveloperMode()) {
			return defaultTimeoutValue;
		}

		// In developer mode allow the system property to reset the lockTimeout;
		// it can be set using the -DDevMode.LockTimeout=VALUE
		// command line option.
		try {
			// The override is only consulted in developer mode, and a value such as
			// -DDevMode.LockTimeout=60000 gives a one minute timeout.
			String customTimeout = System.getProperty(
					"DevMode.LockTimeout", null);
			if (customTimeout != null && customTimeout.length() > 0) {
				// A non-numeric value throws NumberFormatException here, which the catch below
				// logs before falling back to the default.
				Integer timeoutValue = new Integer(customTimeout);
				DimensionsCoreActivator
						.logInfo(
								FinanceSessionBeanManager.class,
								"Using custom lock timeout (in ms): "
										+ customTimeout);
				return timeoutValue.intValue();
			}
		} catch (Exception ex) {
			DimensionsCoreActivator
					.logWarning(
							FinanceSessionBeanManager.class,
							"An error occurred while retrieving custom lock timeout.  The default timeout value will be used instead.",
							ex);
		}

		// could not find the custom lockTimeout value in system.properties so
		// use the defaultTimeoutValue as the value for lock timeout
		return defaultTimeoutValue;
	}

	/**
	 * Gets the integer value for an object type.
	 * 
	 * @param objectTypeName
	 *            The name of the object type to which the object type value
	 *            applies.
	 * 
	 * @return <code>Integer</code> of the object types value if found
	 *         <code>null</code> otherwise.
	 */
	public Integer getObjectType(String objectTypeName) {
		// The object types are cached in a static map, shared by every instance and fetched at
		// most once while the fetch succeeds.
		if (OBJECT_TYPES == null) {
			try {
				OBJECT_TYPES = getObjectIdentifierManager().getObjectTypes();
			} catch (SASSolutionsException ex) {
				// log error and continue
				LogUtil.error(Logger.getLogger(this.getClass()), Resources
						.getResourceBundle().getString(
								"HistoryPane.getObjectType.error.fmt"),
						objectTypeName, ex);
				// On failure an empty map is cached, so later calls return null for every type
				// without asking the service again.
				OBJECT_TYPES = new HashMap();
				return null;
			}
		}

		// Get and return the value.
		return getInteger(OBJECT_TYPES, objectTypeName);
	}

	/**
	 * Gets the integer value associated with a key in a map.
	 * 
	 * @param map
	 *            The map in which the key is found.
	 * @param key
	 *            The key for the value for which to obtain an integer.
	 * 
	 * @return <code>Integer</code> of the value found for the key if found
	 *         <code>null</code> otherwise.
	 */
	private static Integer getInteger(Map map, String key) {
		// Values may arrive as Integer or as other objects; non-Integer values are parsed from
		// their string form.
		Object obj = map.get(key);
		if (obj instanceof Integer) {
			// Return the validated integer value.
			return (Integer) obj;
		}

		if (obj == null) {
			return null;
		}

		// Parse the integer value.
		String text = obj.toString();
		// An empty string means no value and gives null rather than a parse error.
		if (text.length() == 0) {
			return null;
		}

		// Convert to an integer and store the integer for future reference.
		Integer i, nativeInteger = new Integer(text);

		// The parsed Integer replaces the original value in the map, so the next lookup of this
		// key takes the instanceof path.
		map.put(key, i = nativeInteger);

		return i;
	}

	/**
	 * Gets the object identifier manager for this manager.
	 * 
	 * @return The object identifier manager.
	 */
	private ObjectIdentifierService getObjectIdentifierManager() {
		if (_objectIdManager != null)
			return _objectIdManager;
		_objectIdManager = new ObjectIdentifierWebDelegate();

		return _objectIdManager;
	}

}
