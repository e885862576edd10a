/*
 * Checks caller permissions through a SecurityManagementDelegate, or grants everything when
 * ODCSConfig.USE_SECURITY is false, and keeps the current caller in a TransactionLocal.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.j2ee.transaction.TransactionLocal;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.PermissionDistiller;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

public final class SecurityUtil {
	/**
	 * Read once at class load; both the constructor and isAuthorized branch on it.
	 */
	private static final boolean ENABLED = ODCSConfig.USE_SECURITY;
	private static final ODCSLogger LOGGER = 
		new ODCSLogger(SecurityUtil.class);
	/**
	 * Runs during static initialization while SINGLETON is still null, so getInstance builds the
	 * instance here; LOGGER must stay declared above this line because the constructor logs
	 * failures.
	 */
	private static final SecurityUtil SINGLETON = getInstance();
	private static final TransactionLocal CALLER = new TransactionLocal();
	
	public static SecurityUtil getInstance() {
		return SINGLETON == null ? new SecurityUtil() : SINGLETON;
	}
	
	public static void setCaller(final SecurityDTO caller) {
		CALLER.set(caller);
	}
	
	public static SecurityDTO getCaller() {
		return (SecurityDTO) CALLER.get();
	}
	
	private final SecurityManagementDelegate delegate;
	
	private SecurityUtil() {
		try {
			if (ENABLED) {
				delegate = new SecurityManagementDelegate();
			} else {
				delegate = null;
			}
		} catch (Exception cause) {
			LOGGER.error(cause);
			// A failure here happens inside static initialization, so callers see it as
			// ExceptionInInitializerError on first use of the class.
			throw new RuntimeException(cause);
		}
	}
	
    /**
     * Check if a security group has the necessary permissions to perform an
     * operation.
     */
	public boolean isAuthorized(final SecurityDTO caller,
			final String group, final String type,
    		final int requestedPermission, final int[] ids) {
		
		if (!ENABLED) {
			return true;
		}
		Utils.throwIfNull(caller, "sec");
		try {
			final Collection actions = delegate.authorize(type, group, 0, ids, caller);
			// An empty action collection grants access; otherwise any action whose permissions
			// enable requestedPermission grants it.
			if (actions.size() == 0) {
				return true;
			}
			for (final Iterator iter = actions.iterator(); iter.hasNext(); ) {
				final ActionDTO action = (ActionDTO) iter.next();
				if (PermissionDistiller.arePermissionsEnabled(action.getPermissions(),
						requestedPermission)) {
					return true;
				}
			}
		} catch (final ClientException cause) {
			// Client, server and remote failures are only logged, so the method falls through to
			// deny access.
			LOGGER.error(cause);
		} catch (final ServerException cause) {
			LOGGER.error(cause);
		} catch (final RemoteException cause) {
			LOGGER.error(cause);
		}
		return false;
	}

}
