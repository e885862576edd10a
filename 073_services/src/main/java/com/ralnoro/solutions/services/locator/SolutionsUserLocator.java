/*
 * Stores and fetches the publish user and the role user through the shared PrivilegedUserLocator,
 * each under its own fixed key. The metadata-user and clear calls go straight to that locator. A
 * single instance is created when the class loads and is reached through getInstance.
 */
package com.ralnoro.solutions.services.locator;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.locator.LocatorInterface;
import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.user.UserContextInterface;

/**
 * Uses the privileged user locator to find and store the users
 * 1. the publish user
 * 2. the role user
 * 
 */
public class SolutionsUserLocator implements LocatorInterface
{
    /**
     * The key under which the publish user context is saved and looked up.
     */
    private static final String PUBLISH_USER = "sas/publishuser";
    /**
     * The key under which the role user context is saved and looked up.
     */
    private static final String ROLE_USER = "sas/roleuser";
    /**
     * Created during class initialization, so getInstance never returns null.
     */
    private static SolutionsUserLocator instance = new SolutionsUserLocator();
    private PrivilegedUserLocator locator;

    private SolutionsUserLocator() 
    {
         locator = PrivilegedUserLocator.getInstance();
    }

    public static SolutionsUserLocator getInstance()
    {
        return instance;
    }

    public UserContextInterface getPublishUser() throws SASFrameworkException
    {
        return locator.getUser(PUBLISH_USER);
    }

    public UserContextInterface getRoleUser() throws SASFrameworkException
    {
        return locator.getUser(ROLE_USER);
    }

    public void savePublishUser(UserContextInterface uci)
        throws SASFrameworkException 
    {
        locator.saveUser(PUBLISH_USER,uci);
    }

    public void saveRoleUser(UserContextInterface uci)
        throws SASFrameworkException
    {
        locator.saveUser(ROLE_USER, uci);
    }

    public void clear() throws SASFrameworkException
    {
        locator.clear();
    }

    public UserContextInterface getMetadataUser() throws SASFrameworkException 
    {
        return locator.getMetadataUser();
    }

    public void saveMetadataUser(UserContextInterface uci)
        throws SASFrameworkException
    {
        locator.saveMetadataUser(uci);
    }
}
