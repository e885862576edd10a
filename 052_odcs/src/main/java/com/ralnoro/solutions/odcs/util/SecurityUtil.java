/*
 * Wraps the security delegate for two checks: super-user status and authorisation on an object.
 * Both depend on the ODCSConfig.USE_SECURITY flag, which is read when the class loads. With
 * security off, no delegate is created, isAuthorized allows everything and isSuperUser returns
 * false. With it on, service failures are logged and reported as not allowed instead of thrown.
 */
package com.ralnoro.solutions.odcs.util;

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

import org.apache.log4j.Logger;

public final class SecurityUtil {
    private static final boolean ENABLED = ODCSConfig.USE_SECURITY;
    /**
     * Declared before SINGLETON because static fields initialise in textual order, and the
     * constructor's error path already uses the logger.
     */
    private static final Logger logger = Logger.getLogger(SecurityUtil.securityUtilClass == null ? SecurityUtil.securityUtilClass = loadClass("com.ralnoro.solutions.odcs.util.SecurityUtil") : SecurityUtil.securityUtilClass);
    
    /**
     * While this initialiser runs SINGLETON is still null, so getInstance constructs the instance
     * that gets stored here; later calls return the stored one.
     */
    private static final SecurityUtil SINGLETON = getInstance();

    private final SecurityManagementDelegate delegate;
    

    public static SecurityUtil getInstance() {
        return SINGLETON == null ? new SecurityUtil() : SINGLETON;
    }

    private SecurityUtil() {
        try {
            if (ENABLED) {
                delegate = new SecurityManagementDelegate(false);
            } else {
                delegate = null;
            }
        }
        catch (Exception e) {
            logger.error(e, e);
            throw new RuntimeException(e);
        }
    }

    /**
     * With security disabled this returns false without using the null delegate. Service errors
     * are logged and reported as false.
     */
    public boolean isSuperUser(SecurityDTO sec) {
        try {
            return ENABLED && delegate.isRoleUser(sec);
        }
        catch (ServerException e) {
            logger.error(e, e);
        }
        catch (RemoteException e) {
            logger.error(e, e);
        }
        return false;
    }

    /**
     * check security and return true if allowed, false otherwise
     */
    public boolean isAuthorized(SecurityDTO sec, String objType, String objId, int permission, int[] reqMbrIds) {
        // Checked before the null test on sec, so a null sec is accepted whenever security is off.
        if (!ENABLED) {
            return true;
        }
        Utils.throwIfNull(sec, "sec");
        try {
            Collection actions = delegate.authorize(objId, objType, 0, reqMbrIds, sec);
            // An empty action collection counts as authorised; otherwise one action passing
            // PermissionDistiller.arePermissionsEnabled for the requested value is enough.
            if (actions.size() == 0) {
                return true;
            }
            for (Iterator iter = actions.iterator(); iter.hasNext();) {
                ActionDTO act = (ActionDTO) iter.next();
                if (PermissionDistiller.arePermissionsEnabled(act.getPermissions(), permission)) {
                    return true;
                }
            }
            return false;
        }
        catch (ClientException e) {
            logger.error(e, e);
        }
        catch (ServerException e) {
            logger.error(e, e);
        }
        catch (RemoteException e) {
            logger.error(e, e);
        }
        return false;
    }
    static Class securityUtilClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the logger initialiser needs no
     * checked exception handling.
     */
    static Class loadClass(String className) {
        try {
            return  Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
