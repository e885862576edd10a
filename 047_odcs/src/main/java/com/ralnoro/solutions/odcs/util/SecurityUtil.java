package com.ralnoro.solutions.odcs.util;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.PermissionDistiller;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Convenience class for checking authorization.
 */
public final class SecurityUtil {

    /**
     * Flag which lets us know whether or not security is enabled.
     */
    private static final boolean ENABLED = ODCSConfig.USE_SECURITY;

    /**
     * This logger must be declared before SINGLETON, because the constructor logs and static
     * initializers run in declaration order.
     */
    private static final Logger logger = Logger.getLogger(SecurityUtil.class);

    /**
     * Singleton instance for this class.
     */
    private static final SecurityUtil SINGLETON = getInstance();

    /**
     * Returns the singleton instance.
     * @return Singleton instance for this class.
     */
    public static SecurityUtil getInstance() {
        // During static initialization SINGLETON is still null, so the first call builds the
        // instance. Every call after that returns the same one.
        return (SINGLETON == null) ? new SecurityUtil() : SINGLETON;
    }

    /**
     * Delegate to the solutions security service.
     */
    private final SecurityManagementDelegate delegate;

    /**
     * <tt>SecurityDTO</tt> for the super user which is the Role_User.
     */
    private SecurityDTO superUser;

    /**
     * Private constructor because we implement the singleton pattern.
     */
    private SecurityUtil() {
        // With security disabled the delegate is null. Methods that use it must only run when
        // ENABLED is true.
        try {
            if (ENABLED) {
                delegate = new SecurityManagementDelegate(false);
            } else {
                delegate = null;
            }
        } catch (Exception ex) {
            logger.error(ex, ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns the <tt>SecurityDTO</tt> for the superuser, which is Role_User.
     * @return <tt>SecurityDTO</tt> for the superuser.
     */
    public SecurityDTO getSuperUser() {
        try {
            // The super user is looked up lazily without synchronization, so concurrent first
            // calls may each create one. Any checked failure is rethrown unchecked.
            if (superUser == null) {
                SessionContextInterface ctx = SolutionsUserLocator.getInstance().getRoleUser()
                    .getSessionContext();
                superUser = delegate.createSecurityDTO(ctx.getEntityKey());
            }
            return superUser;
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        } catch (ClientException ex) {
            throw new RuntimeException(ex);
        } catch (ServerException ex) {
            throw new RuntimeException(ex);
        } catch (SASFrameworkException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns whether or not the given <tt>SecurityDTO</tt> is for the
     * superuser: Role_user.
     * @param secDto <tt>SecuritDTO</tt> to compare against Role_user.
     * @return <tt>true</tt> if the given <tt>SecurityDTO</tt> is for Role_user;
     * otherwise, <tt>false</tt>.
     */
    public boolean isSuperUser(SecurityDTO secDto) {
        if (secDto == null || !ENABLED) {
            return false;
        } else {
            return getSuperUser().getEntityKey().equals(secDto.getEntityKey());
        }
    }

    /**
     * Returns whether or not the given security DTO has the given permissions
     * for the entity with the given type and ID.
     * @param secDto The <tt>SecurityDTO</tt> to use when performing the
     * <tt>authorize</tt> call.
     * @param typeId The type ID of the entity whose authorization you want
     * to check.
     * @param secId The secId of the entity whose authorization you want to
     * check.
     * @param secAttr The security actions you want to check.
     * @param permission The ODCS-specific permission.
     * @return <tt>true</tt> if the given <tt>SecurityDTO</tt> has the given
     * permission for the particular entity represented by
     * <tt>typeId</tt> and <tt>secId</tt>; otherwise, <tt>false</tt>.
     */
    public boolean isAuthorized(SecurityDTO secDto,
                                String typeId,
                                String secId,
                                int secAttr,
                                int[] permission) {
        // When security is disabled every request is authorized.
        boolean result = true;
        if (ENABLED) {
            Utils.throwIfNull(secDto, "sec");

            try {
                Collection authList = delegate.authorize(secId,
                                                         typeId,
                                                         0,
                                                         permission,
                                                         secDto);
                Iterator itor;
                // An empty authorization list counts as authorized. Otherwise at least one
                // returned action must have the requested secAttr permissions enabled.
                if (authList.size() == 0) {
                    result = true;
                } else {
                    result = false;
                    itor = authList.iterator();
                    while (itor.hasNext()) {
                        ActionDTO actionDto = (ActionDTO) itor.next();
                        if (PermissionDistiller.arePermissionsEnabled(actionDto.getPermissions(), secAttr)) {
                            result = true;
                            break;
                        }
                    }
                }
            } catch (ClientException ex) {
                logger.error(ex, ex);
                result = false;
            } catch (ServerException ex) {
                logger.error(ex, ex);
                result = false;
            } catch (RemoteException ex) {
                logger.error(ex, ex);
                result = false;
            }
        }

        return result;
    }
}
