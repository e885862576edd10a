/*
 * Reports whether the solutions services can be used by fetching the role user from
 * SolutionsUserLocator and checking that the user and its key are both non-null. A framework
 * failure while locating the user, or a remote failure while reading its key, becomes
 * SolutionsServicesUnavailableException; a missing user or key gives false.
 */
package com.ralnoro.solutions.finance.webapp.services;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.finance.webapp.exceptions.SolutionsServicesUnavailableException;
import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;

import java.rmi.RemoteException;

public class SolutionsServicesAvailabilityChecker implements
        SolutionsServicesAvailabilityCheckerInterface
{
    @Override
    public boolean solutionsServicesAreAvailable()
            throws SolutionsServicesUnavailableException
    {
        UserContextInterface user;
        
        try
        {
            SolutionsUserLocator solutionsUserLocator = SolutionsUserLocator.getInstance();
            
            user = solutionsUserLocator.getRoleUser();
        }
        catch (SASFrameworkException e)
        {
            throw new SolutionsServicesUnavailableException(e);
        }

        try
        {
            // False means the locator answered but gave no usable user; exceptions mean no answer
            // could be obtained.
            if (!isLegitimateUserContext(user))
            {
                return false;
            }
        }
        catch (RemoteException e)
        {
            throw new SolutionsServicesUnavailableException(e);
        }
        
        return true;
    }
    
    private boolean isLegitimateUserContext(UserContextInterface user) throws RemoteException
    {
        // Short-circuit: getKey, which can throw RemoteException, runs only when user is non-null.
        return null != user && null != user.getKey();
    }
}
