package com.ralnoro.solutions.odcs.util;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.framework.commons.SASFrameworkException;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.PermissionDistiller;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Security helper methods for ODCS.
 * This is specialized for ODCS Queries and
 * hides all details of the SAS Security API
 */
public final class SecurityUtil {
    private static final boolean ENABLED = ODCSConfig.USE_SECURITY;
    private static final Logger logger = Logger.getLogger(SecurityUtil.class);

    /**
     * getInstance runs during static setup while SINGLETON is still null, so it builds the one
     * instance here.
     */
    private static final SecurityUtil SINGLETON = getInstance();

    public static SecurityUtil getInstance() {
        return SINGLETON == null ? new SecurityUtil() : SINGLETON;
    }

    private final SecurityManagementDelegate delegate;
    private SecurityContext superUser;

    /**
     * With security off the delegate is null; getSuperUser would then fail, while isAuthorized
     * returns before using it.
     */
    private SecurityUtil() {
        try {
            if (ENABLED) {
                delegate = new SecurityManagementDelegate(false);
            } else {
                delegate = null;
            }
        } catch (Exception x) {
            logger.error(x, x);
            throw new RuntimeException(x);
        }
    }

    /**
     * Returns the security context of the role user,
     * creating it on first use.
     */
    public SecurityContext getSuperUser() {
        try {
            // Created lazily without locking, so concurrent first calls may each create one
            // context.
            if (superUser == null) {
                UserContextInterface user = SolutionsUserLocator.getInstance().getRoleUser();
                SessionContextInterface userSession = user.getSessionContext();
                superUser = delegate.createSecurityContext(userSession.getEntityKey());
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } catch (ClientException e) {
            throw new RuntimeException(e);
        } catch (ServerException e) {
            throw new RuntimeException(e);
        } catch (SASFrameworkException e) {
            throw new RuntimeException(e);
        }
        return superUser;
    }

    /**
     * Return true if the security context has super user privileges.
     */
    public boolean isSuperUser(SecurityContext sec) {
        if (sec == null || !ENABLED) {
            return false;
        } else {
            return getSuperUser().getKey().equals(sec.getKey());
        }
    }

    /**
     * Returns true if the action is authorized.
     *
     * @param objectType A ODCSSession or a ODCSQuery, etc.
     * @param objectId   The optional objectId (may be null)
     * @param ops        One or more operations that must all be enabled
     * @param roles      The roles passed to the authorization check
     * @param sec        The security token.
     */
    public boolean isAuthorized(SecurityContext sec, String objectType,
                                String objectId, int ops, int[] roles) {
        if (!ENABLED) {
            return true;
        } else {
            Utils.throwIfNull(sec, "sec");
            Collection c;
            try {
                // All returned actions are scanned; access is granted if any one enables every bit
                // in ops.
                c = delegate.authorize(objectId, objectType, 0, roles, sec);
                // If there are no ACLs on the objectID for this objectType then return true.
                if (c.size() == 0) {
                    return true;
                } else {
                    String perms;
                    for (Iterator itr = c.iterator(); itr.hasNext();) {
                        ActionDTO action = (ActionDTO)itr.next();
                        perms = action.getPermissions();
                        if (PermissionDistiller.arePermissionsEnabled(perms, ops)) {
                            // break on first true
                            return true;
                        }
                    }
                    return false;
                }
            } catch (ClientException x) {
                logger.error(x, x);
                return false;
            } catch (ServerException x) {
                logger.error(x, x);
                return false;
            } catch (RemoteException x) {
                logger.error(x, x);
                return false;
            }

        }
    }
}
